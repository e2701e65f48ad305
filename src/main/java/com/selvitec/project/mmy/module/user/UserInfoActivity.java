/*
 * Displays one member's profile and turns the viewer's taps on it into requests to a
 * UserInfoPresenter. The profile is chosen by the int id and avatar URL passed in the launch
 * Intent. init reads those extras, sets up the photo banner, the three lists and the scroll
 * listener, then asks the presenter for the profile and the first page of posts. The presenter
 * answers through the IUserInfoView callbacks, such as showNext and showDynamicList, which fill
 * the views and keep the profile in mResult. Click handlers share that state and check mResult for
 * null, since a tap can come before the profile arrives. The coin balance, the VIP flag and the
 * free wechat-exchange count are read from SPUtil preferences, and some are written back.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.BaseDialog;
import com.selvitec.project.mmy.dialog.RealNameAuthDialog;
import com.selvitec.project.mmy.dialog.ShareQqDialog;
import com.selvitec.project.mmy.event.AppendBlackEvent;
import com.selvitec.project.mmy.event.LikeEvent;
import com.selvitec.project.mmy.loader.GlideImageLoader;
import com.selvitec.project.mmy.loader.GlideTransImageLoader;
import com.selvitec.project.mmy.module.appoint.PrivateAppointActivity;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointmentActivity;
import com.selvitec.project.mmy.module.addwx.WriteWechatActivity;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.burse.GiveGiftActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.home.square.MemberDynamicBean;
import com.selvitec.project.mmy.module.home.square.UserDynamicActivity;
import com.selvitec.project.mmy.module.home.square.UserDynamicListAdapter;
import com.selvitec.project.mmy.module.soubrette.MessageMatchActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.AuthDialog;
import com.selvitec.project.mmy.view.LabelsView;
import com.selvitec.project.mmy.wight.RoundView;
import com.selvitec.project.mmy.wight.ViewPagerFixed;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity implements IUserInfoView {


    /**
     * Request code used when the top-up dialog starts BurseActivity. onActivityResult matches on
     * it to re-check the balance against the wechat price when the user comes back.
     */
    private static final int START_BURSE = 1;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_menu)
    ImageView mIvMenu;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.iv_real)
    ImageView mIvReal;
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.iv_edu)
    ImageView mIvEdu;
    @BindView(R.id.iv_house)
    ImageView mIvHouse;
    @BindView(R.id.ll_gifts_none)
    LinearLayout mLlGiftsNone;
    @BindView(R.id.iv_match_call)
    ImageView mIvMatchCall;
    @BindView(R.id.iv_match_avatar)
    ImageView mIvMatchAvatar;
    @BindView(R.id.tv_match_name)
    TextView mTvMatchName;
    @BindView(R.id.tv_dynamic)
    TextView mTvDynamic;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.line_base)
    View mLineBase;
    @BindView(R.id.iv_data_line)
    ImageView mIvDataLine;
    @BindView(R.id.iv_dynamic_line)
    ImageView mIvDynamicLine;
    /**
     * Only the scroll listener reads this for paging: more posts load only while it is 1. The
     * ll_data and ll_dynamic clicks are the only places that change it.
     */
    private int mShowType;//0表示资料  1表示动态
    @BindView(R.id.tv_islike)
    TextView mTvIslike;
    @BindView(R.id.iv_isLike)
    ImageView mIvIsLike;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_matchmaker_Introduction)
    TextView mTvMatchmakerIntroduction;
    @BindView(R.id.tv_match_Introduction)
    TextView mTvMatchIntroduction;
    @BindView(R.id.rl_daohang)
    RelativeLayout mRlDaohang;
    @BindView(R.id.rl_tag)
    RelativeLayout mRlTag;
    @BindView(R.id.lv_mine)
    LabelsView mLvMine;
    @BindView(R.id.lv_basic)
    LabelsView mLvBasic;
    @BindView(R.id.rl_hobbies)
    RelativeLayout mRlHobbies;
    @BindView(R.id.rv_hobbies)
    RecyclerView mRvHobbies;
    @BindView(R.id.rv_gifts)
    RecyclerView mRvGifts;
    @BindView(R.id.rl_heart)
    RelativeLayout mRlHeart;
    @BindView(R.id.tv_heart)
    TextView mTvHeart;
    @BindView(R.id.iv_case)
    ImageView mIvImageView;
    @BindView(R.id.ll_bottom_care)
    LinearLayout mLlBottomCare;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.ll_bottom_msg)
    LinearLayout mLlBottomMsg;
    @BindView(R.id.tv_give_gift)
    TextView mTvGiveGift;
    @BindView(R.id.iv_git)
    ImageView mIvGit;
    @BindView(R.id.ll_bottom_git)
    LinearLayout mLlBottomGit;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rv_dyanmic)
    RecyclerView mRvDynamic;
    @BindView(R.id.ll_dynamic)
    LinearLayout mLlDynamic;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.ll_avatar_auth)
    LinearLayout mLlAvatarAuth;
    @BindView(R.id.ll_datum)
    LinearLayout mLlDatum;
    @BindView(R.id.tv_gifts)
    TextView mTvGifts;
    @BindView(R.id.tv_hobbies)
    TextView mTvHobbies;
    @BindView(R.id.tv_tag_basic)
    TextView mTvTagBasic;
    @BindView(R.id.tv_tag_mine)
    TextView mTvTagMine;
    @BindView(R.id.tv_tag_heart)
    TextView mTvTagHeart;
    @BindView(R.id.ll_like)
    LinearLayout mLlLike;
    @BindView(R.id.ll_bottom_addwx)
    LinearLayout mLlBottomAddWx;
    @BindView(R.id.tv_chat_maker)
    TextView mTvChatMaker;
    @BindView(R.id.iv_mobile)
    ImageView mIvMobile;
    @BindView(R.id.tv_Introduction)
    TextView mTvIntroduction;
    private TextView mTvPosition;
    @BindView(R.id.ll_gifts)
    LinearLayout mLlGifts;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;
    @BindView(R.id.scroll_match_maker)
    LinearLayout mScrollMatchMaker;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_service_Introduction)
    TextView mTvServiceIntroduction;
    @BindView(R.id.tv_service_dynamic)
    TextView mTvServiceDynamic;
    @BindView(R.id.ll_service_dynamic)
    LinearLayout mLlServiceDynamic;
    @BindView(R.id.ll_service_topic)
    LinearLayout mLlServiceTopic;
    @BindView(R.id.ll_service_activi)
    LinearLayout mLlServiceActivi;
    @BindView(R.id.scroll_service)
    ScrollView mScrollService;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_service_dynamic_count)
    TextView mTvServiceDynamicCount;
    @BindView(R.id.tv_service_topic_count)
    TextView mTvServiceTopicCount;
    @BindView(R.id.tv_service_activi_count)
    TextView mTvServiceActiviCount;
    /**
     * Bottom sheet holding report, block, share and cancel. It is built on first use and reused.
     * showReportResult dismisses it after a block succeeds.
     */
    private BottomSheetDialog mReportDialog;
    /**
     * Avatar URL with any query string removed. It goes to index 0 of mPhotos and fills one of the
     * circles in the like dialog. showNext may replace it with the server's avatar.
     */
    private String mUserAvatar;
    private UserGiftsAdapter mUserGiftsAdapter;
    /**
     * Member whose profile is shown, read from the "/auth/getAuthInfoByMemberId" extra with 0 as
     * the default. It is compared with NetUtil.getUser() to block chatting with, or adding the
     * wechat of, oneself.
     */
    private int mMemberId;
    private UserHobbiesAdapter mUserHobbiesAdapter;

    /**
     * Launch type from the "type" extra, 0 when absent. Only the value 2 matters here: a
     * successful like then also posts a LikeEvent.
     */
    private int mType;
    private UserDynamicListAdapter mDynamicListAdapter;
    /**
     * First page of posts as last returned by showDynamicList. Later pages go straight into the
     * adapter.
     */
    private List<MemberDynamicBean.ResultBean> mDynamicResult;
    /**
     * Total post count reported by the server. The scroll listener compares it with the adapter's
     * size to decide whether to request another page.
     */
    private int mDyanmicTotalCount;
    private MemberInfoBean.ResultBean.ShareInfoBean mShareInfo;
    /**
     * True while the bottom bar sits at its normal place. Each scroll direction flips it once, so
     * a long scroll starts one animation rather than one per scroll event.
     */
    private boolean isToolsHide = true;
    private String mMatchMakerMobile;
    /**
     * Taken from the profile in showNext. The value 2 selects GlideTransImageLoader for the
     * banner, is passed to BigPicAdapter, and turns on the hint bar under the photos.
     */
    private int mAvatarVerifyState;
    /**
     * Photo URLs behind both the banner and the full-screen viewer, with the avatar kept at index
     * 0. showNext replaces it with the server list.
     */
    private List<String> mPhotos;
    private BigPicAdapter mBigPicAdapter;
    private ViewPagerFixed mViewpager;
    private Dialog mPhotoDialog;
    /**
     * Latest profile from showNext, null until it arrives. The follow, gift, like and chat
     * handlers read its flags, and showCare, dumpCare and showLikeResult update them.
     */
    private MemberInfoBean.ResultBean mResult;
    private Dialog mLikeDialog;
    private RoundView mRvMan;
    private RoundView mRvWoman;
    /**
     * Gender of the viewed member. showNext compares it with the viewer's stored gender, and the
     * like dialog uses it to decide which circle gets which avatar.
     */
    private int mLikeGender;
    /**
     * Activity, topic and post counts of the member. A count of 0 makes the matching tap show a
     * toast instead of opening the list.
     */
    private int mActivityJoinCount;
    private int mTopicJoinCount;
    private int mTrendCount;
    /**
     * Non-null only when the profile carries matchmaker info. showNext then shows the matchmaker
     * layout, and chat taps go to MessageMatchActivity.
     */
    private MemberInfoBean.ResultBean.MatchmaderInfoBean mMatchmaderInfo;
    /**
     * Reports only the final outcome of a share as a toast: success, failure or cancel. The start
     * event is ignored.
     */
    private UMShareListener shareListener= new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            getShortToastByString("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            getShortToastByString("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            getShortToastByString("分享取消");
        }
    };
    private Dialog mGiftCoinDialog;
    /**
     * Count of free wechat exchanges, read again from preferences on each add-wechat tap.
     * addWxResult lowers it by one and writes it back.
     */
    private int mFreeExchangeWechat;
    private UserInfoPresenter mPresenter;
    private AuthDialog mAuthDialog;
    private AuthDialog mMobileAuthDialog;
    private AuthDialog mEduAuthDialog;
    private AuthDialog mHouseAuthDialog;
    private int toMemberId;
    private int mGiftId;
    private Dialog mGiftDialog;
    private ImageView mDialogIvGift;
    private TextView mDialogTvGift;
    private Dialog mVipDialog;


    /**
     * Puts the member id under the same key that init reads back. No "type" extra is added, so
     * mType stays 0.
     */
    public static void startActivity(Activity context, int memberid, String avatar) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("/auth/getAuthInfoByMemberId", memberid);
        intent.putExtra("AVATAR", avatar);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also passes a launch type. Passing 2 makes a successful like
     * post a LikeEvent.
     */
    public static void startActivity(Activity context, int memberid, String avatar, int type) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("/auth/getAuthInfoByMemberId", memberid);
        intent.putExtra("AVATAR", avatar);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {
        // Makes the status bar see-through with dark icons, so the banner can reach the top of the
        // screen.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        //item数据
        mMemberId = getIntent().getIntExtra("/auth/getAuthInfoByMemberId", 0);
        // A missing "type" extra gives 0, which is what the first startActivity overload relies
        // on.
        mType = getIntent().getIntExtra("type", 0);
        mUserAvatar = getIntent().getStringExtra("AVATAR");
        if (!TextUtils.isEmpty(mUserAvatar)) {
            // The "[?]" pattern matches a literal question mark, so only the part before the query
            // string is kept. For example "a/b.jpg?w=100" becomes "a/b.jpg". showNext relies on
            // this to compare the URL with the first server photo.
            mUserAvatar = mUserAvatar.split("[?]")[0];
        }
        // For member id 1007 the add-wechat, gift, follow and like buttons are hidden before any
        // data loads.
        if (mMemberId == 1007) {
            mLlBottomAddWx.setVisibility(View.GONE);
            mLlBottomGit.setVisibility(View.GONE);
            mLlBottomCare.setVisibility(View.GONE);
            mLlLike.setVisibility(View.GONE);

        }

        mPresenter = new UserInfoPresenter(this);
        // 约Ta: a private date with this member (that screen opens the chat after it); Ta的约会: the
        // member's dates
        findViewById(R.id.ll_bottom_date).setOnClickListener(v -> PrivateAppointActivity.startActivity(this, mMemberId));
        findViewById(R.id.tv_user_appointment).setOnClickListener(v -> UserAppointmentActivity.startActivity(this, mMemberId));
        // The banner is set up before loading starts, so the avatar passed in the Intent shows at
        // once while the profile request is still running.
        initBanner();
        initRecycelr();
        initData();
    }

    /**
     * 初始化recycelr
     */
    private void initRecycelr() {

        // This manager refuses vertical scrolling, so the hobbies list lays out its full height
        // inside the NestedScrollView and only the outer view scrolls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvHobbies.setLayoutManager(linearLayoutManager);
        mUserHobbiesAdapter = new UserHobbiesAdapter(R.layout.item_user_hobbies);
        mRvHobbies.setAdapter(mUserHobbiesAdapter);
        mRvHobbies.setNestedScrollingEnabled(false);


        // Gifts scroll sideways. Vertical scrolling is turned off so vertical drags reach the
        // outer scroll view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvGifts.setLayoutManager(layoutManager);
        mUserGiftsAdapter = new UserGiftsAdapter(R.layout.item_user_gifts);
        mRvGifts.setAdapter(mUserGiftsAdapter);

        // The posts list starts empty. It is filled by showDynamicList and extended by
        // moreDynamicList.
        mRvDynamic.setLayoutManager(new LinearLayoutManager(this));
        mDynamicListAdapter = new UserDynamicListAdapter(R.layout.item_user_dynamic_lsit, 1);
        mDynamicListAdapter.openLoadAnimation(1);
        mRvDynamic.setAdapter(mDynamicListAdapter);
        mRvDynamic.setNestedScrollingEnabled(false);
        // Taps on a post's photos, video or text open DynamicDetailActivity with the post id as
        // "session_id". A tap on the like area likes the post.
        mDynamicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MemberDynamicBean.ResultBean resultBean = mDynamicListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_photos:
                    case R.id.ll_video:
                    case R.id.tv_text:
                        Intent intent = new Intent(UserInfoActivity.this, DynamicDetailActivity.class);
                        intent.putExtra("session_id", mDynamicListAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.rl_zan:
                        // A post can be liked once from here. The list updates at once, without
                        // waiting for the server, and the local isLike flag makes a second tap
                        // show a toast instead.
                        if (!resultBean.isIsLike()) {
                            mPresenter.likeDynamic(UserInfoActivity.this, resultBean.getId());
                            resultBean.setIsLike(true);
                            mDynamicListAdapter.setPraise(position);
                            mDynamicListAdapter.notifyDataSetChanged();
                            mDynamicListAdapter.notifyItemChanged(position + 1);
                        } else {
                            getShortToastByString("已经点过赞啦~");
                        }
                        break;
                }
            }
        });
        // Handles two jobs on every scroll: asking for the next page at the bottom, and sliding
        // the bottom bar away or back.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // The view is at the bottom when scrollY equals content height minus viewport
                // height. For example, 3000 px of content in a 1800 px view is at the bottom at
                // scrollY 1200.
                if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Requests another page only on the posts tab and only while fewer posts are
                    // loaded than the server total. For example, 20 of 35 loaded asks again, and
                    // 35 of 35 stops.
                    if (mDynamicListAdapter.getData().size() < mDyanmicTotalCount && mShowType == 1) {
                        mPresenter.moreUserDynamicList(UserInfoActivity.this, mMemberId);
                    }
                }
                // The bar moves only on someone else's profile; on one's own profile showNext has
                // already hidden it.
                if (mMemberId != DensityUtil.parseInt(NetUtil.getUser())) {
                    // Scrolling down moves the bar below the screen by its own height, and
                    // scrolling up brings it back to 0. The flag stops the same animation from
                    // starting again.
                    if ((scrollY - oldScrollY) > 0 && isToolsHide) {
                        isToolsHide = !isToolsHide;  //改变标记状态
                        mLlBottom.animate().translationY(mLlBottom.getHeight());  //隐藏动画
                    } else if ((scrollY - oldScrollY) < 0 && !isToolsHide) {
                        isToolsHide = !isToolsHide;
                        mLlBottom.animate().translationY(0);//显示动画
                    }

                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Profile and first page of posts are requested one after the other. Each answer has its
        // own callback, and no order between them is assumed.
        mPresenter.loadUserInfo(mMemberId, this);
        mPresenter.loadUserDynamicList(this, mMemberId);
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setViewPagerIsScroll(true);
        // When init calls this, mAvatarVerifyState is still 0, so GlideImageLoader is used. The
        // call from showNext comes after the state is set, so it picks the loader by the real
        // value.
        if (mAvatarVerifyState == 2) {
            mBanner.setImageLoader(new GlideTransImageLoader());
        } else {
            mBanner.setImageLoader(new GlideImageLoader());
        }
        // Auto-play is off; the user swipes through the photos by hand.
        mBanner.isAutoPlay(false);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the page number over mPhotos.size(). A position beyond the count shows 1
                // instead.
                if (mPhotos != null)
                    mTvIndex.setText((position > mPhotos.size() ? 1 : position) + "/" + mPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions are moved down by one before opening the viewer, and 0 stays 0.
                // For example, a click on position 3 opens photo index 2.
                showPhotoDialog(position == 0 ? 0 : position - 1);
            }
        });
        // Only a non-empty avatar from the Intent is shown; otherwise the banner waits for
        // showNext.
        if (!TextUtils.isEmpty(mUserAvatar)) {
            if (mPhotos == null) {
                mPhotos = new ArrayList<>();
            }
            mPhotos.add(0, mUserAvatar);
            mBanner.setImages(mPhotos);
            mBanner.start();
        }
    }


    /**
     * One handler for all the listed ids; the switch chooses the action from the clicked view's
     * id.
     */
    @OnClick({R.id.iv_match_call, R.id.tv_chat_maker, R.id.iv_back, R.id.iv_menu, R.id.ll_bottom_care, R.id.ll_bottom_msg, R.id.ll_bottom_git, R.id.ll_bottom_addwx, R.id.ll_data, R.id.ll_dynamic, R.id.ll_like, R.id.ll_service_dynamic, R.id.ll_service_topic, R.id.ll_service_activi, 2131297581})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_menu:
                showRepoetDialog();
                break;
            case R.id.ll_data:
                // Tapping the tab that is already active does nothing, so its style is not set
                // again.
                if (mShowType == 0) return;
                mShowType = 0;
                mIvDataLine.setVisibility(View.VISIBLE);
                mIvDynamicLine.setVisibility(View.GONE);
                mTvData.setTextColor(DensityUtil.getColor(R.color.colorTextTheme));
                mTvDynamic.setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                mTvData.setTextSize(24);
                mTvDynamic.setTextSize(17);
                mTvDynamic.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                mTvData.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                mRvDynamic.setVisibility(View.GONE);
                mLlDatum.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_dynamic:
                // The posts tab stays closed while the member has no posts; a toast says so
                // instead.
                if (mTrendCount == 0) {
                    getShortToastByString("Ta还没有发布动态~");
                    return;
                }
                if (mShowType == 1) return;
                mShowType = 1;

                mIvDynamicLine.setVisibility(View.VISIBLE);
                mIvDataLine.setVisibility(View.GONE);
                mTvDynamic.setTextColor(DensityUtil.getColor(R.color.colorTextTheme));
                mTvData.setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                mTvData.setTextSize(17);
                mTvDynamic.setTextSize(24);
                mTvData.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                mTvDynamic.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                mRvDynamic.setVisibility(View.VISIBLE);
                mLlDatum.setVisibility(View.GONE);
                break;
            case R.id.ll_bottom_care:
                //关注
                if (mResult != null) {
                    if (mResult.isCare) {
                        mPresenter.dumpMember(this, mMemberId);
                    } else {
                        mPresenter.careMember(this, mMemberId);
                    }
                }

                break;
            case R.id.ll_bottom_git:
                //送礼
                if (mResult != null)
                    GiveGiftActivity.startActivity(this, mResult);
                break;
            case R.id.ll_bottom_msg:
                //跳转聊天页面
                if (TextUtils.equals(NetUtil.getUser(), String.valueOf(mMemberId))) {
                    getShortToastByString("不能跟自己聊天哦");
                    return;
                }
                // Member 1002 opens MessageServiceActivity with an int "session_id". The other
                // chat paths pass the id as a String.
                if (mMemberId == 1002) {
                    Intent intent2 = new Intent(this, MessageServiceActivity.class);
                    intent2.putExtra("session_id", mMemberId);
                    if (mResult != null)
                        intent2.putExtra("AVATAR", NetUtil.isStringNull(mResult.getAvatar()));
                    startActivity(intent2);
                } else {
                    // Matchmaker profiles always go to the matchmaker chat screen, whatever the
                    // VIP state.
                    if (mMatchmaderInfo != null) {
                        MessageMatchActivity.startActivity(this, "", String.valueOf(mMemberId));

                    } else {
                        // If the member accepts messages only from VIP members and the stored
                        // "key_vip_info" flag is false, the VIP dialog replaces the chat.
                        if (mResult != null && mResult.isOnlyReceiveVipMessage() && !SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false)) {
                            showVipDialog(1);
                        } else if (mResult != null) {
                            Intent intent2 = new Intent(this, ChatActivity.class);
                            intent2.putExtra("session_id", String.valueOf(mResult.getId()));
                            startActivity(intent2);
                        } else {
                            // If the profile has not loaded, the chat opens with the id from the
                            // Intent.
                            Intent intent2 = new Intent(this, ChatActivity.class);
                            intent2.putExtra("session_id", String.valueOf(mMemberId));
                            startActivity(intent2);
                        }
                    }
                }
                break;
            case R.id.ll_like:
                //喜欢
                if (mResult != null && mResult.isLiked) {
                    getShortToastByString("你已经喜欢Ta啦~");
                    return;
                }
                likedFin(1);
                break;
            case R.id.iv_match_call:
                if (!TextUtils.isEmpty(mMatchMakerMobile)) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. Nothing happens when the matchmaker has no stored mobile number.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mMatchMakerMobile));
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(phoneIntent);
                }
                break;
            case R.id.tv_chat_maker:
                if (mMatchmaderInfo != null) {
                    MessageMatchActivity.startActivity(this, "", String.valueOf(mMemberId));
                }
                break;
            // Each of the three service-account counters opens UserDynamicActivity with its own
            // type (1 posts, 6 topics, 7 activities). A count of 0 shows a toast instead.
            case R.id.ll_service_dynamic:
                if (mTrendCount == 0) {
                    getShortToastByString("Ta还没有发布动态~");
                    return;
                }
                start2Dynamic(1);
                break;
            case R.id.ll_service_topic:
                if (mTopicJoinCount == 0) {
                    getShortToastByString("Ta还没有参与话题~");
                    return;
                }
                start2Dynamic(6);
                break;
            case R.id.ll_service_activi:
                if (mActivityJoinCount == 0) {
                    getShortToastByString("Ta还没有参与活动~");
                    return;
                }
                start2Dynamic(7);
                break;
            case R.id.ll_bottom_addwx:
                // Blocks adding one's own wechat. The order below decides how an exchange is paid
                // for.
                if (TextUtils.equals(NetUtil.getUser(), String.valueOf(mMemberId))) {
                    getShortToastByString("不能跟添加自己微信哦");
                    return;
                }
                MobclickAgent.onEvent(this, "Addwechat");
                // No wechat of the viewer's own stored: open WriteWechatActivity, passing the free
                // count only for VIPs. A VIP with free exchanges left: send the request directly.
                // Anyone else: compare the coin balance with the price. For example, a price of
                // "30" and a balance of "25.5" open the top-up dialog, while a balance of "40"
                // opens the confirm dialog.
                String wechat = SPUtil.getString(UiUtil.getContext(), "key_user_wechat");
                boolean mIsVip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info");
                mFreeExchangeWechat = SPUtil.getInt(UiUtil.getContext(), "key_add_wechat_num");
                if (TextUtils.isEmpty(wechat)) {
                    WriteWechatActivity.startActivity(this, mMemberId, 0, mIsVip ? mFreeExchangeWechat : 0);
                } else {
                    String addwechatCoin = SPUtil.getString(UiUtil.getContext(), "key_addwechat_coin");
                    String userCoin = SPUtil.getString(UiUtil.getContext(), "key_user_coin");
                    if (mIsVip && mFreeExchangeWechat > 0) {
                        mPresenter.addMemberWechat(mMemberId, this);
                    } else {
                        // When no price is stored, the tap ends here with no dialog and no
                        // request.
                        if (!TextUtils.isEmpty(addwechatCoin)) {
                            mAddwechat = DensityUtil.parseDouble(addwechatCoin);
                            if (!TextUtils.isEmpty(userCoin)) {
                                mUserCoinNum = DensityUtil.parseDouble(userCoin);
                            } else {
                                mUserCoinNum = 0;
                            }
                            if (mUserCoinNum >= mAddwechat) {
                                showMianCoinAmpleDialog();
                            } else {
                                showMianCoinDialog();
                            }
                        }
                    }

                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_BURSE) {
            String addwechatCoin = SPUtil.getString(UiUtil.getContext(), "key_addwechat_coin");
            String userCoin = SPUtil.getString(UiUtil.getContext(), "key_user_coin");
            if (!TextUtils.isEmpty(addwechatCoin)) {
                mAddwechat = DensityUtil.parseDouble(addwechatCoin);
                if (!TextUtils.isEmpty(userCoin)) {
                    mUserCoinNum = DensityUtil.parseDouble(userCoin);
                } else {
                    mUserCoinNum = 0;
                }
                if (mUserCoinNum >= mAddwechat) {
                    showMianCoinAmpleDialog();
                } else {
                    showMianCoinDialog();
                }
            }
        }

    }

    /**
     * @param i 1动态 6话题 7活动
     */
    private void start2Dynamic(int i) {
        Intent intent = new Intent(this, UserDynamicActivity.class);
        intent.putExtra("/auth/getAuthInfoByMemberId", mMemberId);
        intent.putExtra("type", i);
        startActivity(intent);
    }

    /**
     * Sends the like request with 1 as its second argument; showLikeResult handles the answer.
     */
    private void likedFin(int i) {
        mPresenter.setLike(mMemberId, i, this);
    }


    /**
     * 显示分享
     */
    private void showShareDialog() {
        ShareQqDialog builder = new ShareQqDialog(this).builder();
        builder.setDialogClickListener(new ShareQqDialog.DialogClickListener() {
            @Override
            public void shareFriend(int type) {
                if (type == 1) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (type == 2) {
                    // Share data comes with the profile, so before showNext has run this choice
                    // does nothing.
                    if (mShareInfo != null) {
                        UMMin umMin = new UMMin("http://wap.datingapp.example");
                        umMin.setThumb(new UMImage(UserInfoActivity.this, mShareInfo.getThumb()));
                        umMin.setTitle(mShareInfo.getTitle());
                        umMin.setDescription(mShareInfo.getDescription());
                        // Adds the viewer's id as an inviter parameter after an "&". For example,
                        // path "pages/u?id=5" for user 42 becomes "pages/u?id=5&inviter=42".
                        umMin.setPath(mShareInfo.getPath() + "&inviter=" + NetUtil.getUser());
                        umMin.setUserName(mShareInfo.getOriginalId());
                        new ShareAction(UserInfoActivity.this)
                                .withMedia(umMin)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .share();
                    }
                } else if (type == 3) {
                    share(SHARE_MEDIA.QQ);
                } else if (type == 4) {
                    share(SHARE_MEDIA.QZONE);
                }
            }
        });

        builder.show();
    }

    /**
     * Shares the profile's h5Path as a web page with title, thumbnail and description to the
     * chosen platform. The outcome toast comes from shareListener. It does nothing while
     * mShareInfo is null.
     */
    private void share(SHARE_MEDIA platfrom) {
        if (mShareInfo != null) {
            UMWeb web = new UMWeb(mShareInfo.h5Path);
            web.setTitle(mShareInfo.getTitle());
            web.setThumb(new UMImage(this, mShareInfo.getThumb()));
            web.setDescription(mShareInfo.getDescription());
            new ShareAction(this).setPlatform(platfrom).withMedia(web).setCallback(shareListener).share();
        }
    }

    /**
     * 显示举报 拉黑dialog
     */
    private void showRepoetDialog() {
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_report, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_report:
                            // ReportListActivity gets the member id and type 0 under the same
                            // extra keys this screen uses.
                            Intent intent = new Intent(UserInfoActivity.this, ReportListActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", mMemberId);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_block:
                            mPresenter.appendBlack(UserInfoActivity.this, mMemberId);
                            break;
                        case R.id.tv_share:
                            showShareDialog();
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mReportDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_report).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_share).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mReportDialog.setContentView(view);
            mReportDialog.show();
        } else {
            mReportDialog.show();
        }
    }

    @Override
    public void showNext(MemberInfoBean.ResultBean result) {

        if (result != null) {
            mResult = result;
            if (mMemberId == 1002) {
                mScrollService.setVisibility(View.VISIBLE);
                mScrollMatchMaker.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                mIvMenu.setVisibility(View.GONE);
                mLlBottomAddWx.setVisibility(View.GONE);
                mTvServiceIntroduction.setText(result.getIntroduction());
                // These counts are kept in fields so the service-page taps can refuse to open
                // empty lists.
                mTrendCount = mResult.getTrendCount();
                mTopicJoinCount = mResult.getTopicJoinCount();
                mActivityJoinCount = mResult.getActivityJoinCount();

                // Counts above 100 are shown as "100+". For example, 150 shows as "100+" and 100
                // shows as 100.
                mTvServiceDynamicCount.setText("动态" + (mTrendCount > 100 ? "100+" : mTrendCount));
                mTvServiceTopicCount.setText("话题" + (mTopicJoinCount > 100 ? "100+" : mTopicJoinCount));
                mTvServiceActiviCount.setText("活动" + (mActivityJoinCount > 100 ? "100+" : mActivityJoinCount));

            } else {
                // Matchmaker profiles hide the bottom bar and the menu. The phone and chat taps
                // read the number and info stored here.
                if (mResult.getMatchmaderInfo() != null) {
                    mScrollService.setVisibility(View.GONE);
                    mScrollMatchMaker.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.GONE);
                    mLlBottom.setVisibility(View.GONE);
                    mIvMenu.setVisibility(View.GONE);
                    mMatchmaderInfo = mResult.getMatchmaderInfo();
                    mTvMatchName.setText(mMatchmaderInfo.getNickname());
                    mMatchMakerMobile = mMatchmaderInfo.getMobile();
                    NetUtil.glideNoneImg(this, mMatchmaderInfo.getAvatar(), mIvMatchAvatar);

                } else {
                    mScrollService.setVisibility(View.GONE);
                    mScrollMatchMaker.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);
                    mIvMenu.setVisibility(View.VISIBLE);
                    // On one's own profile the whole bottom action bar is hidden.
                    if (mMemberId == DensityUtil.parseInt(NetUtil.getUser())) {
                        mLlBottom.setVisibility(View.GONE);
                    }

                    // Each badge shows the filled ("_s") or empty ("_n") icon according to its
                    // auth flag.
                    mIvReal.setImageResource(mResult.isIsRealnameAuth() ? R.drawable.ic_mine_real_s : R.drawable.ic_mine_real_n);
                    mIvCard.setImageResource(mResult.isIdentityCardAuth() ? R.drawable.ic_mine_card_s : R.drawable.ic_mine_card_n);
                    mIvEdu.setImageResource(mResult.isIsEducationAuth()? R.drawable.ic_mine_edu_s : R.drawable.ic_mine_edu_n);
                    mIvHouse.setImageResource(mResult.isHouseAuth() ? R.drawable.ic_mine_house_s : R.drawable.ic_mine_house_n);
                    // The state must be set before initBanner runs again, because that call picks
                    // the image loader from it.
                    mAvatarVerifyState = result.getAvatarVerifyState();


                    //设置照片
                    initBanner();
                    // The server list replaces whatever initBanner built from the Intent avatar.
                    mPhotos = result.getPhotos();
                    if (mPhotos == null) {
                        mPhotos = new ArrayList<>();
                    }
                    if (mPhotos.size() > 0) {
                        // The avatar is put in front unless the first photo already equals the
                        // avatar passed in. Only then is mUserAvatar replaced by the server
                        // avatar, with its query string removed, before the insert. For example,
                        // photos [p1, p2] with avatar A become [A, p1, p2] and the counter reads
                        // "1/3".
                        if (!TextUtils.equals(mPhotos.get(0), mUserAvatar)) {
                            mUserAvatar = result.getAvatar();
                            if (!TextUtils.isEmpty(mUserAvatar)) {
                                mUserAvatar = mUserAvatar.split("[?]")[0];
                            }
                            mPhotos.add(0, mUserAvatar);

                        }
                        mTvIndex.setVisibility(View.VISIBLE);
                        mTvIndex.setText("1/" + mPhotos.size());
                    } else {
                        // With no photos, only the server avatar is shown and the counter reads
                        // "1/1".
                        mPhotos.add(result.getAvatar());
                        mTvIndex.setText("1/" + mPhotos.size());
                        mTvIndex.setVisibility(View.VISIBLE);
                    }
                    mBanner.update(mPhotos);
                    //昵称
                    mTvName.setText(result.getNickname());
                    //城市和学历
                    String detail = "";
                    // The subtitle is the city, then a "." and the degree when present. For
                    // example, city "X" with degree "D" gives "X.D". With no city the text starts
                    // with the dot.
                    MemberInfoBean.ResultBean.AreaJsonBean areaJson = mResult.getAreaJson();
                    if (areaJson != null && !TextUtils.isEmpty(areaJson.getCityName())) {
                        detail = areaJson.getCityName();
                    }
                    if (!TextUtils.isEmpty(mResult.getDegreeDescription()))
                        detail = detail + "." + mResult.getDegreeDescription();
                    mTvDetail.setText(detail);
                    //年龄
                    mTvAge.setText("" + result.getAge());
                    mLikeGender = result.getGender();
                    // The viewer's gender comes from preferences, with 1 as the default. The like
                    // button is hidden when the genders match, and always for member 1007.
                    int myGender = SPUtil.getInt(this, "gender_key", 1);
                    if (mLikeGender == 1) {
                        // The selected state lets the age badge's drawable pick its look for
                        // gender 1; other values use the unselected look.
                        mLlAge.setSelected(true);
                        mIvGender.setImageResource(R.drawable.ic_boy_w);
                    } else {
                        mLlAge.setSelected(false);
                        mIvGender.setImageResource(R.drawable.ic_girl_w);
                    }
                    mLlAge.setVisibility(View.VISIBLE);
                    if (myGender == mLikeGender) {
                        mLlLike.setVisibility(View.GONE);
                    } else {
                        if (mMemberId == 1007) {
                            mLlLike.setVisibility(View.GONE);
                        } else {
                            mLlLike.setVisibility(View.VISIBLE);
                        }
                    }
                    // The like and follow icons are set from the profile here. Later taps update
                    // them through showLikeResult, showCare and dumpCare.
                    mIvIsLike.setImageResource(mResult.isLiked ? R.drawable.ic_islike_true : R.drawable.ic_islike_false);
                    mTvDynamic.setText("动态" + mResult.getTrendCount());
                    mTrendCount = mResult.getTrendCount();
                    // These four helpers read mResult, so they must run after it is assigned
                    // above.
                    showBasicInfo();
                    showTagInfo();
                    showInterest();
                    showGift();

                    // A frozen account always shows the ban text. With review state 2 and no
                    // freeze, the review warning shows. Otherwise the hint bar is hidden.
                    if (mAvatarVerifyState == 2) {
                        mLlAvatarAuth.setVisibility(View.VISIBLE);
                        if (result.isFrozen()) {
                            mTvHint.setText("该用户发布违规信息，已被平台封禁账号.");
                        } else {
                            mTvHint.setText("头像审核尚未通过,请注意辨别信息真伪.");
                        }

                    } else if (result.isFrozen()) {
                        mLlAvatarAuth.setVisibility(View.VISIBLE);
                        mTvHint.setText("该用户发布违规信息，已被平台封禁账号.");
                    } else {
                        mLlAvatarAuth.setVisibility(View.GONE);
                    }
                    String introduction = mResult.getIntroduction();
                    if (TextUtils.isEmpty(introduction)) {
                        mTvHeart.setText("所有遇见，都是为了邂逅真爱.");
                    } else {
                        mTvHeart.setText(introduction);
                    }
                    // Kept for the share sheet; both share paths do nothing while it is null.
                    mShareInfo = result.getShareInfo();
                    if (mResult.isCare) {
                        mIvImageView.setBackgroundResource(R.drawable.ygz_icon);
                    } else {
                        mIvImageView.setBackgroundResource(R.drawable.wgz_icon);
                    }

                    // Also hides add-wechat when the profile's id equals the id stored under
                    // "user_key".
                    String keyUser = SPUtil.getString(this,"user_key");
                    if (TextUtils.equals(keyUser,String.valueOf(mResult.getId()))) {
                        mLlBottomAddWx.setVisibility(View.GONE);
                    }


                    // For a frozen account, a dialog that cannot be dismissed covers the profile;
                    // its only ways out close the activity.
                    if (result.isFrozen()) {
                        showFrozenDialog();
                    }
                }
            }


        }
    }

    /**
     * 显示拉黑返回
     *
     * @param response
     */
    @Override
    public void showReportResult(BooleanBean response) {
        if (response.isResult()) {
            AppendBlackEvent appendBlackEvent = new AppendBlackEvent();
            appendBlackEvent.member = mMemberId;
            RxBus.get().post(appendBlackEvent);
            getShortToastByString("拉黑成功");
            mReportDialog.dismiss();
            onBackPressed();
        } else {
            getShortToastByString("拉黑失败");
        }
    }

    @Override
    public void showLikeResult(BooleanBean response) {
        if (response.isResult()) {
            if (mResult != null)
                mResult.isLiked = true;
            mIvIsLike.setImageResource(R.drawable.ic_islike_true);
            // isFinishing stops a dialog from being shown on an activity that is closing.
            if (TextUtils.equals("1", response.getRelatedId()) && !isFinishing()) {
                String avatar = SPUtil.getString(this, "acatar_user_key");
                if (mLikeDialog == null) {
                    mLikeDialog = new Dialog(this, R.style.Dialog_Fullscreen_Black);
                    View view = getLayoutInflater().inflate(R.layout.dialog_like_back, null);
                    View.OnClickListener onClickListener = v -> {
                        switch (v.getId()) {
                            case R.id.tv_dismiss:
                                mLikeDialog.dismiss();
                                break;
                        }
                    };
                    mRvMan = (RoundView) view.findViewById(R.id.rv_man);
                    mRvWoman = (RoundView) view.findViewById(R.id.rv_woman);
                    view.findViewById(R.id.tv_dismiss).setOnClickListener(onClickListener);
                    // With gender 1 the viewer's stored avatar goes in the woman circle and the
                    // member's in the man circle; any other gender swaps them. The reuse branch
                    // below places them the same way.
                    if (mLikeGender == 1) {
                        NetUtil.glideNoneImg180(this, avatar, mRvWoman);
                        NetUtil.glideNoneImg180(this, mUserAvatar, mRvMan);
                    } else {
                        NetUtil.glideNoneImg180(this, avatar, mRvMan);
                        NetUtil.glideNoneImg180(this, mUserAvatar, mRvWoman);
                    }
                    mLikeDialog.setContentView(view);
                    mLikeDialog.show();
                } else {
                    if (mLikeGender == 1) {
                        NetUtil.glideNoneImg180(this, avatar, mRvWoman);
                        NetUtil.glideNoneImg180(this, mUserAvatar, mRvMan);
                    } else {
                        NetUtil.glideNoneImg180(this, avatar, mRvMan);
                        NetUtil.glideNoneImg180(this, mUserAvatar, mRvWoman);
                    }
                    mLikeDialog.show();
                }
            } else {
                getShortToastByString("心动啦~");
            }

            // Only launches with type 2 post the LikeEvent on EventBus.
            if (mType == 2) {
                LikeEvent likeEvent = new LikeEvent();
                likeEvent.memberId = mMemberId;
                EventBus.getDefault().post(likeEvent);
            }
        }
    }

    /**
     * 交换微信返回
     */
    @Override
    public void addWxResult() {
        MobclickAgent.onEvent(this, "BuyWechat");
        if (mFreeExchangeWechat > 0) {
            mFreeExchangeWechat--;
            SPUtil.putInt(this, "key_add_wechat_num", mFreeExchangeWechat);
            BaseDialog addWechatDialog = new BaseDialog(this, Gravity.CENTER, R.layout.dialog_add_wechat_num, new int[]{R.id.tv_add_wechat_num, R.id.tv_commit, R.id.iv_cancel});
            addWechatDialog.setDialogClickListener(new BaseDialog.DialogClickListener() {
                @Override
                public void DialogClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_commit:
                            addWechatDialog.cancle();
                            break;
                        case R.id.iv_cancel:
                            addWechatDialog.cancle();
                            break;
                    }

                }
            });
            addWechatDialog.builder().show();
            addWechatDialog.setTextViewContent(R.id.tv_add_wechat_num, "" + mFreeExchangeWechat);
        } else {
            // mUserCoinNum and mAddwechat hold the values read on the last add-wechat tap or the
            // last return from BurseActivity.
            double coin = mUserCoinNum - mAddwechat;
            SPUtil.putString(UiUtil.getContext(), "key_user_coin", DensityUtil.doubleTrans2(coin));
        }
    }

    /**
     * 显示动态列表
     *
     * @param response
     */
    @Override
    public void showDynamicList(MemberDynamicBean response) {
        mDynamicResult = response.getResult();
        mDyanmicTotalCount = response.getTotalCount();
        mDynamicListAdapter.setNewData(mDynamicResult);
        if (mDynamicListAdapter.getData().size() >= mDyanmicTotalCount) {
            mDynamicListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void moreDynamicList(MemberDynamicBean response) {
        List<MemberDynamicBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // New items are added through the adapter, so it sees them and refreshes. An
            // empty or null page ends loading.
            mDynamicListAdapter.addData(result);
            mDynamicListAdapter.loadMoreComplete();
        } else {
            mDynamicListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showCare(BooleanBean isCare) {
        if (mResult != null)
            mResult.isCare = true;
        if (isCare.isResult()) {
            mIvImageView.setBackgroundResource(R.drawable.ygz_icon);
        }
    }

    @Override
    public void dumpCare(BooleanBean isCare) {
        if (mResult != null)
            mResult.isCare = false;
        if (isCare.isResult()) {
            mIvImageView.setBackgroundResource(R.drawable.wgz_icon);
        }
    }

    @Override
    public void showSendGiftResult(GiftPresentBean response) {
        GiftPresentBean.ResultBean result = response.getResult();
        if (result != null) {
            getShortToastByString("礼物已送出");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    /**
     * 显示兴趣
     */
    private void showInterest() {
        List<ModifyHobbiesBean> interest = mResult.getInterest();
        if (interest != null && interest.size() > 0) {
            mRlHobbies.setVisibility(View.VISIBLE);
            mUserHobbiesAdapter.setNewData(interest);
        } else {
            mRlHobbies.setVisibility(View.GONE);
        }
    }

    /**
     * 显示礼物
     */
    private void showGift() {
        List<MemberInfoBean.ResultBean.ReceiveGiftListBean> receiveGiftList = mResult.getReceiveGiftList();
        if (receiveGiftList != null && receiveGiftList.size() > 0) {
            mRvGifts.setVisibility(View.VISIBLE);
            mLlGiftsNone.setVisibility(View.GONE);
            mUserGiftsAdapter.setNewData(receiveGiftList);
        } else {
            mRvGifts.setVisibility(View.GONE);
            mLlGiftsNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示标签
     */
    private void showTagInfo() {
        String tags = mResult.getTags();
        if (!TextUtils.isEmpty(tags)) {
            mRlTag.setVisibility(View.VISIBLE);
            String[] split = tags.split(",");
            mLvMine.setLabels(Arrays.asList(split));
        } else {
            mRlTag.setVisibility(View.GONE);
        }
    }

    /**
     * 显示基础信息
     */
    private void showBasicInfo() {
        ArrayList<String> arrayList = new ArrayList<>();
        //身高体重
        if (mResult.getHeight() != 0)
            arrayList.add(mResult.getHeight() + "cm");
        if (mResult.getWeight() != 0)
            arrayList.add(mResult.getWeight() + "kg");
        //地址
        MemberInfoBean.ResultBean.AreaJsonBean areaJson = mResult.getAreaJson();
        // A location label is built only when a province is set. If the city equals the province,
        // the city is left out. For example, P/P/C gives "P-C", P/X/C gives "P-X-C", and P with no
        // city gives "P".
        if (areaJson != null && !TextUtils.isEmpty(areaJson.getProvinceName())) {
            if (TextUtils.isEmpty(areaJson.getCityName())) {
                arrayList.add("现居:" + areaJson.getProvinceName());
            } else {
                if (TextUtils.isEmpty(areaJson.getCountyName())) {
                    if (TextUtils.equals(areaJson.getProvinceName(), areaJson.getCityName())) {
                        arrayList.add("现居:" + areaJson.getProvinceName());
                    } else {
                        arrayList.add("现居:" + areaJson.getProvinceName() + "-" + areaJson.getCityName());
                    }
                } else {
                    if (TextUtils.equals(areaJson.getProvinceName(), areaJson.getCityName())) {
                        arrayList.add("现居:" + areaJson.getProvinceName() + "-" + areaJson.getCountyName());
                    } else {
                        arrayList.add("现居:" + areaJson.getProvinceName() + "-" + areaJson.getCityName() + "-" + areaJson.getCountyName());
                    }
                }
            }
        }
        //属相
        if (!TextUtils.isEmpty(mResult.getAnimal())) {
            arrayList.add("属" + mResult.getAnimal());
        }
        //学历
        if (!TextUtils.isEmpty(mResult.getDegreeDescription()))
            arrayList.add(mResult.getDegreeDescription());
        //职业
        if (!TextUtils.isEmpty(mResult.getProfession()))
            arrayList.add(mResult.getProfession());
        //籍贯
        MemberInfoBean.ResultBean.AreaJsonBean birthAreaJson = mResult.getBirthAreaJson();
        // The birthplace uses the same rules as the current location above, with a different
        // prefix.
        if (birthAreaJson != null && !TextUtils.isEmpty(birthAreaJson.getProvinceName())) {
            if (TextUtils.isEmpty(birthAreaJson.getCityName())) {
                arrayList.add("籍贯:" + birthAreaJson.getProvinceName());
            } else {
                if (TextUtils.isEmpty(birthAreaJson.getCountyName())) {
                    if (TextUtils.equals(birthAreaJson.getProvinceName(), birthAreaJson.getCityName())) {
                        arrayList.add("籍贯:" + birthAreaJson.getProvinceName());
                    } else {
                        arrayList.add("籍贯:" + birthAreaJson.getProvinceName() + "-" + birthAreaJson.getCityName());
                    }
                } else {
                    if (TextUtils.equals(birthAreaJson.getProvinceName(), birthAreaJson.getCityName())) {
                        arrayList.add("籍贯:" + birthAreaJson.getProvinceName() + "-" + birthAreaJson.getCountyName());
                    } else {
                        arrayList.add("籍贯:" + birthAreaJson.getProvinceName() + "-" + birthAreaJson.getCityName() + "-" + birthAreaJson.getCountyName());
                    }
                }
            }
        }
        //月收入
        int maxIncome = mResult.getMaxIncome();
        int minIncome = mResult.getMinIncome();
        // A max of 2000 means "2000 and below" and a min of 50000 means "50000 and above". Any
        // other nonzero min shows a range; for example, 5000 and 8000 give "5000-8000元/月". A min
        // of 0 outside those two cases adds no income label.
        if (maxIncome == 2000) {
            arrayList.add(maxIncome + "以下");
        } else if (minIncome == 50000) {
            arrayList.add(minIncome + "以上");
        } else if (minIncome != 0)
            arrayList.add(minIncome + "-" + maxIncome + "元/月");
        //婚姻状况
        if (!TextUtils.isEmpty(mResult.getMaritalStatus()))
            arrayList.add(mResult.getMaritalStatus());
        //家中排行
        if (!TextUtils.isEmpty(mResult.getBirthOrder())) {
            // Only the exact only-child string stands alone; every other value gets the
            // birth-order prefix.
            if (TextUtils.equals("独生子女", mResult.getBirthOrder())) {
                arrayList.add("独生子女");
            } else {
                arrayList.add("家中排行:" + mResult.getBirthOrder());
            }
        }
        //宗教信仰
        if (!TextUtils.isEmpty(mResult.getReligiousBelief()))
            arrayList.add(mResult.getReligiousBelief());
        //作息习惯
        if (!TextUtils.isEmpty(mResult.getWorkAndRest()))
            arrayList.add("作息习惯:" + mResult.getWorkAndRest());
        //买房
        if (!TextUtils.isEmpty(mResult.getHousePurchaseStatus()))
            arrayList.add(mResult.getHousePurchaseStatus());
        //买车
        if (!TextUtils.isEmpty(mResult.getCarPurchaseStatus()))
            arrayList.add(mResult.getCarPurchaseStatus());

        //抽烟习惯
        if (!TextUtils.isEmpty(mResult.getIsSmoking()))
            arrayList.add(mResult.getIsSmoking());
        //喝酒习惯
        if (!TextUtils.isEmpty(mResult.getIsDrinking()))
            arrayList.add(mResult.getIsDrinking());
        //运动习惯
        if (!TextUtils.isEmpty(mResult.getExerciseHabit()))
            arrayList.add(mResult.getExerciseHabit());
        //是否养宠物
        if (!TextUtils.isEmpty(mResult.getIsLikePet()))
            arrayList.add("宠物:" + mResult.getIsLikePet());

        //婚后是否要小孩
        if (!TextUtils.isEmpty(mResult.getIsPlanBearBaby()))
            arrayList.add("婚后" + mResult.getIsPlanBearBaby() + "要小孩");
        //结婚计划
        if (!TextUtils.isEmpty(mResult.getMarriagePlan()))
            arrayList.add("结婚计划:" + mResult.getMarriagePlan());
        //婚后是否与父母同住
        if (!TextUtils.isEmpty(mResult.getParentsLiveTogether()))
            arrayList.add("婚后" + mResult.getParentsLiveTogether() + "与父母同住");
        // Replaces all labels at once with the list built above.
        mLvBasic.setLabels(arrayList);
    }

    /**
     * 显示大图
     *
     * @param position 当前显示的图片位置
     */
    private void showPhotoDialog(int position) {
        List<String> data = mPhotos;
        // With no photos the viewer is not opened.
        if (data == null || data.size() == 0) return;
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
            // Tapping the pager closes the viewer.
            View.OnClickListener onClickListener = v -> {
                mPhotoDialog.dismiss();
            };
            view.findViewById(R.id.iv_delete).setVisibility(View.GONE);
            mViewpager = (ViewPagerFixed) view.findViewById(R.id.viewpager);
            mTvPosition = (TextView) view.findViewById(R.id.tv_position);
            mBigPicAdapter = new BigPicAdapter((ArrayList<String>) data, mAvatarVerifyState);
            mViewpager.setOnClickListener(onClickListener);
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The counter is 1-based. For example, page 0 of 4 reads "1/4".
                    mTvPosition.setText((position + 1) + "/" + data.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mTvPosition.setText((position + 1) + "/" + data.size());
            mViewpager.setAdapter(mBigPicAdapter);
            // A negative position starts at the first photo. The reuse branch below does the same.
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            mViewpager.setCurrentItem(position >= 0 ? position : 0);
            mTvPosition.setText((position + 1) + "/" + data.size());
            mPhotoDialog.show();
        }
    }

    /**
     * agree dialog
     */
    private Dialog mAgreeDialog;
    /**
     * Wechat price and the viewer's coin balance, parsed from preference strings on each
     * add-wechat attempt. The dialogs and addWxResult read them.
     */
    private double mAddwechat;
    private TextView mCoinneed;
    private TextView mCoinhave;
    private double mUserCoinNum;
    private Dialog mMianCoinDialog;
    private Dialog mMianCoinAmpleDialog;
    private TextView mCoinhaveAmple;
    private TextView mCoinneedAmple;
    private Dialog mFrozenDialog;

    public void showAgreeDialog() {
        if (mAgreeDialog == null) {
            mAgreeDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_agree_wechat, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        mAgreeDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mAgreeDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mAgreeDialog.setContentView(view);
            mAgreeDialog.show();
        } else {
            mAgreeDialog.show();
        }
    }

    /**
     * Shown when the balance is below the price. Commit opens BurseActivity for a result, so
     * onActivityResult can check again. The price and balance texts are set on every call because
     * the values may have changed since the dialog was built.
     */
    public void showMianCoinDialog() {
        if (mMianCoinDialog == null) {
            mMianCoinDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_add_wechat, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        Intent intent = new Intent(this, BurseActivity.class);
                        startActivityForResult(intent, START_BURSE);
                        mMianCoinDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mMianCoinDialog.dismiss();
                        break;
                }
            };
            mCoinhave = (TextView) view.findViewById(R.id.tv_coin_have);
            mCoinneed = (TextView) view.findViewById(R.id.tv_coin_need);
            mCoinneed.setText("加微信需要" + DensityUtil.doubleTrans2(mAddwechat) + "面面币");
            mCoinhave.setText("" + DensityUtil.doubleTrans2(mUserCoinNum));
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mMianCoinDialog.setContentView(view);
            mMianCoinDialog.show();
        } else {
            mCoinneed.setText("加微信需要" + DensityUtil.doubleTrans2(mAddwechat) + "面面币");
            mCoinhave.setText("" + DensityUtil.doubleTrans2(mUserCoinNum));
            mMianCoinDialog.show();
        }
    }

    /**
     * Shown when the balance covers the price. Commit sends the exchange request, and addWxResult
     * then takes the price off the stored balance. Texts are refreshed on every call, as in the
     * dialog above.
     */
    public void showMianCoinAmpleDialog() {
        if (mMianCoinAmpleDialog == null) {
            mMianCoinAmpleDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_add_wechat_ample, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        mPresenter.addMemberWechat(mMemberId, UserInfoActivity.this);
                        mMianCoinAmpleDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mMianCoinAmpleDialog.dismiss();
                        break;
                }
            };
            mCoinhaveAmple = (TextView) view.findViewById(R.id.tv_coin_have);
            mCoinneedAmple = (TextView) view.findViewById(R.id.tv_coin_need);
            mCoinneedAmple.setText("加微信需要" + DensityUtil.doubleTrans2(mAddwechat) + "面面币");
            mCoinhaveAmple.setText("" + DensityUtil.doubleTrans2(mUserCoinNum));
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mMianCoinAmpleDialog.setContentView(view);
            mMianCoinAmpleDialog.show();
        } else {
            mCoinneedAmple.setText("加微信需要" + DensityUtil.doubleTrans2(mAddwechat) + "面面币");
            mCoinhaveAmple.setText("" + DensityUtil.doubleTrans2(mUserCoinNum));
            mMianCoinAmpleDialog.show();
        }
    }

    /**
     * The dialog is built and shown only on the first call, when it is still null. It cannot be
     * cancelled. The button and any key, back included, close the activity, so the blocked profile
     * cannot stay on screen.
     */
    private void showFrozenDialog() {
        if (!(mFrozenDialog != null && mFrozenDialog.isShowing())) {
            if (mFrozenDialog == null) {
                mFrozenDialog = new Dialog(this, R.style.SrcbDialog);
                View view = getLayoutInflater().inflate(R.layout.dialog_frozen_out_user, null);
                View.OnClickListener listener = v -> {
                    switch (v.getId()) {
                        case R.id.tv_cencel:
                            finish();
                            break;
                    }
                };
                view.findViewById(R.id.tv_cencel).setOnClickListener(listener);
                mFrozenDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes every key event, so no key reaches the dialog's
                        // own handling.
                        finish();
                        return true;
                    }
                });
                mFrozenDialog.setContentView(view);
                mFrozenDialog.setCancelable(false);
                mFrozenDialog.show();
            }
        }
    }

    private TextView mVipDialogHint;
    private TextView mTv_vip_title;

    /**
     * Type 1 shows the text about a member who takes messages only from VIPs; any other type shows
     * the VIP-only feature text. The dialog is built once, but its texts are set on every call.
     * Both commit and the underlined link open VipDredgeActivity.
     */
    public void showVipDialog(int type) {
        if (mVipDialog == null) {
            mVipDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        Intent intent = new Intent(this, VipDredgeActivity.class);
                        startActivity(intent);
                        mVipDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_knowvip:
                        VipDredgeActivity.startActivity(this);
                        mVipDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            TextView tv_knowvip = (TextView) view.findViewById(R.id.tv_knowvip);
            // Gives the link text an underline through its Paint flags.
            tv_knowvip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_knowvip.setOnClickListener(listener);
            mTv_vip_title = (TextView) view.findViewById(R.id.tv_vip_title);
            mVipDialogHint = (TextView) view.findViewById(R.id.tv_hint);
            if (type == 1) {
                mTv_vip_title.setText("该用户设置了仅接收VIP会员消息");
                mVipDialogHint.setText("开启VIP无障碍聊天");
            } else {
                mTv_vip_title.setText("该功能仅对VIP诚信会员开放");
                mVipDialogHint.setText("您还不是VIP诚信会员");
            }

            mVipDialog.setContentView(view);
            mVipDialog.show();
        } else {
            if (type == 1) {
                mTv_vip_title.setText("该用户设置了仅接收VIP会员消息");
                mVipDialogHint.setText("开启VIP无障碍聊天");
            } else {
                mTv_vip_title.setText("该功能仅对VIP诚信会员开放");
                mVipDialogHint.setText("您还不是VIP诚信会员");
            }
            mVipDialog.show();
        }
    }
    /**
     * Shows the real-name prompt. Confirm opens RealNameAuthActivity, and cancel only closes it.
     */
    private void buildRealNameDialog() {
        RealNameAuthDialog dialog = new RealNameAuthDialog(this).builder();
        dialog.show();
        dialog.setDialogClickListener(new RealNameAuthDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                RealNameAuthActivity.startActivity(UserInfoActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
