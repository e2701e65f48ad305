/*
 * Drives the home screen's like page, which has two tabs: a two-column member grid and a sectioned
 * selection list, plus header text, a VIP banner and shortcut buttons. LikePresenter makes the
 * requests, and its results come back through the ILikeView callbacks, which fill the adapters and
 * write settings into SPUtil preferences that other screens read. init registers with EventBus and
 * creates the presenter before building views, listeners and data, and onDestroy unregisters. A
 * set of startup dialogs is gated by preference keys: the newbie guide, a weekly greeting dialog
 * and a daily chat-card dialog. The config response also starts a version check that can download
 * an update package on a background thread, report progress through mHandler, and open the
 * installer once the package's signatures match the installed app.
 */
package com.selvitec.project.mmy.module.home.like;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.ChatRoomListActivity;
import com.selvitec.project.mmy.activity.HomeSearchActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ConfigBean;
import com.selvitec.project.mmy.bean.GreetMemberBean;
import com.selvitec.project.mmy.dialog.CanAppointmentDialog;
import com.selvitec.project.mmy.dialog.WeekCommedDialog;
import com.selvitec.project.mmy.event.LikeEvent;
import com.selvitec.project.mmy.module.agent.AgentShopActivity;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.square.FragmentSquare;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NumberProgressBar;
import com.selvitec.project.mmy.wight.RoundView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页-喜欢模块
 */

public class FragmentLike extends BaseFragment implements ILikeView {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.rv_selection)
    RecyclerView mRvSelection;
    @BindView(R.id.rl_vip)
    RelativeLayout mRlVip;
    /**
     * Replaced by each showNext result and handed to mAdapter; showMore appends new members here
     * and then notifies the adapter, so it stays null until the first showNext arrives.
     */
    private List<LikeBean.ResultBean> mList;
    private HomeLikeAdapter mAdapter;
    private LikePresenter mPresenter;
    private MainActivity mActivity;
    /**
     * Set to 1 by setLikeType and reset to 0 by showNext, so onResume reloads the member list only
     * once after setLikeType, when the next result arrives.
     */
    private int mLoginType;
    @BindView(R.id.tv_home_location)
    TextView mTvHomeLocation;
    @BindView(R.id.tv_hello)
    TextView mTvHello;
    private HomeSelectionAdapter mSelectionAdapter;
    private Dialog mLikeDialog;
    private RoundView mRvWoman;
    private RoundView mRvMan;
    /**
     * mLikeAvatar, mLikeGender and mSessionId hold the last member liked from the grid and are
     * read later by showLikeResult and its send-message button.
     */
    private String mLikeAvatar;
    private int mLikeGender;
    private int mSessionId;
    /**
     * Set by the update dialog's cancel button; the download loop checks it after each written
     * chunk and stops without sending the finish message.
     */
    private boolean cancelUpdate;
    private WeekCommedDialog mWeekCommedDialog;
    private Dialog mVipLocaDialog;
    private FragmentSquare fragmentSquare;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    @BindView(R.id.rl_daohang)
    RelativeLayout mRlDaohang;
    @BindView(R.id.ll_nearby)
    LinearLayout mLlNearby;
    @BindView(R.id.tv_nearby)
    TextView mTvNearby;
    @BindView(R.id.iv_nearby_line)
    ImageView mIvNearbyLine;
    @BindView(R.id.ll_commend)
    LinearLayout mLlCommend;
    @BindView(R.id.tv_commend)
    TextView mTvCommend;
    @BindView(R.id.iv_commend_line)
    ImageView mIvCommendLine;
    @BindView(R.id.ll_top_chatroom)
    LinearLayout mLlTopChatRoom;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    /**
     * The guards in onViewClicked compare against this value, so tapping the tab that is already
     * selected changes nothing.
     */
    private int mSearchType = 0;//0为推荐  1为附近

    /**
     * Set by initGuide when the guide is about to be shown; showNext reads it together with the
     * selected tab.
     */
    private boolean isShowGuide = false;
    /**
     * Passed to every loadMemberList and moreMemberList call; onRefresh decides its value from the
     * time stored in isRandomTime.
     */
    private boolean isRandom = false;
    /**
     * Holds milliseconds since the epoch of the refresh that opened the current 30-minute window;
     * 0 means no pull-to-refresh has happened yet.
     */
    private long isRandomTime = 0;
    /**
     * Re-read from preferences on each onResume and used only to show or hide the VIP banner.
     */
    private boolean mIsVip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like;
    }

    @Override
    protected void init() {
        // Required for onLikeChange to receive LikeEvent posts; onDestroy removes the registration
        // so the bus does not keep the fragment after it is destroyed.
        EventBus.getDefault().register(this);
        // The host must be MainActivity, otherwise this cast throws a ClassCastException;
        // getGender, getTabSelect, setToSquare and showSquareBage are all called on it later.
        mActivity = (MainActivity) getActivity();
        mPresenter = new LikePresenter(this);
        // The config answer comes back in showBasicConfig, which saves it to preferences and may
        // open the update dialog; the notice settings come back in showNoticeSetting.
        mPresenter.loadBaseConfig(mActivity);
        mPresenter.loadtNoticeSetting(mActivity);
        // initView must come before initData because it creates mAdapter and mSelectionAdapter,
        // which the data callbacks write into.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // The same city and greeting logic runs again in onResume; an empty stored value falls
        // back to the default text.
        String cityName = SPUtil.getString(UiUtil.getContext(), "KEY_USER_CITY_NAME");
        if (TextUtils.isEmpty(cityName)) {
            mTvHomeLocation.setText("未知");
        } else {
            mTvHomeLocation.setText(cityName);
        }
        String userName = SPUtil.getString(UiUtil.getContext(), "key_user_name");
        if (TextUtils.isEmpty(userName)) {
            mTvHello.setText("你好!");
        } else {
            mTvHello.setText("你好," + userName + "!");
        }
        mRvContent.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // mList is still null here, so the grid starts empty until showNext calls setNewData.
        mAdapter = new HomeLikeAdapter(R.layout.item_home_user, mList);
        mRvContent.setAdapter(mAdapter);

        // Child clicks are dispatched by view id: the card body opens the member's profile, and
        // the heart sends a like only if the member is not liked yet.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LikeBean.ResultBean resultBean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.content:
                    UserInfoActivity.startActivity(mActivity, resultBean.getId(), resultBean.getAvatar(), 2);
                    break;
                case R.id.iv_islike:
                    // This guard stops a second tap from sending another like request and counting
                    // the like twice.
                    if (!resultBean.isIsLike()) {
                        // The match dialog's avatars and chat partner are this member.
                        mSessionId = resultBean.getId();
                        mLikeAvatar = resultBean.getAvatar();
                        mLikeGender = resultBean.getGender();
                        // The server's answer arrives in showLikeResult, which uses the member
                        // fields stored just above to build the match dialog.
                        mPresenter.setLike(resultBean.getId(), 1, mActivity);
                        // The count and the heart are updated locally straight away, without
                        // waiting for the server, and only this position is redrawn.
                        resultBean.likeCount++;
                        resultBean.setIsLike(true);
                        mAdapter.notifyItemChanged(position);
                    }
                    break;
                default:
                    break;
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                String longit = SPUtil.getString(UiUtil.getContext(), "key_user_longitude");
                String latiu = SPUtil.getString(UiUtil.getContext(), "key_user_latitude");
                // Uses the stored coordinates and the current isRandom value, the same inputs as
                // initData; the page comes back in showMore.
                mPresenter.moreMemberList(mActivity.getGender(), mActivity, longit, latiu,isRandom);
            }
        }, mRvContent);

        // Created with no data; showSelectionList later fills it with grouped entries.
        mSelectionAdapter = new HomeSelectionAdapter(null, mActivity);
        mRvSelection.setAdapter(mSelectionAdapter);
        mSelectionLayoutManager = new LinearLayoutManager(mActivity);
        mRvSelection.setLayoutManager(mSelectionLayoutManager);

        mSelectionAdapter.setOnHomeSelectionListener(new HomeSelectionAdapter.OnHomeSelectionListener() {

            @Override
            public void onNoneVip() {
                // Type 2 gives the dialog the title for yearly and lifetime members, not the
                // general VIP title.
                showVipDialog(2);
            }

            @Override
            public void onExpand(int layoutPosition) {
                // Collapses the app bar first and then scrolls the expanded section to the top of
                // the list with zero offset, so the section header is not left hidden under the
                // bar.
                mAppbar.setExpanded(false);
                mSelectionLayoutManager.scrollToPositionWithOffset(layoutPosition, 0);


            }
        });

        // While user_bind_info is true, each init raises user_open_app_count by one. Starting from
        // 0, the third init reads 2 and, for a non-VIP user, records member visits once and clears
        // the flag so counting stops. If the user is VIP at count 2, the flag stays set and the
        // count moves past 2, so the visit records are never made.
        if (SPUtil.getBoolean(UiUtil.getContext(), "user_bind_info", false)) {
            int count = SPUtil.getInt(UiUtil.getContext(), "user_open_app_count", 0);
            if (count == 2 && !SPUtil.getBoolean(mActivity, "key_vip_info", false)) {
                mPresenter.makeMemberVisitRecords(mActivity);
                SPUtil.putBoolean(UiUtil.getContext(), "user_bind_info", false);
            }
            SPUtil.putInt(UiUtil.getContext(), "user_open_app_count", count + 1);
        }
    }

    private void initListener() {
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The first pull always asks for random data and starts the window. Later pulls
                // within 1000 * 1800 ms (30 minutes) keep isRandom true, and a pull after that
                // resets the window with isRandom false. Example: a pull 10 minutes after the
                // stored time is random, and one 40 minutes after is not and restarts the window.
                if(isRandomTime == 0){
                    isRandomTime = System.currentTimeMillis();
                    isRandom = true;
                    initData();
                }else{
                    long currentTime = System.currentTimeMillis();
                    if(currentTime-isRandomTime>=1000 * 1800){
                        isRandomTime = System.currentTimeMillis();
                        isRandom = false;
                        initData();
                    }else{
                        isRandom = true;
                        initData();
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // setLikeType sets this to 1 and showNext resets it to 0, so the reload happens once per
        // setLikeType call.
        if (mLoginType == 1) {
            initData();
        }

        // Header text and banner visibility are read from preferences on every resume, so the
        // screen shows the values stored most recently.
        String cityName = SPUtil.getString(UiUtil.getContext(), "KEY_USER_CITY_NAME");
        if (TextUtils.isEmpty(cityName)) {
            mTvHomeLocation.setText("未知");
        } else {
            mTvHomeLocation.setText(cityName);
        }
        String userName = SPUtil.getString(UiUtil.getContext(), "key_user_name");
        if (TextUtils.isEmpty(userName)) {
            mTvHello.setText("你好!");
        } else {
            mTvHello.setText("你好," + userName + "!");
        }

        mIsVip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info");
        if (mIsVip) {
            mRlVip.setVisibility(View.GONE);
        } else {
            mRlVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends three requests whose answers arrive separately in showNext, showSelectionList and
     * showGreetMembers; the last two each end the pull-to-refresh animation.
     */
    public void initData() {
        String longit = SPUtil.getString(UiUtil.getContext(), "key_user_longitude");
        String latiu = SPUtil.getString(UiUtil.getContext(), "key_user_latitude");
        mPresenter.loadMemberList(mActivity.getGender(), mActivity, longit, latiu,isRandom);
        mPresenter.loadSelectionBean(mActivity);
        mPresenter.getGreetMembers(mActivity);
    }


    /**
     * The shop, VIP banner, search, voice and chat-room buttons only navigate. The nearby shortcut
     * is limited to VIP users, and the last two cases switch between the two tabs.
     */
    @OnClick({R.id.ll_nearby, R.id.ll_commend, R.id.rl_search, R.id.ll_top_voice, R.id.ll_top_nearby, R.id.ll_top_chatroom, R.id.ll_top_shop, R.id.rl_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_shop:
                AgentShopActivity.startActivity(mActivity);
                break;
            case R.id.rl_vip:
                VipDredgeActivity.startActivity(mActivity);
                break;
            case R.id.rl_search:
                Intent find = new Intent(mActivity, HomeSearchActivity.class);
                mActivity.startActivity(find);
                break;
            case R.id.ll_top_voice:
                mActivity.setToSquare(0);
                break;
            case R.id.ll_top_nearby:
                if (!SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false)) {
                    // Type 1 makes the dialog say that the feature is limited to VIP members.
                    showVipDialog(1);
                }else{
                    Intent intent = new Intent(mActivity, NearbyActivity.class);
                    // NearbyActivity receives the current gender from MainActivity under the key
                    // gender_key.
                    intent.putExtra("gender_key", mActivity.getGender());
                    mActivity.startActivity(intent);
                }

                break;
            case R.id.ll_top_chatroom:
                ChatRoomListActivity.startActivity(mActivity);
                break;
            case R.id.ll_nearby:
                // The nearby tab shows the selection list and hides the member grid. The selected
                // label becomes bold at size 18 while the other drops to normal at 16; the commend
                // case below does the reverse.
                if (mSearchType != 1) {
                    mSearchType = 1;
                    mIvNearbyLine.setVisibility(View.VISIBLE);
                    mIvCommendLine.setVisibility(View.GONE);
                    mTvNearby.setTextColor(DensityUtil.getColor(R.color.colorTextTheme));
                    mTvCommend.setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                    mTvCommend.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mTvNearby.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    mTvNearby.setTextSize(18);
                    mTvCommend.setTextSize(16);
                    mRvSelection.setVisibility(View.VISIBLE);
                    mRvContent.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_commend:
                if (mSearchType != 0) {
                    mSearchType = 0;
                    mIvCommendLine.setVisibility(View.VISIBLE);
                    mIvNearbyLine.setVisibility(View.GONE);
                    mTvCommend.setTextColor(DensityUtil.getColor(R.color.colorTextTheme));
                    mTvNearby.setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                    mTvNearby.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mTvCommend.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    mTvCommend.setTextSize(18);
                    mTvNearby.setTextSize(16);
                    mRvSelection.setVisibility(View.GONE);
                    mRvContent.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showNext(LikeBean result) {
        // Resetting the type here means a later onResume will not reload the list again unless
        // setLikeType is called first.
        mLoginType = 0;
        mList = result.getResult();
        // The whole adapter data is replaced, so any appended pages from showMore are dropped on
        // each refresh.
        mAdapter.setNewData(mList);

        if (((MainActivity) mContext).getTabSelect() == 0 && !isShowGuide) {
        }


    }

    private void buildCanAppointmentDialog() {
        // Confirm opens the VIP purchase page, and cancel only closes the dialog.
        CanAppointmentDialog dialog = new CanAppointmentDialog(mActivity).builder();
        dialog.show();
        dialog.setDialogClickListener(new CanAppointmentDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                VipDredgeActivity.startActivity(mActivity);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void initGuide() {
        // Runs only while guide_show is unset. The guide is added on the next global layout so it
        // draws over a list that has been laid out, and the listener removes itself so the guide
        // is created once.
        if (!SPUtil.getBoolean(mActivity, "guide_show", false)) {
            isShowGuide = true;
            mRvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {


                    NewbieGuide.with(mContext)
                            .setLabel("page")//设置引导层标示
                            .alwaysShow(true)
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onShowed(Controller controller) {

                                }

                                @Override
                                public void onRemoved(Controller controller) {
                                    // The weekly greeting dialog and the chat-card dialog wait for
                                    // the guide: showGreetMembers shows them directly only when
                                    // guide_show is already true, and otherwise this callback
                                    // shows them once the guide is dismissed.
                                    if (mWeekCommedDialog != null) {
                                        mWeekCommedDialog.show();
                                    } else {
                                        showCardDialog();
                                    }
                                    // Written after the guide is gone, so later greeting and card
                                    // dialogs are shown straight from showGreetMembers.
                                    SPUtil.putBoolean(mActivity, "guide_show", true);
                                }
                            })
                            .addGuidePage(//添加一页引导页
                                    GuidePage.newInstance()//创建一个实例
                                            .setEverywhereCancelable(false)
                                            .setLayoutRes(R.layout.view_guide, R.id.iv_know)
                            )//传入引导页布局，并且可以通过id让引导层消失
                            .show();//显示引导层
                    mRvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void showMore(LikeBean result) {
        List<LikeBean.ResultBean> list = result.getResult();
        // An empty or missing page ends loading; passing false to loadMoreEnd leaves the end view
        // visible.
        if (list == null || list.size() <= 0) {
            mAdapter.loadMoreEnd(false);
        } else {
            // Drops every incoming member whose id is already shown. Example: mList holds ids 1, 2
            // and 3 and the page holds 3 and 4, so only 4 is appended.
            for(Iterator<LikeBean.ResultBean> iterator = list.iterator();iterator.hasNext();){
                LikeBean.ResultBean next = iterator.next();
                for(LikeBean.ResultBean bean:mList){
                    if(next.getId() == bean.getId()){
                        iterator.remove();
                    }
                }
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLikeResult(BooleanBean response) {
        // The match dialog opens only when the like response's related id equals "1"; any other
        // value leaves the screen as it is.
        if (TextUtils.equals("1", response.getRelatedId())) {
            String avatar = SPUtil.getString(mActivity, "acatar_user_key");
            // The dialog and its two avatar views are built once and reused; later matches only
            // reload the two images before showing it again.
            if (mLikeDialog == null) {
                mLikeDialog = new Dialog(mActivity, R.style.Dialog_Fullscreen_Black);
                View view = getLayoutInflater().inflate(R.layout.dialog_like, null);
                // mSessionId is read when the button is tapped, so the chat opens with the member
                // from the most recent like.
                View.OnClickListener onClickListener = v -> {
                    switch (v.getId()) {
                        case R.id.tv_dismiss:
                            mLikeDialog.dismiss();
                            break;
                        case R.id.tv_send_msg:
                            Intent intent1 = new Intent(mActivity, ChatActivity.class);
                            intent1.putExtra("session_id", String.valueOf(mSessionId));
                            startActivity(intent1);
                            mLikeDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                };
                mRvMan = view.findViewById(R.id.rv_man);
                mRvWoman = view.findViewById(R.id.rv_woman);
                view.findViewById(R.id.tv_send_msg).setOnClickListener(onClickListener);
                view.findViewById(R.id.tv_dismiss).setOnClickListener(onClickListener);
                // Gender 1 puts the liked member in the man slot and the user's own avatar in the
                // woman slot; any other gender swaps them. Example: liking a member with gender 2
                // puts the user's avatar in rv_man.
                if (mLikeGender == 1) {
                    NetUtil.glideNoneImg180(mActivity, avatar, mRvWoman);
                    NetUtil.glideNoneImg180(mActivity, mLikeAvatar, mRvMan);
                } else {
                    NetUtil.glideNoneImg180(mActivity, avatar, mRvMan);
                    NetUtil.glideNoneImg180(mActivity, mLikeAvatar, mRvWoman);
                }


                mLikeDialog.setContentView(view);
                mLikeDialog.show();
            } else {
                if (mLikeGender == 1) {
                    NetUtil.glideNoneImg180(mActivity, avatar, mRvWoman);
                    NetUtil.glideNoneImg180(mActivity, mLikeAvatar, mRvMan);
                } else {
                    NetUtil.glideNoneImg180(mActivity, avatar, mRvMan);
                    NetUtil.glideNoneImg180(mActivity, mLikeAvatar, mRvWoman);
                }
                mLikeDialog.show();
            }

        }
    }

    /**
     * Called from outside the fragment; the member list is reloaded on the next onResume.
     */
    public void setLikeType() {
        mLoginType = 1;
    }

    public void hasNewDynamic() {
        // The check runs only when a timestamp has been stored. The string is parsed to a long and
        // sent to the server, and showNewesDynamic shows the square badge if the newest count is
        // above 0.
        String time = SPUtil.getString(UiUtil.getContext(), "dynamic_news_updata");
        if (!TextUtils.isEmpty(time)) {
            mPresenter.getNewesDynamic(mActivity, DensityUtil.parseToLoong(time));
        }
    }


    @Override
    public void showBasicConfig(ConfigBean response) {
        // A null result stores nothing and skips the version check.
        ConfigBean.ResultBean result = response.getResult();
        if (result != null) {
            // These values are copied into preferences for other screens. card_chat_login is also
            // read by initChatCard, which defaults to 3 if the key is missing.
            SPUtil.putInt(UiUtil.getContext(), "card_chat_share", result.getShareChatCard());
            SPUtil.putInt(UiUtil.getContext(), "card_chat_login", result.getDaliyLoginChatCard());
            SPUtil.putInt(UiUtil.getContext(), "card_chat_register", result.getRegisterChatCard());
            SPUtil.putInt(UiUtil.getContext(), "card_chat_comment", result.getCommentChatCard());
            SPUtil.putInt(UiUtil.getContext(), "card_chat_trend", result.getTrendChatCard());
            SPUtil.putInt(UiUtil.getContext(), "card_chat_appointment", result.getAppointmentChatCard());

            SPUtil.putBoolean(UiUtil.getContext(), "is_use_zmxy", result.isUseAlipayCertification());
            SPUtil.putString(UiUtil.getContext(), "dirty_words", result.getDirtyWords());
            SPUtil.putString(UiUtil.getContext(), "key_addwechat_coin", result.getMemberWechatExchangeCoin());
            SPUtil.putString(UiUtil.getContext(), "key_user_matchmaker", result.getMatchmakerServicesMemberId());
            // The version check runs on every config answer, but updataVersion only acts while
            // if_click_renew is still true.
            updataVersion(result.getAndroidVersion(), result.isForceUpdate());
        }
    }


    private void initChatCard() {
        // The dialog appears only when the stored time under login_time_chat_card is not today;
        // this method never writes that key.
        Long loginCard = SPUtil.getLong(mActivity, "login_time_chat_card", 0l);
        if (!DensityUtil.isToday(loginCard)) {
            final Dialog dialog = new Dialog(getContext(), R.style.SrcbDialog);
            View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_login_chat_card, null);
            view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
                // The claim result comes back in getChatCard, which shows either a success toast
                // or the server's message.
                mPresenter.getCard(getActivity());
                dialog.dismiss();
            });
            TextView cardNum = view.findViewById(R.id.tv_card_num);
            cardNum.setText("每天登录可获赠" + SPUtil.getInt(UiUtil.getContext(), "card_chat_login", 3) + "张聊天卡");
            dialog.setContentView(view);
            // Skips showing when the activity is finishing, which would make showing a dialog
            // fail.
            if (!getActivity().isFinishing())
                if (!dialog.isShowing())
                    dialog.show();
        }

    }

    @Override
    public void getChatCard(BooleanBean response) {
        if (response.isResult()) {
            getShortToastByString("领取成功");
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showNewesDynamic(NewDynamicBean response) {
        NewDynamicBean.ResultBean result = response.getResult();
        if (result != null) {
            if (result.getNewestCount() > 0) {
                mActivity.showSquareBage();
            }

        }

    }

    @Override
    public void showNoticeSetting(NoticeSetBean response) {
        // Six notification switches are copied into preferences for the settings and notification
        // code; a null result leaves the stored values unchanged.
        NoticeSetBean.ResultBean result = response.getResult();
        if (result != null) {
            SPUtil.putBoolean(UiUtil.getContext(), "KEY_CHAT_NOTICE", result.isIsChatNotice());
            SPUtil.putBoolean(UiUtil.getContext(), "KEY_INTERACT_NOTICE", result.isIsInteractNotice());
            SPUtil.putBoolean(UiUtil.getContext(), "KEY_SYSTEM_NOTICE", result.isIsSystemNotice());
            SPUtil.putBoolean(UiUtil.getContext(), "KEY_SQUARE_NOTICE", result.isIsSquareNotice());

            SPUtil.putBoolean(UiUtil.getContext(), "KEY_SOUND_NOTICE", result.isIsSoundNotice());
            SPUtil.putBoolean(UiUtil.getContext(), "KEY_VIBRATION_NOTICE", result.isIsVibrationNotice());
        }
    }

    private List<AppointmentBannerBean.ResultBean> mBannerresult;

    @Override
    public void showBanner(AppointmentBannerBean response) {
    }

    @Override
    public void showSelectionList(HomeSelectionBean response) {
        // Ends the refresh animation whichever of this and showGreetMembers answers first.
        mRefreshlayout.finishRefresh();
        List<HomeSelectionBean.ResultBean> result = response.result;
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        if (result != null) {
            // Each section becomes a Level0Item with its members as sub-items, and a ListBean with
            // isMore set is appended last. Example: a section with 3 members gets 4 sub-items. A
            // null result sets an empty list, which clears the selection tab.
            for (int i = 0; i < result.size(); i++) {

                HomeSelectionBean.ResultBean resultBean = result.get(i);
                Level0Item lv0 = new Level0Item(resultBean.introduce, resultBean.name);
                if (resultBean.list != null)
                    for (HomeSelectionBean.ResultBean.ListBean listBean : resultBean.list) {
                        lv0.addSubItem(listBean);

                    }
                HomeSelectionBean.ResultBean.ListBean listBean = new HomeSelectionBean.ResultBean.ListBean();
                listBean.isMore = true;
                lv0.addSubItem(listBean);
                res.add(lv0);
            }
        }
        mSelectionAdapter.setNewData(res);

    }

    @Override
    public void showGreetMembers(GreetMemberBean response) {
        mRefreshlayout.finishRefresh();
        List<GreetMemberBean.ResultBean> result = response.result;
        Long weekCom = SPUtil.getLong(mActivity, "login_week_commed", 0l);
        // The weekly dialog needs at least one member and a stamp that is either 0 or outside this
        // week. Writing the stamp before showing limits the dialog to once a week even if it is
        // never answered.
        if (result != null && result.size() > 0 && (weekCom == 0l || !DensityUtil.isThisWeek(weekCom))) {
            SPUtil.putLong(mActivity, "login_week_commed", System.currentTimeMillis());
            mWeekCommedDialog = new WeekCommedDialog(mActivity, result).builder();
            mWeekCommedDialog.setDialogClickListener(new WeekCommedDialog.DialogClickListener() {
                @Override
                public void onConfirm(String member) {
                    SPUtil.putLong(mActivity, "login_week_commed", System.currentTimeMillis());
                    if (!TextUtils.isEmpty(member)) {
                        mPresenter.sendGreetMsg(mActivity, member);
                    }
                }

                @Override
                public void onCancel() {
                    SPUtil.putLong(mActivity, "login_week_commed", System.currentTimeMillis());
                    // Cancelling the weekly dialog is the only path from it to the chat-card
                    // dialog.
                    showCardDialog();

                }
            });

            // Before the guide has been seen, the dialog is only built and kept; initGuide's
            // onRemoved shows it later.
            if (SPUtil.getBoolean(mActivity, "guide_show", false)) {
                mWeekCommedDialog.show();
            }
        } else {
            if (SPUtil.getBoolean(mActivity, "guide_show", false)) {
                showCardDialog();
            }
        }


    }

    //显示聊天卡
    private void showCardDialog(){
        // The chat-card offer is skipped for matchmakers, VIP users and the two user values listed
        // here.
        if (!SPUtil.getBoolean(UiUtil.getContext(), "key_isMatchmaker") && !SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info") && !(TextUtils.equals(NetUtil.getUser(),"1002") || TextUtils.equals(NetUtil.getUser(),"1006")))
            initChatCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


    }

    @Subscribe
    public void onLikeChange(LikeEvent event) {
        // Every grid entry with the event's member id is marked liked, its count is raised by one
        // and its row is redrawn.
        List<LikeBean.ResultBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            LikeBean.ResultBean resultBean = mAdapter.getData().get(i);
            if (resultBean.getId() == event.memberId) {
                resultBean.likeCount += 1;
                resultBean.isLike = true;
                mAdapter.notifyItemChanged(i);
            }
        }
    }


    private Dialog mVipDialog;
    private LinearLayoutManager mSelectionLayoutManager;

    private void showSelectionVipDialog() {
        // Built and wired once, then reused; commit opens BurseActivity and cancel only dismisses.
        if (mVipDialog == null) {
            mVipDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over_new, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        BurseActivity.startActivity(mActivity);
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mVipDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mVipDialog.setContentView(view);
            mVipDialog.show();
        } else {
            mVipDialog.show();
        }
    }

    public void showVipDialog(int type) {
        // The dialog is built once, so the title chosen from type is set only on the first call.
        // Type 1 gives the VIP-member text and any other type the yearly and lifetime text.
        if (mVipLocaDialog == null) {
            mVipLocaDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                    case R.id.tv_knowvip:
                        Intent intent = new Intent(mActivity, VipDredgeActivity.class);
                        startActivity(intent);
                        mVipLocaDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mVipLocaDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.tv_knowvip).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            TextView tv_vip_title = view.findViewById(R.id.tv_vip_title);
            if (type == 1) {
                tv_vip_title.setText("该功能仅对VIP诚信会员开放");
            } else {
                tv_vip_title.setText("该功能仅对年卡及终身会员开放");
            }
            mVipLocaDialog.setContentView(view);
            mVipLocaDialog.show();
        } else {
            mVipLocaDialog.show();
        }
    }

    private void updataVersion(ConfigBean.ResultBean.AndroidVersionBean androidVersion, boolean forceUpdate) {
        // The check runs while if_click_renew is true, which is the default for a missing key.
        // Both the normal path and the catch clear it, so a config answer checks at most once
        // until that key is set true again.
        boolean ifClickRenew = SPUtil.getBoolean(UiUtil.getContext(), "if_click_renew", true);
        if (ifClickRenew) {
            try {
                String versionNumber = androidVersion.getNumber();
                // 获取packagemanager的实例
                PackageManager packageManager = mActivity.getPackageManager();
                // 获取当前应用的版本名
                PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
                String versionName = packInfo.versionName;

                // Versions are compared part by part as numbers, so "1.3.0" is newer than
                // "1.2.10" whatever the width of each part.
                if (DensityUtil.compareVersion(versionNumber, versionName) > 0) {
                    // The dialog opens only when the server version is newer and a download URL is
                    // present.
                    mDownUrl = androidVersion.getUrl();
                    if (mDownUrl != null) {
                        showUpdateDialog(forceUpdate, androidVersion);
                    }
                }
                SPUtil.putBoolean(UiUtil.getContext(), "if_click_renew", false);

            } catch (Exception e) {
                e.printStackTrace();
                SPUtil.putBoolean(UiUtil.getContext(), "if_click_renew", false);
            }
        }
    }

    private void onDownloadFailed() {
        // Posted to mHandler so the reset happens on the handler's thread, the same one that reads
        // these fields when the update button is tapped. Clearing isUpdate allows another download
        // attempt.
        mHandler.post(() -> {
            isUpdate = false;
            progress = 0;
        });
    }

    private Dialog mUpdateDialog;
    private boolean isUpdate = false;

    private void showUpdateDialog(boolean forceUpdate, ConfigBean.ResultBean.AndroidVersionBean androidVersion) {
        // Built once; a forced update hides the cancel button and turns off back-key cancel, so
        // the dialog can only be left by updating.
        if (mUpdateDialog == null) {
            mUpdateDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_update, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_cencel:
                        cancelUpdate = true;
                        mUpdateDialog.dismiss();
                        break;
                    case R.id.tv_update:
                        // isUpdate is reset only when a download fails, so a second tap cannot
                        // start a second download thread writing the same file.
                        if (!isUpdate) {
                            isUpdate = true;
                            downloadApk();
                            // The progress bar stays hidden until a download starts.
                            mProgress.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            };
            view.findViewById(R.id.tv_cencel).setOnClickListener(listener);
            view.findViewById(R.id.tv_update).setOnClickListener(listener);
            mProgress = view.findViewById(R.id.update_progress);

            TextView tv_update_content = view.findViewById(R.id.tv_update_content);
            tv_update_content.setText(androidVersion.getRemark());

            view.findViewById(R.id.tv_cencel).setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            mUpdateDialog.setContentView(view);
            if (forceUpdate)
                mUpdateDialog.setCancelable(false);
            mUpdateDialog.show();
        } else {
            mUpdateDialog.show();
        }

    }

    private void downloadApk() {
        // Runs the download off the UI thread; mDownUrl must already be set by updataVersion.
        new downloadApkThread().start();
    }

    /**
     * Message codes that the download thread sends to mHandler.
     */
    public static final int DOWNLOAD = 333;
    public static final int DOWNLOAD_FINISH = 444;
    private String mDownUrl;
    private String mSavePath;
    private int progress;
    /**
     * Turns messages from the download thread into UI changes: DOWNLOAD shows progress as a
     * percentage out of 100, and DOWNLOAD_FINISH closes the update dialog and starts the install.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    mProgress.setMax(100);
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    // 取消下载对话框显示
                    mUpdateDialog.dismiss();
                    try {
                        installApk();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    };
    private NumberProgressBar mProgress;

    private void installApk() {
        // The file name must match the one the download thread writes under mSavePath.
        File apkfile = new File(mSavePath, "newAPK");
        if (!apkfile.exists()) {
            return;
        }
        // A package that fails the signature check is deleted rather than installed.
        if (!isSignedLikeInstalledApp(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        Uri data = Uri.fromFile(apkfile);
        // From Android N on, a file URI cannot be passed to another app, so a content URI from
        // FileProvider is used with read permission granted. The authority string must match the
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(mActivity, "com.selvitec.project.mmy.fileprovider", new File(data.getPath()));
        } else {
            data = Uri.fromFile(apkfile);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or declares a different
     * package name. Otherwise it returns true only if the set of signatures equals the installed
     * app's set. Example: one identical certificate on each side gives true, and an extra
     * certificate on either side gives false.
     */
    private boolean isSignedLikeInstalledApp(File apkfile) {
        PackageManager pm = mActivity.getPackageManager();
        String packageName = mActivity.getPackageName();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !packageName.equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores the order in which the signatures are listed.
            return new HashSet<>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Background download of the update package into "<external storage>/mmy/newAPK". It runs only
     * when external storage is mounted; otherwise it reports a failed download.
     * It reports to the UI only through mHandler, because the views may only be touched on the
     * main thread.
     */
    class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // The directory is created with mkdir if missing, and each download overwrites
                    // the same newAPK file there.
                    mSavePath = Environment.getExternalStorageDirectory() + "/mmy";
                    URL url = new URL(mDownUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // HttpURLConnection returns -1 here when the server sends no content length.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, "newAPK");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];
                    while (true) {
                        int numread = is.read(buf);
                        // Progress is the bytes read so far as a percentage of length. Example:
                        // 500,000 of 2,000,000 bytes gives 25. A message is sent only when the
                        // whole percentage rises, which limits updates to about one per percent.
                        count += numread;
                        int progressNum = (int) (((float) count / length) * 100);
                        if (progressNum > progress) {
                            progress = progressNum;
                            mHandler.sendEmptyMessage(DOWNLOAD);
                        }
                        // read returns -1 at the end of the stream, so this is where the finish
                        // message is sent that leads to installApk.
                        if (numread <= 0) {
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numread);
                        // A cancel leaves the loop after the current chunk without a finish
                        // message, so the partly written file is not installed.
                        if (cancelUpdate) {
                            break;
                        }
                    }
                    fos.close();
                    is.close();
                } else {
                    // With external storage unavailable, the download is reported as failed so the
                    // update button works again.
                    onDownloadFailed();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                onDownloadFailed();
            } catch (IOException e) {
                e.printStackTrace();
                onDownloadFailed();
            } catch (Exception e) {
                e.printStackTrace();
                onDownloadFailed();
            }
        }
    }
}
