/*
 * Runs a one-to-one chat screen with the peer whose id arrives as an intent extra, drawing
 * messages from a ChatPresenter through a ChatAdapter and receiving results through the ChatView
 * callbacks. init wires the widgets, creates the presenter and starts both the first history load
 * and the related-info request. showMessage(List) prepends history pages, showMessage(TIMMessage)
 * appends live messages, and showRelatedInfo applies server flags such as chat-card counts, gift
 * state and reminder state. These callbacks share messageList and several one-shot flags and may
 * arrive in either order, so each prompt row is guarded so that it is added only once. The rest
 * builds cached dialogs for gifts, chat cards, VIP, maps and publishing, while RxBus subscriptions
 * carry outgoing messages, gift receipts and block events.
 */
package com.selvitec.project.mmy.module.chat;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AgreeWechatDialog;
import com.selvitec.project.mmy.dialog.ChatGiftDialog;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.dialog.VipOverDialog;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.ChatFunctionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.event.AppendBlackEvent;
import com.selvitec.project.mmy.module.addwx.WriteWechatActivity;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailBean;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.appoint.film.SelectFilmActivity;
import com.selvitec.project.mmy.module.appoint.tour.SelectTourActivity;
import com.selvitec.project.mmy.module.appoint.yd.SelectYundongActivity;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.home.square.PublishDynamicActivity;
import com.selvitec.project.mmy.module.home.square.RecordVideoActivity;
import com.selvitec.project.mmy.module.user.BigPicActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.tim.ChatAdapter;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.tim.model.MyMessage;
import com.selvitec.project.mmy.tim.model.TextMessage;
import com.selvitec.project.mmy.tim.presenter.ChatPresenter;
import com.selvitec.project.mmy.tim.presenter.ChatView;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.EmotionInputDetector;
import com.selvitec.project.mmy.wight.RoundView;
import com.selvitec.project.mmy.wight.StateButton;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the ChatView for its own ChatPresenter, so most state changes come in through the
 * overridden callbacks below rather than from direct calls.
 */
public class ChatActivity extends BaseActivity implements ChatView {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    /**
     * Banner that showRelatedInfo shows on its first response when the peer is not real-name
     * authenticated and hides otherwise.
     */
    @BindView(R.id.ll_message_real_auth)
    LinearLayout mLlMessageRealAuth;
    /**
     * Kept INVISIBLE from getContactUserInfo until showRelatedInfo runs, so messages and lock
     * state appear together.
     */
    @BindView(R.id.chat_list)
    RecyclerView mChatList;
    @BindView(R.id.emotion_button)
    ImageView mEmotionButton;
    @BindView(R.id.gift_button)
    ImageView mGiftButton;
    @BindView(R.id.emotion_send)
    StateButton mEmotionSend;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.iv_user_icon)
    AppCompatImageView mIvUserIcon;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    /**
     * Pull-to-refresh loads an older history page; showMessage(List) turns the spinner off when a
     * page arrives.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    /**
     * Private-appointment banner; once the user taps cancel it stays hidden for the life of this
     * activity, even when related info is refreshed.
     */
    @BindView(R.id.ll_top_content)
    LinearLayout ll_top_content;
    @BindView(R.id.rv_appointment_avatar)
    RoundView mRvAppointmentAvatar;
    @BindView(R.id.tv_appointment_yue)
    TextView mTvAppointmentYue;
    @BindView(R.id.ll_appointment_cancel)
    LinearLayout mLlAppointmentCancel;
    @BindView(R.id.tv_top_appointment_title)
    TextView mTvTopAppointmentTitle;
    @BindView(R.id.tv_top_appointment_content)
    TextView mTvTopAppointmentContent;
    @BindView(R.id.ll_top_title)
    LinearLayout ll_top_title;

    /**
     * Created in init for a C2C conversation with mSessionId and stopped in onDestroy; every
     * network and message operation in this class goes through it.
     */
    private ChatPresenter presenter;
    private ChatEmotionFragment chatEmotionFragment;
    /**
     * Built in initWidget and used right after in init, so initWidget must run before the setTitle
     * call there.
     */
    private EmotionInputDetector mDetector;
    private ArrayList<Fragment> fragments;
    private CommonFragmentPagerAdapter adapter;
    private ChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Peer id read from EXTRA_SESSION_ID; it is passed to Integer.parseInt and
     * DensityUtil.parseInt in several places, so it is expected to be numeric.
     */
    private String mSessionId;
    /**
     * Despite its name, true means the first history page has not been drawn yet: set before
     * presenter.start and cleared by the first showMessage(List), which picks the first-load
     * branch.
     */
    private boolean firstLoadComplete;
    private TIMMessage mLastMessage;
    /**
     * Same list instance handed to ChatAdapter, so changes here only show after a notify call. It
     * holds real messages (messageType 0) plus MyMessage prompt rows: 1 is the gift prompt, 3 is
     * the SMS reminder, and rows of type 2 are removed when a type 29 reply arrives.
     */
    private List<Message> messageList = new ArrayList<>();
    private GiftListBean mGiftList;
    private String mTitleStr;
    private String mFaceUrl;
    // 聊天卡数量
    private int mChatCardAmount;
    // 是否领取了开场卡
    private boolean mIsGetBeginCard;
    /**
     * Each dialog is built on first use and then reused; its listeners read fields at click time,
     * so they always see current values.
     */
    private Dialog mBeginDialog, mGetDialog, mOverDialog, mPublishDialog, mGiftDialog, mPublishAppointmentDialog;
    private Dialog mGiftCoinDialog;
    /**
     * Task-card flags from related info; showCardOverDialog walks them in order share, evaluate,
     * trend, appointment to choose the offered task.
     */
    private boolean mIsGetEvaluateCard, mIsGetTrendCard, mIsGetAppointmentCard, mIsChatNotice;
    // 是否领取分享卡，是否真人认证，异性是否真人认证，是否收到过异性消息，是否发送过短信提醒
    private boolean mIsGetShareCard, mIsRealnameAuth, mFromMemberRealnameAuth, mThatMemberReplyed, mIsSendMobileMessageRemind;
    // 卡片分享状态
    private int mCardShare, mCoin, mGiftId, mAuthType;
    // 是否收到礼物
    private boolean mHaveReceiveGift;
    private String mAvatar, mCoinProductDescription;
    // 地址信息
    private double mLatitude, mLongitude;
    /**
     * Views inside the cached gift confirm dialog, kept so each reuse can refill icon and text for
     * the newly chosen gift.
     */
    private ImageView mDialogIvGift;
    private TextView mDialogTvGift, mTvShare;
    // 分享详情图
    private String mShareImg;
    /**
     * Exchange price read as a string from preferences in addWechat; addWxResult subtracts it from
     * mCoin after a paid exchange.
     */
    private String mAddwechatCoin;
    /**
     * Decided in addWechat and read in addWxResult to pick between using up a free exchange and
     * charging coins.
     */
    private boolean mFreeAddWechat;
    private BottomSheetDialog mMapDialog;
    /**
     * Related info is requested again on restart and after card actions; this flag keeps the gift
     * list load, auth banner and reminder row check to the first response only.
     */
    private boolean ifFirstLoad;

    /**
     * Used both as the permission request code and the request code for starting
     * RecordVideoActivity.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    /**
     * Of these keys, this class reads back only EXTRA_SESSION_ID; navToChat writes the others.
     */
    private static final String EXTRA_SESSION_ID = "session_id";
    private static final String EXTRA_DATE_ID = "date_id";
    private static final String EXTRA_ATTEND_ID = "attend_id";
    private static final String EXTRA_APPOINTMENT_STATE = "appointment_state";
    private static final String EXTRA_START_IN = "start_in";
    /**
     * Latest related-info result; it stays null until the first response, and showMessage(List)
     * checks that before adding the reminder row.
     */
    private MsgRelInfoBean.ResultBean mResultBean;
    /**
     * Posted with a delay from getContactUserInfo (500 ms) and after each live message (1000 ms)
     * so messages are marked read once the screen has shown them.
     */
    Runnable readRun = new Runnable() {
        @Override
        public void run() {
            //设置已读
            presenter.readMessages();
        }
    };
    /**
     * One-shot guard for the SMS reminder row (messageType 3); set when the 30 s timer starts or
     * the row is added directly.
     */
    private boolean mIsAddNote = false;
    /**
     * One-shot guard for the gift prompt row (messageType 1).
     */
    private boolean mIsAddGift = false;
    // 私密约会提示
    private MsgRelInfoBean.ResultBean.PrivateMeetAppointmentInfoBean mPrivateMeetAppointmentInfo;
    // 顶部约会提示开启关闭
    private boolean mIsTopAppointmentHide = false;
    /**
     * One-shot 30 s countdown with 1 s ticks that only log. Example: a message shows at t=0 with
     * no peer reply, so the timer starts; if a peer message arrives at t=10 s, mThatMemberReplyed
     * turns true and onFinish adds nothing.
     */
    CountDownTimer timer = new CountDownTimer(30000, 1000) {
        //倒计时
        @Override
        public void onTick(long millisUntilFinished) {
            LogUtils.e(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            //建立会话后30秒内对方未回复时，添加短信提醒
            if (messageList != null && messageList.size() > 0 && !mIsAddNote && !mThatMemberReplyed && !mIsSendMobileMessageRemind) {
                // The reminder row is appended at the end of the list, below the newest message.
                Message mMessage = new MyMessage();
                mMessage.messageType = 3;
                messageList.add(mMessage);
                chatAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ChatActivity.this.getShortToastByString("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ChatActivity.this.getShortToastByString("取消了");
        }
    };

    /**
     * 打开聊天页面
     */
    public static void navToChat(Context context, String identify, TIMConversationType type) {
        navToChat(context, identify, 0, 0);
    }

    /**
     * Writes no attend id or appointment state, so those extras are absent from the intent.
     */
    public static void navToChat(Context context, String identify, int dateId, int startin) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, identify);
        intent.putExtra(EXTRA_DATE_ID, dateId);
        intent.putExtra(EXTRA_START_IN, startin);
        context.startActivity(intent);
    }

    public static void navToChat(Context context, String identify, int dateId, int attendId, int appointmentState, int startin) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, identify);
        intent.putExtra(EXTRA_DATE_ID, dateId);
        intent.putExtra(EXTRA_ATTEND_ID, attendId);
        intent.putExtra(EXTRA_APPOINTMENT_STATE, appointmentState);
        intent.putExtra(EXTRA_START_IN, startin);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        RxBus.get().register(this);
        showProgress();
        ifFirstLoad = true;
        mSessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        mAvatar = SPUtil.getString(this, "acatar_user_key");
        initWidget();
        presenter = new ChatPresenter(this, mSessionId, TIMConversationType.C2C);
        getContactUserInfo();
        String name = SPUtil.getString(this, "key_user_name");
        // Falls back to the fixed title "好友" when no stored name exists; the same fallback is used
        // for the detector.
        presenter.setTitle(TextUtils.isEmpty(name) ? "好友" : name);
        mDetector.setTitle(TextUtils.isEmpty(name) ? "好友" : name);
        mAuthType = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //防止键盘顶乱布局
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(mEditText);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.readMessages();
        presenter.getMessageRelatedInfo(mSessionId, this);
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        chatAdapter = new ChatAdapter(this, messageList, mAvatar);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatList.setLayoutManager(layoutManager);
        mChatList.setAdapter(chatAdapter);

        //软键盘收起
        mChatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Uses the oldest row (index 0) as the anchor for fetching the page before it; with an
        // empty list or a null first row it asks for the latest page with a null anchor.
        mSrlRefresh.setOnRefreshListener(() -> {
            if (messageList.size() > 0 && messageList.get(0) != null) {
                presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
            } else {
                presenter.getMessage(null);
            }
        });

        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mRlContent)
                .bindToEditText(mEditText)
                .bindToEmotionButton(mEmotionButton)
                .bindToGiftButton(mGiftButton)
                .bindToSendButton(mEmotionSend)
                .build();
        // item子控件的点击
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.chat_header:
                        //用户头像，自己的进个人中心，对方的进资料页
                        Message msg = (Message) chatAdapter.getData().get(position);
                        if (msg.isSelf()) {
                            Intent intent = new Intent(ChatActivity.this, UserCenterActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ChatActivity.this, UserInfoActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", Integer.parseInt(mSessionId));
                            intent.putExtra("AVATAR", mFaceUrl);
                            startActivity(intent);
                        }
                        break;
                    case R.id.chat_content_image:
                        //图片查看
                        showBitPhoto(position);
                        break;
                    case R.id.layout_chat_left_video:
                    case R.id.layout_chat_right_video:
                        //视频，跳转到视频详情页面
                        TIMMessage video = ((Message) chatAdapter.getData().get(position)).getMessage();
                        TIMCustomElem video_elem = (TIMCustomElem) video.getElement(0);
                        String video_string = new String(video_elem.getExt());
                        ImageMessageElem video_bean = GsonUtil.getGsonInstance().fromJson(video_string, new TypeToken<ImageMessageElem>() {
                        }.getType());
                        VideoDetailActivity.startActivity(ChatActivity.this, video_bean.videoId, 0);
                        break;
                    case R.id.layout_chat_left_article:
                    case R.id.layout_chat_right_article:
                        //文章详情
                        TIMMessage article = ((Message) chatAdapter.getData().get(position)).getMessage();
                        TIMCustomElem article_elem = (TIMCustomElem) article.getElement(0);
                        String article_string = new String(article_elem.getExt());
                        ImageMessageElem article_bean = GsonUtil.getGsonInstance().fromJson(article_string, new TypeToken<ImageMessageElem>() {
                        }.getType());
                        ArticleDetailActivity.startActivity(ChatActivity.this, article_bean.articleId);
                        break;
                    // Appointment card: opens that appointment's detail with the peer id as
                    // context.
                    case R.id.ll_appoint_member:
                        TIMMessage member = ((Message) chatAdapter.getData().get(position)).getMessage();
                        TIMCustomElem member_elem = (TIMCustomElem) member.getElement(0);
                        String member_string = new String(member_elem.getExt());
                        ImageMessageElem member_bean = GsonUtil.getGsonInstance().fromJson(member_string, new TypeToken<ImageMessageElem>() {
                        }.getType());
                        AppointmentDetailActivity.startActivity(ChatActivity.this, member_bean.appointmentId, mSessionId);
                        break;
                    // Tapping a locked message with zero cards opens the card-over dialog;
                    // otherwise one card is spent on that message, keyed by its timestamp as a
                    // string, which matches the entries of the unlocked-stamp list that
                    // showRelatedInfo builds.
                    case R.id.ll_lock_message:
                        if (mChatCardAmount == 0) {
                            // 用尽弹框
                            showCardOverDialog();
                        } else {
                            Message messageTrue = (Message) chatAdapter.getData().get(position);
                            presenter.useChatCard(mSessionId, String.valueOf(messageTrue.getMessage().timestamp()), ChatActivity.this);
                        }
                        break;
                    case R.id.tv_give_gift:
                        //赠送礼物
                        showGiftDialog();
                        break;
                    case R.id.tv_gift_charm:
                        //进入个人中心
                        UserCenterActivity.startActivity(ChatActivity.this);
                        break;
                    case R.id.tv_send_note:
                        //发短信通知对方
                        boolean mIsVip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false);
                        if (!mIsVip) {
                            showVipDialog();
                        } else {
                            if (!mIsSendMobileMessageRemind) {
                                presenter.sendMemberMobile(mSessionId, ChatActivity.this);
                            } else {
                                ChatActivity.this.getShortToastByString("已经发送过短信啦~");
                            }
                        }
                        break;
                }
            }
        });
        // 真心话大冒险的问题回复
        chatAdapter.setOnTrueClick(new ChatAdapter.onTrueClick() {
            @Override
            public void click(String question) {
                TIMMessage message = new TIMMessage();
                //添加文本内容
                TIMTextElem elem = new TIMTextElem();
                elem.setText(question);
                if (message.addElement(elem) != 0) {
                    LogUtils.d("addElement failed");
                } else {
                    presenter.sendMessage(message);
                }
            }
        });

        /*** 以下为功能界面viewPager**/
        fragments = new ArrayList<>();
        // 聊天表情
        chatEmotionFragment = new ChatEmotionFragment();
        //功能界面
        ChatFunctionFragment chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatEmotionFragment);
        fragments.add(chatFunctionFragment);

        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);
        //防止键盘顶乱布局
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(mEditText);
    }

    /**
     * 获取用户信息
     */
    private void getContactUserInfo() {
        UiUtil.postDelay(readRun, 500);
        mChatList.setVisibility(View.INVISIBLE);
        presenter.showMessageName(mSessionId);
        //获取聊天列表
        firstLoadComplete = true;
        presenter.start();
        presenter.getMessageRelatedInfo(mSessionId, ChatActivity.this);
    }

    /**
     * 发送消息
     *
     * @param timMessage
     */
    @Subscribe
    public void MessageEventBus(TIMMessage timMessage) {
        presenter.sendMessage(timMessage);
    }

    /**
     * 礼物
     *
     * @param isReceiveGift
     */
    @Subscribe
    public void MessageEventBus(Boolean isReceiveGift) {
        if (isReceiveGift) {
            //领取礼物
            presenter.getGiftReceive(this, this.mSessionId);
            //发送完礼物将是否收到礼物关闭
            mHaveReceiveGift = false;
            // 设置礼物因子
            mDetector.setHaveReceiveGift(mHaveReceiveGift);
            presenter.setHaveReceiveGift(mHaveReceiveGift);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_user_icon, R.id.ll_appointment_cancel, R.id.cdv_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_icon:
                //进入个人资料页
                Intent intent = new Intent(ChatActivity.this, UserInfoActivity.class);
                // Same profile navigation as tapping the peer's avatar in a message row.
                intent.putExtra("/auth/getAuthInfoByMemberId", Integer.parseInt(mSessionId));
                intent.putExtra("AVATAR", mFaceUrl);
                startActivity(intent);
                break;
            case R.id.ll_appointment_cancel:
                // The flag stops showPrivateView from showing the banner again on later
                // related-info responses.
                ll_top_content.setVisibility(View.GONE);
                mIsTopAppointmentHide = true;
                break;
            case R.id.cdv_appointment:
                // 私密约会信息
                AppointmentDetailActivity.startActivity(ChatActivity.this, mPrivateMeetAppointmentInfo.id, mSessionId);
                break;
        }
    }

    @Override
    public void showMessage(TIMMessage message) {
        UiUtil.postDelay(readRun, 1000);
        mLastMessage = message;
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            // Live messages are always shown as normal rows (messageType 0).
            if (mMessage != null)
                mMessage.messageType = 0;
            TIMElem mTimElem = mMessage == null ? null : mMessage.getMessage().getElement(0);
            if (mTimElem != null && mTimElem.getType() == TIMElemType.Custom) {
                TIMCustomElem customElem = (TIMCustomElem) mTimElem;
                String json = new String(customElem.getExt());
                ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(json, new TypeToken<ImageMessageElem>() {
                }.getType());
                //礼物
                if (imageMessageElem.type == 80) {
                    // 收到的礼物消息
                    if (mMessage != null && !mMessage.isSelf()) {
                        mHaveReceiveGift = true;
                        // 设置礼物因子
                        mDetector.setHaveReceiveGift(mHaveReceiveGift);
                        presenter.setHaveReceiveGift(mHaveReceiveGift);
                    }
                } else if (imageMessageElem.type == 29) {
                    // 真心话大冒险回复后，将带问题的message删除
                    for (Message messagelist : messageList) {
                        if (messagelist.messageType == 2) {
                            messageList.remove(messagelist);
                            break;
                        }
                    }
                }

            }
            // The time header is worked out against the row above: null when the list is empty or
            // the last row is null, otherwise that row's message.
            if (mMessage != null) {
                if (messageList.size() == 0)
                    mMessage.setHasTime(null);
                else if (messageList.get(messageList.size() - 1) == null)
                    mMessage.setHasTime(null);
                else
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                messageList.add(mMessage);
                // 是否收到过异性消息
                if (!mMessage.isSelf()){
                    if (!mThatMemberReplyed)
                        mThatMemberReplyed = true;
                    long messageTime = mMessage.getMessage().timestamp();
                    if (messageTime > mLongTimestamp) {
                        mLongTimestamp = messageTime;
                    }
                }
                chatAdapter.setLongTimeStamp(mLongTimestamp);
                chatAdapter.notifyDataSetChanged();
                // Jumps to the bottom now and scrolls smoothly again after 500 ms, when the layout
                // has caught up; exceptions in the delayed scroll are only logged.
                mChatList.scrollToPosition(chatAdapter.getData().size() - 1);
                UiUtil.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mChatList.smoothScrollToPosition(chatAdapter.getData().size() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        }
        // 对方未回复过时，添加送礼提示
        if (!mThatMemberReplyed && !mIsAddGift) {
            Message mMessage = new MyMessage();
            mMessage.messageType = 1;
            messageList.add(mMessage);
            chatAdapter.notifyDataSetChanged();
            mIsAddGift = true;
        }
        //建立会话后30秒内对方未回复时，添加短信提醒
        if (messageList != null && messageList.size() > 0 && !mIsAddNote && !mThatMemberReplyed && !mIsSendMobileMessageRemind) {
            timer.start();
            mIsAddNote = true;
        }
    }

    //时间戳
    private long mLongTimestamp;

    @Override
    public void showMessage(List<TIMMessage> messages) {
        mSrlRefresh.setRefreshing(false);
        if (messages != null && messages.size() > 0) {
            mLastMessage = messages.get(messages.size() - 1);
        }
        // Used to count how many rows this page actually added, for the range insert below.
        int oldSize = messageList.size();
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage == null || messages.get(i).status() == TIMMessageStatus.HasDeleted)
                continue;
            mMessage.messageType = 0;
            if (i != messages.size() - 1) {
                mMessage.setHasTime(messages.get(i + 1));
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }
            // 是否收到过异性消息
            if (!mMessage.isSelf()){
                if (!mThatMemberReplyed)
                    mThatMemberReplyed = true;
                long messageTime = mMessage.getMessage().timestamp();
                if (messageTime > mLongTimestamp) {
                    mLongTimestamp = messageTime;
                }
            }
        }
        chatAdapter.setLongTimeStamp(mLongTimestamp);
        // First page only: full redraw, scroll to the bottom, then add the prompt rows that depend
        // on whether the peer has replied.
        if (firstLoadComplete) {
            chatAdapter.notifyDataSetChanged();
            firstLoadComplete = false;
            mChatList.scrollToPosition(chatAdapter.getData().size() - 1);
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        mChatList.smoothScrollToPosition(chatAdapter.getData().size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
            LogUtils.e("mThatMemberReplyed = " + mThatMemberReplyed);
            // 对方未回复过时，添加送礼提示
            if (messageList != null && messageList.size() > 0 && !mThatMemberReplyed && !mIsAddGift) {
                Message mMessage = new MyMessage();
                mMessage.messageType = 1;
                messageList.add(1, mMessage);
                chatAdapter.notifyDataSetChanged();
                mIsAddGift = true;
            }
            //对方未回复时，添加短信提醒
            if (mResultBean != null && messageList != null && messageList.size() > 0 && !mIsAddNote && !mThatMemberReplyed && !mIsSendMobileMessageRemind) {
                Message mMessage = new MyMessage();
                mMessage.messageType = 3;
                messageList.add(mMessage);
                chatAdapter.notifyDataSetChanged();
                mIsAddNote = true;
            }
        } else {
            // Later pages notify only the inserted range at the top and scroll to the page size
            // minus one, which lands at the edge of the new rows when none were skipped, so the
            // reader keeps their place.
            chatAdapter.notifyItemRangeInserted(0, messageList.size() - oldSize);
            mChatList.scrollToPosition(messages.size() - 1);
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        mChatList.smoothScrollToPosition(messages.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void showMessageName(List<TIMUserProfile> result) {
        if (result == null) {
            mToolbarSubtitle.setText("好友");
        } else {
            TIMUserProfile user = result.get(0);
            if (!user.getRemark().equals("")) {
                mTitleStr = user.getRemark();
                mToolbarSubtitle.setText(mTitleStr);
            } else if (!user.getNickName().equals("")) {
                mTitleStr = user.getNickName();
                mToolbarSubtitle.setText(mTitleStr);
            } else {
                mToolbarSubtitle.setText("好友");
            }
            mFaceUrl = user.getFaceUrl();
            chatAdapter.setFaceUrl(mFaceUrl);
        }
    }

    @Override
    public void showRelatedInfo(MsgRelInfoBean response) {
        hideProgess();
        mChatList.setVisibility(View.VISIBLE);
        if (response != null) {
            mResultBean = response.getResult();
            // 已解锁消息的时间戳
            String stamp = mResultBean.getDeblockMessageTimeStamp();
            ArrayList<String> stamps = new ArrayList<>();
            // Splits the comma-joined unlocked timestamps; for example "1600,1700" gives ["1600",
            // "1700"], and an empty value gives an empty list.
            if (!TextUtils.isEmpty(stamp)) {
                String[] split = stamp.split(",");
                stamps.addAll(Arrays.asList(split));
            }
            // 分享图
            mShareImg = mResultBean.getShareImg();
            // 是否领取了动态卡
            mIsGetTrendCard = mResultBean.isGetTrendCard();
            // 是否领取约会卡
            mIsGetAppointmentCard = mResultBean.isGetAppointmentCard();
            // 是否领取了开场卡
            mIsGetBeginCard = mResultBean.isGetBeginCard();
            // 是否领取了评论卡
            mIsGetEvaluateCard = mResultBean.isGetEvaluateCard();
            // 聊天卡数量
            mChatCardAmount = mResultBean.getChatCardAmount();
            // 是否领取了分享卡
            mIsGetShareCard = mResultBean.isGetShareCard();
            // 读取卡片任务状态
            mCardShare = SPUtil.getInt(UiUtil.getContext(), "card_share", 0);
            // 是否收到礼物
            mHaveReceiveGift = mResultBean.isHaveReceiveGift();
            // 是否真人认证
            mIsRealnameAuth = mResultBean.isIsRealnameAuth();
            // 异性是否真人认证
            mFromMemberRealnameAuth = mResultBean.isFromMemberRealnameAuth();
            // 是否收到过异性消息
            if (!mThatMemberReplyed)
                mThatMemberReplyed = mResultBean.isThatMemberReplyed();
            // 是否发送过短信提醒
            mIsSendMobileMessageRemind = mResultBean.isSendMobileMessageRemind();
            // 敏感词
            mDetector.setDirtyWords(mResultBean.getDirtyWords());
            // 收到礼物显示
            mDetector.setHaveReceiveGift(mHaveReceiveGift);
            presenter.setHaveReceiveGift(mHaveReceiveGift);
            chatAdapter.setRelatedInfo(mResultBean, stamps);

            // Card prompts are skipped when the matchmaker preference is set or when
            // NetUtil.getUser() equals either listed id.
            if (!SPUtil.getBoolean(this, "key_isMatchmaker") && !TextUtils.equals(NetUtil.getUser(), "1002")
                    && !TextUtils.equals(NetUtil.getUser(), "1006")) {
                // 开场卡
                if (!mIsGetBeginCard && !mResultBean.isIsVip())
                    showGetBeginDialog();
                // 完成任务后领取对应卡片
                if (mCardShare == 2 && !mIsGetShareCard) {
                    // 分享卡
                    showGetCardDialog();
                } else if (mCardShare == 3 && !mIsGetEvaluateCard) {
                    // 评论卡
                    showGetCardDialog();
                }
            }

            // 消息通知
            mIsChatNotice = mResultBean.getNoticeSetting().isIsChatNotice();
            presenter.setChatNotice(mIsChatNotice);
            mDetector.setChatNotice(mIsChatNotice);
            mCoin = mResultBean.getCoin();
            mCoinProductDescription = mResultBean.getCoinProductDescription();
            // Runs once per activity: it loads the gift list for the peer's gender, sets the auth
            // banner, and adds the reminder row if history is already loaded.
            if (ifFirstLoad) {
                presenter.loadGiftList(this, mResultBean.getFromMemberGender());
                ifFirstLoad = false;
                // 实名认证
                if (!mFromMemberRealnameAuth) {
                    mLlMessageRealAuth.setVisibility(View.VISIBLE);
                } else {
                    mLlMessageRealAuth.setVisibility(View.GONE);
                }

                //对方未回复时，添加短信提醒
                if (messageList != null && messageList.size() > 0 && !mIsAddNote && !mThatMemberReplyed && !mIsSendMobileMessageRemind) {
                    Message mMessage = new MyMessage();
                    mMessage.messageType = 3;
                    messageList.add(mMessage);
                    chatAdapter.notifyDataSetChanged();
                    mIsAddNote = true;
                }
            }
            // 私密约会提示
            mPrivateMeetAppointmentInfo = mResultBean.unfinishedAppointment;
            showPrivateView();
        }
    }

    private void showPrivateView() {
        // Needs both a stored appointment and a banner the user has not dismissed; the content
        // line reads "date time | pay method".
        if (!mIsTopAppointmentHide && mPrivateMeetAppointmentInfo != null) {
            ll_top_content.setVisibility(View.VISIBLE);
            NetUtil.glideNoneImg180(UiUtil.getContext(), mPrivateMeetAppointmentInfo.avatar, mRvAppointmentAvatar);
            mTvTopAppointmentTitle.setText(mPrivateMeetAppointmentInfo.appointmentTypeName);
            mTvTopAppointmentContent.setText(mPrivateMeetAppointmentInfo.appointmentDateTime
                    + " | " + mPrivateMeetAppointmentInfo.payMethodDescription);
        }
    }

    @Override
    public void showUseResult(BooleanBean response) {
        presenter.getMessageRelatedInfo(mSessionId, this);
    }

    @Override
    public void getChatCard(BooleanBean response) {
        if (response.isResult()) {
            getShortToastByString("领取成功");
            presenter.getMessageRelatedInfo(mSessionId, this);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showReadSuccess() {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGiftList(GiftListBean response) {
        //初始化礼物列表
        mGiftList = response;
    }

    @Override
    public void showSendGiftResult(GiftPresentBean response) {
        // 广播当前的收礼状态
        RxBus.get().post(mHaveReceiveGift);
        if (response.getResult() != null) {
            int memberCoin = response.getResult().getMemberCoin();
            mCoin = memberCoin;
        }
    }

    @Override
    public void showAppointmentInfo(AppointmentDetailBean response) {

    }

    @Override
    public void showSendMobileResult() {
        getShortToastByString("已短信通知对方，静候佳音哦~");
        mIsSendMobileMessageRemind = true;
    }

    @Override
    public void addWxResult() {
        AgreeWechatDialog agreeWechatDialog = new AgreeWechatDialog(this).builder();
        agreeWechatDialog.show();
        MobclickAgent.onEvent(this, "BuyWechat");
        if (mFreeAddWechat) {
            SPUtil.putInt(UiUtil.getContext(), "key_add_wechat_num", SPUtil.getInt(UiUtil.getContext(), "key_add_wechat_num") - 1);
        } else {
            mCoin = mCoin - DensityUtil.parseInt(mAddwechatCoin);
            SPUtil.putString(UiUtil.getContext(), "key_user_coin", DensityUtil.doubleTrans2(mCoin));
        }
    }

    @Override
    public void showRevokeMessage() {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {

    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {

    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // 显示上次的草稿
        mEditText.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        readRun = null;
        timer.cancel();
        timer = null;
        presenter.stop();
    }

    @Subscribe
    public void onBlackChange(AppendBlackEvent event) {
        if (TextUtils.equals(mSessionId, String.valueOf(event.member))) {
            finish();
        }
    }

    /**
     * 敏感词
     */
    public void showSensitiveDialog(String word) {
        if (TextUtils.isEmpty(word)) {
            getShortToastByString("含有7位数字及以上位数数字，无法发送！");
        } else {
            getShortToastByString("含有敏感字眼“" + word + "”，无法发送！");
        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    public void uploadPhoto(String path) {
        // Passes this activity as the callback owner for the upload.
        presenter.uploadFile(path, this);
    }

    /**
     * 真心话大冒险
     */
    public void sendTrue() {
        boolean mIsVip = SPUtil.getBoolean(this, "key_vip_info");
        if (!mIsVip) {
            showVipDialog("开通VIP，解锁更多特权玩法");
        } else {
            presenter.sendTruthOrDare(DensityUtil.parseInt(mSessionId), this);
        }
    }

    /**
     * 私聊更多功能 交换微信
     */
    public void addWechat() {
        MobclickAgent.onEvent(this, "Addwechat");
        String wechat = SPUtil.getString(UiUtil.getContext(), "key_user_wechat");
        int mFreeExchangeWechat = SPUtil.getInt(UiUtil.getContext(), "key_add_wechat_num");
        boolean mIsVip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info");
        if (TextUtils.isEmpty(wechat)) {
            //跳转编辑微信
            WriteWechatActivity.startActivity(this, DensityUtil.parseInt(mSessionId), 0, mIsVip ? mFreeExchangeWechat : 0);
        } else {
            //获取交换微信所需花费的面面币
            mAddwechatCoin = SPUtil.getString(UiUtil.getContext(), "key_addwechat_coin");
            // With no stored price, the tap does nothing after the analytics event.
            if (!TextUtils.isEmpty(mAddwechatCoin)) {
                //VIP且有免费交换次数时直接交换
                mFreeAddWechat = mIsVip && mFreeExchangeWechat > 0;
                if (mFreeAddWechat) {
                    presenter.addMemberWechat(DensityUtil.parseInt(mSessionId), ChatActivity.this);
                } else {
                    double mAddwechat = DensityUtil.parseDouble(mAddwechatCoin);
                    if (mCoin >= mAddwechat) {
                        //交换微信花费提示
                        MianCoinAmpleDialog dialog = new MianCoinAmpleDialog(this, mCoin, mAddwechatCoin).builder();
                        dialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
                            @Override
                            public void confirm() {
                                //交换微信网络请求
                                presenter.addMemberWechat(DensityUtil.parseInt(mSessionId), ChatActivity.this);
                            }
                        });
                        dialog.show();
                    } else {
                        //提示去充值
                        showGiftCoinDialog();
                    }
                }
            }
        }
    }


    /**
     * 聊天界面礼物弹窗
     */
    private ChatGiftDialog mChatiftDialog;

    /**
     * When the gift list is still missing or empty, this only asks for it and shows nothing; the
     * user has to tap again after showGiftList stores it.
     */
    public void showGiftDialog() {
        if (mGiftList == null || mGiftList.getResult().size() == 0) {
            presenter.loadGiftList(this, DensityUtil.parseInt(mSessionId));
        } else {
            if (mChatiftDialog == null) {
                mChatiftDialog = new ChatGiftDialog(this, mGiftList, mCoin, mCoinProductDescription).builder();
                mChatiftDialog.setDialogClickListener(new ChatGiftDialog.DialogClickListener() {
                    @Override
                    public void sendGift(GiftListBean.ResultBean resultBean) {
                        // Checks the balance before the confirm step; for example balance 10 and
                        // price 30 open the recharge dialog instead.
                        if (mCoin < resultBean.getGiftPrice()) {
                            showGiftCoinDialog();
                        } else {
                            showGiftDialog(resultBean);
                        }
                    }
                });
                mChatiftDialog.show();
            } else {
                mChatiftDialog.setSenderCoin(mCoin);
                mChatiftDialog.show();
            }
        }
    }

    /**
     * 聊天界面礼物确认弹窗
     *
     * @param resultBean
     */
    public void showGiftDialog(GiftListBean.ResultBean resultBean) {
        // Stored in a field because the cached confirm listener reads mGiftId when clicked, so
        // reusing the dialog sends the newly chosen gift.
        mGiftId = resultBean.getId();
        if (mGiftDialog == null) {
            mGiftDialog = new Dialog(this, R.style.SrcbDialog);
            final View view = getLayoutInflater().inflate(R.layout.dialog_give_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mGiftDialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        presenter.sendGift(this, mGiftId, mSessionId);
                        mGiftDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            mDialogIvGift = view.findViewById(R.id.iv_gift);
            mDialogTvGift = view.findViewById(R.id.tv_gift);
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            NetUtil.glideNoneImg(UiUtil.getContext(), resultBean.getGiftIcon(), mDialogIvGift);
            // Always one unit: text is "name X 1" followed by the price in coins.
            mDialogTvGift.setText(resultBean.getGiftName() + " X 1，共" + resultBean.getGiftPrice() + "面面币");
            mGiftDialog.setContentView(view);
            mGiftDialog.show();
        } else {
            NetUtil.glideNoneImg(UiUtil.getContext(), resultBean.getGiftIcon(), mDialogIvGift);
            mDialogTvGift.setText(resultBean.getGiftName() + " X 1，共" + resultBean.getGiftPrice() + "面面币");
            mGiftDialog.show();
        }
    }

    /**
     * 显示余额不足对话框
     */
    public void showGiftCoinDialog() {
        // Confirm opens the wallet screen to top up; both buttons close the dialog.
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(this, R.style.SrcbDialog);
            final View view = getLayoutInflater().inflate(R.layout.dialog_coin_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mGiftCoinDialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        BurseActivity.startActivity(this);
                        mGiftCoinDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mGiftCoinDialog.setContentView(view);
            mGiftCoinDialog.show();
        } else {
            mGiftCoinDialog.show();
        }
    }

    /**
     * 显示大图
     *
     * @param position
     */
    private void showBitPhoto(int position) {
        // Reads the image URL from the first element's custom JSON and opens it full screen.
        Intent intent = new Intent(ChatActivity.this, BigPicActivity.class);
        Message messages = (Message) chatAdapter.getData().get(position);
        TIMCustomElem article_elem = (TIMCustomElem) messages.getMessage().getElement(0);
        String article_string = new String(article_elem.getExt());
        ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(article_string, new TypeToken<ImageMessageElem>() {
        }.getType());
        intent.putExtra("banner_img", imageMessageElem.url);
        startActivity(intent);
    }

    /**
     * 地图选择弹窗
     */
    private void showMapDialog() {
        // Bottom sheet offering three navigation apps; each option calls openMap with its type
        // code.
        if (mMapDialog == null) {
            mMapDialog = new BottomSheetDialog(this);
            final View view = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_baidu:
                            //百度地图
                            openMap(2);
                            break;
                        case R.id.tv_cancel:
                            mMapDialog.dismiss();
                            break;
                        case R.id.tv_gaode:
                            //高德地图
                            openMap(1);
                            break;
                        case R.id.tv_tencent:
                            openMap(3);
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_gaode).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_baidu).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_tencent).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mMapDialog.setContentView(view);
            mMapDialog.show();
        } else {
            mMapDialog.show();
        }
    }

    /**
     * @param type 1高德 2百度 3腾讯
     */
    private void openMap(int type) {
        // Types 1 and 2 check the app's package first and, if it is missing, toast and open its
        // market listing when a market can handle it. Type 3 relies on resolveActivity alone. The
        // map dialog is dismissed in every case.
        if (type == 1) {
            //高德地图
            if (NetUtil.isAvilible(ChatActivity.this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
            } else {
                ChatActivity.this.getShortToastByString("您尚未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (type == 2) {
            //百度地图
            if (NetUtil.isAvilible(ChatActivity.this, "com.baidu.BaiduMap")) {
                //传入指定应用包名
                try {
                    // Parses an intent URI that names the app package; a URISyntaxException is
                    // swallowed, so nothing opens.
                    Intent intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:" + mLatitude + "," + mLongitude + "|name:我的目的地&mode=driving&&src=appname" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);
                } catch (URISyntaxException e) {
                }
            } else {
                ChatActivity.this.getShortToastByString("您尚未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (type == 3) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + "我的目的地" + "&tocoord=" + mLatitude +
                    "," + mLongitude);
            intent.setData(uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ChatActivity.this.getShortToastByString("您尚未安装腾讯地图");
            }
        }
        if (mMapDialog != null)
            mMapDialog.dismiss();
    }

    /**
     * 开通vip弹窗
     *
     * @param str
     */
    public void showVipDialog(String str) {
        // Uses the given text with the dialog_vip layout.
        VipOverDialog vipDialog = new VipOverDialog(this, str, R.layout.dialog_vip).builder();
        vipDialog.show();
    }

    public void showVipDialog() {
        // Default VIP dialog with no custom text.
        VipOverDialog vipDialog = new VipOverDialog(this).builder();
        vipDialog.show();
    }

    //聊天卡用尽弹框
    private void showCardOverDialog() {
        // Shown when chat cards run out. The task text is rebuilt on every show because the card
        // flags change between shows; once every task card has been taken, the task line is
        // hidden.
        if (mOverDialog == null) {
            mOverDialog = new Dialog(this, R.style.SrcbDialog);
            final View view = getLayoutInflater().inflate(R.layout.dialog_chat_card_over, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mOverDialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        // 开通VIP
                        Intent intent = new Intent(ChatActivity.this, VipDredgeActivity.class);
                        startActivity(intent);
                        mOverDialog.dismiss();
                        break;
                    case R.id.tv_share:
                        // Share path: card_share is set to 2 right after the share starts, and
                        // only when a share image exists; the next related info then offers the
                        // share card.
                        if (!mIsGetShareCard) {
                            // 分享
                            if (!TextUtils.isEmpty(mShareImg)) {
                                // 分享至朋友圈
                                UMImage image = new UMImage(ChatActivity.this, mShareImg);
                                new ShareAction(ChatActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withText("春风十里，不如遇见你")//分享内容
                                        .withMedia(image)
                                        .setCallback(shareListener)
                                        .share();
                                SPUtil.putInt(UiUtil.getContext(), "card_share", 2);
                            }
                        } else if (!mIsGetEvaluateCard) {
                            try {
                                // 评论卡
                                SPUtil.putInt(UiUtil.getContext(), "card_share", 3);
                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                Intent evaluateIntent = new Intent(Intent.ACTION_VIEW, uri);
                                evaluateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(evaluateIntent);
                            } catch (Exception e) {
                                getShortToastByString("您的手机没有安装Android应用市场");
                                e.printStackTrace();
                            }
                        } else if (!mIsGetTrendCard) {
                            // 发送动态
                            showPublishDynamicDialog();
                        } else if (!mIsGetAppointmentCard) {
                            showPublishAppointment();
                        }
                        // Closes the card-over dialog after any task choice, even when that choice
                        // did nothing.
                        mOverDialog.dismiss();
                        break;
                }
            };
            mTvShare = view.findViewById(R.id.tv_share);
            if (!mIsGetShareCard) {
                // Reward counts come from preferences with a default of 10.
                mTvShare.setText("分享面面约至朋友圈可获" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_share", 10) + "张聊天卡");
            } else if (!mIsGetEvaluateCard) {
                mTvShare.setText("去应用市场五星好评可获" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_comment", 10) + "张聊天卡");
            } else if (!mIsGetTrendCard) {
                mTvShare.setText("去发布动态可获" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_trend", 10) + "张聊天卡");
            } else if (!mIsGetAppointmentCard) {
                mTvShare.setText("去发布约会可获" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_appointment", 10) + "张聊天卡");
            } else {
                mTvShare.setVisibility(View.GONE);
            }
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mTvShare.setOnClickListener(listener);
            mOverDialog.setContentView(view);
            mOverDialog.show();
        } else {
            if (!mIsGetShareCard) {
                mTvShare.setText("分享面面约至朋友圈可获" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_share", 10) + "张聊天卡");
            } else if (!mIsGetEvaluateCard) {
                mTvShare.setText("去应用市场五星好评可获" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_comment", 10) + "张聊天卡");
            } else if (!mIsGetTrendCard) {
                mTvShare.setText("去发布动态可获" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_trend", 10) + "张聊天卡");
            } else if (!mIsGetAppointmentCard) {
                mTvShare.setText("去发布约会可获" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_appointment", 10) + "张聊天卡");
            } else {
                mTvShare.setVisibility(View.GONE);
            }
            mOverDialog.show();
        }
    }

    /**
     * 领取开场卡弹框
     */
    private void showGetBeginDialog() {
        // Claiming passes 0 as the card type to getCard; getChatCard then toasts and refreshes
        // related info.
        if (mBeginDialog == null) {
            mBeginDialog = new Dialog(this, R.style.SrcbDialog);
            final View view = getLayoutInflater().inflate(R.layout.dialog_chat_card_begin, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_cencel:
                        mBeginDialog.dismiss();
                        break;
                    case R.id.tv_get:
                        // 领取聊天卡
                        presenter.getCard(0, ChatActivity.this);
                        mBeginDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_cencel).setOnClickListener(listener);
            view.findViewById(R.id.tv_get).setOnClickListener(listener);
            TextView cardNum = view.findViewById(R.id.tv_begin_card);
            cardNum.setText("恭喜开启聊天功能，赠送" +
                    SPUtil.getInt(UiUtil.getContext(), "card_chat_register", 10) + "张聊天卡");
            mBeginDialog.setContentView(view);
            mBeginDialog.show();
        } else {
            mBeginDialog.show();
        }
    }

    /**
     * 领取聊天卡弹框
     */
    private void showGetCardDialog() {
        // Resets card_share to 0 before claiming, so the task is not offered again, and claims
        // with mCardShare (2 or 3) as the card type. The message is set only when the dialog is
        // first built.
        if (mGetDialog == null) {
            mGetDialog = new Dialog(this, R.style.SrcbDialog);
            final View view = getLayoutInflater().inflate(R.layout.dialog_chat_card_get, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_get:
                        SPUtil.putInt(UiUtil.getContext(), "card_share", 0);
                        // 领取聊天卡
                        presenter.getCard(mCardShare, ChatActivity.this);
                        mGetDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_get).setOnClickListener(listener);
            TextView cardNum = view.findViewById(R.id.tv_card_num);
            if (mCardShare == 2 && !mIsGetShareCard) {
                cardNum.setText("完成任务啦，送您" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_share", 10) + "张聊天卡~");
            } else if (mCardShare == 3 && !mIsGetEvaluateCard) {
                cardNum.setText("完成任务啦，送您" +
                        SPUtil.getInt(UiUtil.getContext(), "card_chat_comment", 10) + "张聊天卡~");
            }
            mGetDialog.setContentView(view);
            mGetDialog.show();
        } else {
            mGetDialog.show();
        }
    }

    /**
     * 发布动态弹窗
     */
    private void showPublishDynamicDialog() {
        // Photo opens the publish screen directly; video first goes through the permission check.
        if (mPublishDialog == null) {
            mPublishDialog = new Dialog(this, R.style.SrcbDialog);
            final View view = getLayoutInflater().inflate(R.layout.dialog_publish_dynamic, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_dynamic_photo:
                        Intent intent = new Intent(ChatActivity.this, PublishDynamicActivity.class);
                        startActivity(intent);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_dynamic_video:
                        //录制小视频前动态申请权限
                        getPermissions();
                        mPublishDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            view.findViewById(R.id.ll_dynamic_video).setOnClickListener(listener);
            view.findViewById(R.id.ll_dynamic_photo).setOnClickListener(listener);
            mPublishDialog.setContentView(view);
            mPublishDialog.show();
        } else {
            mPublishDialog.show();
        }
    }

    /**
     * 动态申请权限
     */
    private void getPermissions() {
        // From API 23, storage, audio and camera must all be granted before recording opens;
        // otherwise the three are requested under GET_PERMISSION_REQUEST. Earlier versions grant
        // permissions at install time, so recording opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat
                    .checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, RecordVideoActivity.class),
                        GET_PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest
                        .permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            startActivityForResult(new Intent(this, RecordVideoActivity.class),
                    GET_PERMISSION_REQUEST);
        }
    }

    /**
     * 发布约会弹框
     */
    private void showPublishAppointment() {
        // Each appointment type opens its own publish or selection screen with the arguments
        // shown, then closes the dialog.
        if (mPublishAppointmentDialog == null) {
            mPublishAppointmentDialog = new Dialog(this, R.style.SrcbDialog);
            final View view = getLayoutInflater().inflate(R.layout.dialog_publish_appointment_type, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.ll_kg:
                        // KTV
                        PublishAppointActivity.startActivity(ChatActivity.this, 2, 2);
                        mPublishAppointmentDialog.dismiss();
                        break;
                    case R.id.ll_dy:
                        //电影
                        SelectFilmActivity.startActivity(ChatActivity.this, 1);
                        mPublishAppointmentDialog.dismiss();
                        break;
                    case R.id.ll_yd:
                        //运动
                        SelectYundongActivity.startActivity(ChatActivity.this, 4, 4, 1);
                        mPublishAppointmentDialog.dismiss();
                        break;
                    case R.id.ll_hw:
                        //户外
                        SelectYundongActivity.startActivity(ChatActivity.this, 5, 5, 1);
                        mPublishAppointmentDialog.dismiss();
                        break;
                    case R.id.ll_lx:
                        //旅行
                        SelectTourActivity.startActivity(this, 1);
                        mPublishAppointmentDialog.dismiss();
                        break;
                    case R.id.ll_ms:
                        //美食
                        PublishAppointActivity.startActivity(ChatActivity.this, 1, 1);
                        mPublishAppointmentDialog.dismiss();
                        break;
                    case R.id.ll_qt:
                        //其他
                        PublishAppointActivity.startActivity(this, 7, 7);
                        mPublishAppointmentDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.ll_ms).setOnClickListener(listener);
            view.findViewById(R.id.ll_kg).setOnClickListener(listener);
            view.findViewById(R.id.ll_dy).setOnClickListener(listener);
            view.findViewById(R.id.ll_yd).setOnClickListener(listener);
            view.findViewById(R.id.ll_hw).setOnClickListener(listener);
            view.findViewById(R.id.ll_lx).setOnClickListener(listener);
            view.findViewById(R.id.ll_qt).setOnClickListener(listener);
            mPublishAppointmentDialog.setContentView(view);
            mPublishAppointmentDialog.show();
        } else {
            mPublishAppointmentDialog.show();
        }
    }
}
