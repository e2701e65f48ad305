/*
 * Shows one lesson of a paid emotional course: its video, the course header, the chapter list and
 * an emoji input bar. init reads the VIP flag and the course and video ids from the launch intent
 * and wires the views, then initData starts three SquarePresenter requests. Their answers come
 * back through the ISquareHomeView callbacks, which fill the header, the chapter list and the
 * player. Each video detail response picks a player: a WebView page or mJzVideo for direct URLs,
 * while the YoukuPlayerView is shown only below API 26 at start. Tapping a chapter or buying the
 * course sends new requests, and the WebView's full-screen video lives in mVideoFullView, tracked
 * by xCustomView, which the back key checks first.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiaozivideo.Jzvd;
import cn.jiaozivideo.JzvdStd;
import cn.jiaozivideo.demo.CustomJzvd.MyJzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.CourseVideoDetailBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.bean.NiceEmotionChapterBean;
import com.selvitec.project.mmy.bean.NiceEmotionClassBean;
import com.selvitec.project.mmy.bean.NiceEmotionDetailsBean;
import com.selvitec.project.mmy.dialog.AppointmentDetailCancelDialog;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.square.ISquareHomeView;
import com.selvitec.project.mmy.module.home.square.SquareCommendModel;
import com.selvitec.project.mmy.module.home.square.SquarePresenter;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.EmotionInputTopic;
import com.selvitec.project.mmy.wight.StateButton;
import com.youku.cloud.module.PlayerErrorInfo;
import com.youku.cloud.player.PlayerListener;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuPlayerView;

import java.util.ArrayList;

/**
 * 描述：视频单节详情
 */
public class VideoEmotionalDetailActivity extends BaseActivity implements ISquareHomeView {

    /**
     * Result code 0X10B (267 decimal) passed to setResult when the back key closes the screen, so
     * the launching activity can recognise a return from this player.
     */
    public static final int VIDEO_RESULT = 0X10B;
    private SquarePresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_vip_tip)
    TextView mTvVipTip;
    @BindView(R.id.youku_view)
    YoukuPlayerView mYoukuView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_visit_num)
    TextView mTvVisitNum;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_buy_emotional_course)
    TextView mTvBuyEmotionalCourse;
    @BindView(R.id.iv_emotional_icon)
    ImageView mIvEmotionalIcon;
    @BindView(R.id.tv_chapter_title)
    TextView mTvChapterTitle;
    @BindView(R.id.tv_class_count)
    TextView mTvClassCount;
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;
    @BindView(R.id.iv_icon)
    TextView mIvIcon;
    @BindView(R.id.rv_emoyional_chapter)
    RecyclerView mRvEmoyionalChapter;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.emotion_send)
    StateButton mEmotionSend;
    @BindView(R.id.emotion_button)
    ImageView mEmotionButton;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.jz_video)
    MyJzvdStd mJzVideo;
    @BindView(R.id.video_fullView)
    FrameLayout mVideoFullView;
    @BindView(R.id.webview)
    WebView mWebview;
    /**
     * Read from the intent, defaulting to 0 when the extra is missing; the purchase request also
     * uses it.
     */
    private int courseId;//情感课程ID
    /**
     * Changed when a chapter row is tapped, so the adapter marker and the title follow the lesson
     * now shown.
     */
    private int mVideoId;//情感课程单节VideoID
    /**
     * Set only once, in init, from SPUtil and never read again after a purchase, so the VIP
     * branches reflect the value at launch.
     */
    private Boolean isVip;
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    private EmotionInputTopic mDetector;
    /**
     * Holds "freeView" only when the four-argument startActivity was called with that value; that
     * value switches getCourseVideoDetail to sample playback.
     */
    private String type;
    private ChapterAdapter chapterAdapter;
    /**
     * Latest detail from getCourseVideoDetail; its url fields may be overwritten with the fixed
     * fallback id.
     */
    private CourseVideoDetailBean.ResultBean mResult;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener jzAutoFullscreenListener;
    /**
     * Full-screen view handed over by the WebView; non-null means a custom view is on screen,
     * which is what inCustomView tests.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private myWebChromeClient xwebchromeclient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_emotional_detail;
    }

    /**
     * Opens the lesson for normal viewing; the extra keys are request paths and must match the
     * keys read in init.
     */
    public static void startActivity(Activity context, int courseId, int mVideoId) {
        Intent videoPlayerIntent = new Intent(context, VideoEmotionalDetailActivity.class);

        videoPlayerIntent.putExtra("/emotionalCourse/getEmotionalCourseDetail", courseId);
        videoPlayerIntent.putExtra("/emotionalCourse/getCourseVideoDetail", mVideoId);

        context.startActivity(videoPlayerIntent);
    }

    /**
     * Also stores type under "freeView"; passing exactly "freeView" plays the trial clip, e.g.
     * startActivity(a, "freeView", 5, 12) plays the sample of video 12 in course 5.
     */
    public static void startActivity(Activity context, String type, int courseId, int mVideoId) {
        Intent videoPlayerIntent = new Intent(context, VideoEmotionalDetailActivity.class);

        videoPlayerIntent.putExtra("/emotionalCourse/getEmotionalCourseDetail", courseId);
        videoPlayerIntent.putExtra("/emotionalCourse/getCourseVideoDetail", mVideoId);
        videoPlayerIntent.putExtra("freeView", type);

        context.startActivity(videoPlayerIntent);
    }

    @Override
    protected void init() {
        // Order matters here: the ids must be read before initRecycler hands mVideoId to the
        // adapter, and the views and the presenter must exist before initData starts the requests
        // whose callbacks fill them.
        isVip = SPUtil.getBoolean(this, "key_vip_info");

        courseId = getIntent().getIntExtra("/emotionalCourse/getEmotionalCourseDetail", 0);
        mVideoId = getIntent().getIntExtra("/emotionalCourse/getCourseVideoDetail", 0);
        type = getIntent().getStringExtra("freeView");
        this.mPresenter = new SquarePresenter(this);
        initRecycler();
        initView();
        initPlayerView();
        initData();
    }

    private void initData() {
        // Starts three independent requests, answered in getNiceEmotionDetails,
        // getCourseVideoDetail and getNiceEmotionChapter in whatever order the presenter delivers
        // them; it runs again after a successful purchase to refresh the bought state.
        mPresenter.getNiceEmotionDetails(this, courseId, mVideoId);

        //根据ID获取课程视频详情
        mPresenter.getEmotionalCourseDetail(this, courseId, mVideoId);
        //根据课程ID，获取课程所有章节
        mPresenter.getNiceEmotionChapter(this, courseId);
    }

    private void initPlayerView() {
        // The YoukuPlayerView is set up on every device, although initView shows it only below API
        // 26.
        mYoukuView.attachActivity(this);

        mYoukuView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
        mYoukuView.setPlayerListener(new MyPlayerListener());
        // 设置显示全屏选项
        mYoukuView.setShowFullBtn(true);
        // 设置隐藏返回按钮
        mYoukuView.setShowBackBtn(false);
        // 设置隐藏选择清晰度按钮
        mYoukuView.setShowVideoQualityBtn(false);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        jzAutoFullscreenListener = new Jzvd.JZAutoFullscreenListener();
    }

    private void initView() {
        // On API 26 and above playback starts in the WebView, with JavaScript and DOM storage
        // enabled and a chrome client that handles full-screen video; below that the
        // YoukuPlayerView is shown instead. getCourseVideoDetail later switches between these and
        // mJzVideo for each response.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mYoukuView.setVisibility(View.GONE);
            mWebview.setVisibility(View.VISIBLE);
            WebSettings webSetting = mWebview.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setSupportMultipleWindows(true);
            // Kept in a field because hideCustomView calls it directly; it is created only on API
            // 26 and above, the same branch of onKeyDown that calls hideCustomView.
            xwebchromeclient = new myWebChromeClient();
            mWebview.setWebChromeClient(xwebchromeclient);
            mWebview.setWebViewClient(new myWebViewClient());
        } else {
            mYoukuView.setVisibility(View.VISIBLE);
            mWebview.setVisibility(View.GONE);
        }

        // The emoji pager has a single page, holding ChatEmotionFragment.
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);

        // 将editText 交给全局管理器管理
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(mEditText);
        // EmotionInputTopic ties the emoji panel, its pager, the scrolling content, the edit text
        // and the toggle button into one input controller.
        mDetector = EmotionInputTopic.with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mNestedScrollView)
                .bindToEditText(mEditText)
                .bindToEmotionButton(mEmotionButton)
                .build();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Reverse layout puts adapter position 0 at the bottom, so the chapters appear bottom-up
        // in the order the server returns them.
        linearLayoutManager.setReverseLayout(true);
        mRvEmoyionalChapter.setLayoutManager(linearLayoutManager);
        chapterAdapter = new ChapterAdapter(R.layout.item_emotion_chapter_text, 1);
        mRvEmoyionalChapter.setAdapter(chapterAdapter);
        // Hands the launch video id to the adapter so the current chapter is known before any data
        // arrives.
        chapterAdapter.setVideoId(mVideoId);
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Positions index the adapter's own list, which getNiceEmotionChapter replaces as
                // a whole, so they match the rows on screen.
                NiceEmotionChapterBean.ResultBean mResult = (NiceEmotionChapterBean.ResultBean) chapterAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_emotion:
                    case R.id.tv_emotion_title:
                        // Tapping the row or its title does the same thing: the current id,
                        // adapter marker and title are updated together, then the detail request
                        // goes out, and its answer swaps the player in getCourseVideoDetail.
                        mVideoId = mResult.id;
                        chapterAdapter.setVideoId(mVideoId);
                        mTvTitle.setText(mResult.title);
                        //单节课详情
                        playVideoUrl(mResult);
                        break;
                }
            }
        });
    }

    /**
     * Shown after a successful purchase; its confirm button only closes the dialog.
     */
    private void showBuySuccess() {
        final MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this, R.layout.dialog_get_emotinal_succese).builder();
        ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {

            @Override
            public void confirm() {
                ampleDialog.cancle();
            }
        });
        ampleDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler; every view reference in this class
        // is null until this call has run.
        ButterKnife.bind(this);
    }

    /**
     * Passes player events to PlayerListener unchanged; errors from the player are not acted on.
     */
    private class MyPlayerListener extends PlayerListener {
        @Override
        public void onComplete() {
            super.onComplete();
        }

        /**
         * 返回播放器的错误码
         */
        @Override
        public void onError(int what, PlayerErrorInfo errorInfo) {
        }

        /**
         * 返回当前播放进度
         */
        @Override
        public void OnCurrentPositionChanged(int progress) {
            super.OnCurrentPositionChanged(progress);
        }

        /**
         * 返回播放密码类型
         */
        @Override
        public void onVideoNeedPassword(int needUserPwd) {
            super.onVideoNeedPassword(needUserPwd);
        }

        /**
         * 返回视频播放宽高
         */
        @Override
        public void onVideoSizeChanged(int width, int height) {
            super.onVideoSizeChanged(width, height);
        }
    }

    @Override
    protected void onResume() {
        // The Youku view is resumed only while it is shown; on API 26 and above, or after a switch
        // to mJzVideo or the WebView, it is hidden.
        if (mYoukuView.isShown()){
            mYoukuView.onResume();
        }
        hideProgess();
        super.onResume();
        // WebView timers are process-wide; resumeTimers here pairs with pauseTimers in onPause.
        mWebview.onResume();
        mWebview.resumeTimers();
    }

    @Override
    protected void onPause() {
        // Pauses the Youku view when it is playing or visible, and puts mJzVideo into its paused
        // UI before the activity pauses.
        if (mYoukuView.isPlaying() || mYoukuView.isShown()){
            mYoukuView.onPause();
        }
        mJzVideo.changeUiToPauseShow();
        super.onPause();
        mWebview.onPause();
        mWebview.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // The players are torn down first, then the WebView is blanked, loses both clients and is
        // destroyed; mWebview is null afterwards, so no WebView call may follow onDestroy.
        if (mYoukuView.isControllerViewVisible() || mYoukuView.isPlaying() || mYoukuView.isShown()) {
            mYoukuView.onDestroy();
        }
        MyJzvdStd.releaseAllVideos();
        super.onDestroy();
        // Removes any custom full-screen view the chrome client left attached.
        mVideoFullView.removeAllViews();
        mWebview.loadUrl("about:blank");
        mWebview.stopLoading();
        mWebview.setWebChromeClient(null);
        mWebview.setWebViewClient(null);
        mWebview.destroy();
        mWebview = null;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves Youku full screen; otherwise the activity closes only when
        // MyJzvdStd.backPress() returns true.
        if (mYoukuView.isFullScreen()) {
            mYoukuView.goSmallScreen();
        } else {
            if (MyJzvdStd.backPress()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every path returns false except the API 26+ case that
        // closes a WebView custom view, which returns true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // While the WebView shows a full-screen custom view, back exits that view instead
                // of leaving the screen.
                if (inCustomView()) {
                    hideCustomView();
                    return true;
                } else {
                    // Blanking the page stops WebView playback before finishing; an empty bundle
                    // under "data" goes back with VIDEO_RESULT.
                    mWebview.loadUrl("about:blank");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.putExtra("data",bundle);
                    setResult(VIDEO_RESULT, intent);
                    finish();
                    finish();
                }
            } else {
                // Below API 26, back first exits Youku full screen; otherwise it sets the same
                // VIDEO_RESULT and finishes.
                if (mYoukuView.isFullScreen()) {
                    mYoukuView.goSmallScreen();
                }else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.putExtra("data",bundle);
                    setResult(VIDEO_RESULT, intent);
                    finish();
                    finish();
                }
            }
        }
        return false;
    }

    /**
     * The ISquareHomeView callbacks from here on, other than the course ones, are left empty
     * because this screen does not request that data.
     */
    @Override
    public void showRecommendList(SquareCommendModel response) {

    }

    @Override
    public void moreRecommendList(SquareCommendModel response) {

    }

    @Override
    public void showSquareBanner(AppointmentBannerBean response) {

    }

    @Override
    public void showVideoList(VideoListModel response) {

    }

    @Override
    public void moreVideoList(VideoListModel response) {

    }

    @Override
    public void showArticleList(ArticleListModel response) {

    }

    @Override
    public void moreArticleList(ArticleListModel response) {

    }

    @Override
    public void showTopicList(TopicListBean response) {

    }

    @Override
    public void showNiceEmotion(NiceEmotionBean response) {

    }

    @Override
    public void getNiceEmotionClass(NiceEmotionClassBean response) {

    }

    @Override
    public void getNiceEmotionDetails(NiceEmotionDetailsBean response) {
        // 课程详情
        final NiceEmotionDetailsBean.ResultBean resultBean = response.result;
        // A null result leaves the header untouched, and this response sets no listener on the buy
        // button.
        if (resultBean != null) {
            mTvChapterTitle.setText(resultBean.name);
            // E.g. chapterCount 12 and buyCount 340 show "共12节" and "340人购买".
            mTvClassCount.setText("共" + resultBean.chapterCount + "节");
            mTvBuyCount.setText(resultBean.buyCount + "人购买");
            // The VIP check runs after the bought check, so a VIP who also bought sees the VIP
            // texts and the red button; either case turns off mJzVideo's end-of-video overlay.
            if (resultBean.isBuy) {
                mTvTip.setText("您已购买，可免费观看全部课程");
                mTvBuyEmotionalCourse.setText("成为VIP，免费看全部课程");
                mTvBuyEmotionalCourse.setBackgroundResource(R.drawable.shape_round_15_yellow_bg_new);
                mJzVideo.setLlPlayVideoEndShow(false);
            }
            if (isVip) {
                mTvTip.setText("您已是VIP，可免费观看全部课程");
                mTvBuyEmotionalCourse.setText("免费咨询");
                mTvBuyEmotionalCourse.setBackgroundResource(R.drawable.shape_round_15_red_bg_new);
                mJzVideo.setLlPlayVideoEndShow(false);
            }

            // The listener is replaced on every details response and captures that response's
            // resultBean; after a purchase initData reloads the details, so the click sees the new
            // isBuy value.
            mTvBuyEmotionalCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A VIP opens the chat screen with session_id from SPUtil, using 1007 when the
                    // stored value is 0; a buyer without VIP goes to VipDredgeActivity; everyone
                    // else gets a confirmation that quotes the price, e.g. price 50 gives
                    // "确认支付50面面币".
                    if (isVip) {
                        int emotionId = SPUtil.getInt(VideoEmotionalDetailActivity.this, "nice_emotional_key");
                        Intent serviceIntent = new Intent(VideoEmotionalDetailActivity.this, MessageServiceActivity.class);
                        serviceIntent.putExtra("session_id", emotionId == 0 ? 1007 : emotionId);
                        startActivity(serviceIntent);
                    } else if (resultBean.isBuy) {
                        VipDredgeActivity.startActivity(VideoEmotionalDetailActivity.this);
                    } else {
                        final AppointmentDetailCancelDialog detailCancelDialog = new AppointmentDetailCancelDialog(VideoEmotionalDetailActivity.this, R.layout.dialog_tip_sure, "确认支付" + resultBean.price + "面面币\n购买本课程？").builder();
                        detailCancelDialog.setDialogClickListener(new AppointmentDetailCancelDialog.DialogClickListener() {
                            // onConfirm only closes the dialog; the purchase request for courseId
                            // is sent from onCancel, after the dialog is closed.
                            @Override
                            public void onConfirm() {
                                detailCancelDialog.cancle();
                            }

                            @Override
                            public void onCancel() {
                                detailCancelDialog.cancle();
                                //调用购买接口
                                mPresenter.buyEmotionalCourse(VideoEmotionalDetailActivity.this, courseId);
                            }
                        });
                        detailCancelDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public void getNiceEmotionChapter(NiceEmotionChapterBean response) {
        // 情感课程单节列表
        if (response.result != null) {
            // setNewData replaces the whole list; a null result keeps the list already shown.
            chapterAdapter.setNewData(response.result);
        }
    }

    @Override
    public void buyEmotionalCourse(BooleanBean response) {
        // true shows the success dialog and reruns all three loads so the bought texts and
        // playback refresh; false opens the top-up dialog, which leads to BurseActivity.
        if (response.isResult()) {
            showBuySuccess();
            initData();
        } else {
            showGiftCoinDialog();
        }
    }

    /**
     * Built on the first failed purchase and reused afterwards; later calls only show it again.
     */
    private Dialog mGiftCoinDialog;

    public void showGiftCoinDialog() {
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(this, R.style.SrcbDialog);
            View v = getLayoutInflater().inflate(R.layout.dialog_gif_married_blancel, null);
            // tv_commit opens the wallet screen and closes the dialog; iv_cancel only closes it.
            View.OnClickListener listener = v1 -> {
                switch (v1.getId()) {
                    case R.id.tv_commit:
                        BurseActivity.startActivity(this);
                        mGiftCoinDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mGiftCoinDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            v.findViewById(R.id.tv_commit).setOnClickListener(listener);
            v.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mGiftCoinDialog.setContentView(v);
            mGiftCoinDialog.show();
        } else {
            mGiftCoinDialog.show();
        }
    }

    /**
     * Uses the chapter's own emotionalCourseId rather than the courseId field, so chapter taps
     * leave courseId unchanged.
     */
    public void playVideoUrl(final NiceEmotionChapterBean.ResultBean resultBean) {
        //根据ID获取课程视频详情
        mPresenter.getEmotionalCourseDetail(this, resultBean.emotionalCourseId, resultBean.id);
    }

    @Override
    public void getCourseVideoDetail(CourseVideoDetailBean response) {
        //课程视频详情
        mResult = response.result;
        // A null result leaves the current player and texts as they were.
        if (mResult != null) {
            // The WebView is chosen when there is no full video path, or when trial mode has no
            // sample path; e.g. type "freeView", videoUrl "/a.mp4" and videoSampleUrl "" take this
            // branch.
            if (TextUtils.isEmpty(mResult.videoUrl) || (type != null && type.equals("freeView") && TextUtils.isEmpty(mResult.videoSampleUrl))) {
                // Both url fields get the same fixed id, which is appended as the vid query value
                // of the page; mJzVideo is hidden and reset so a previous clip stops.
                mResult.videoUrl = "XMzkxNDM0OTA0NA==";
                mResult.videoSampleUrl = "XMzkxNDM0OTA0NA==";

                mWebview.setVisibility(View.VISIBLE);
                mYoukuView.setVisibility(View.GONE);
                mJzVideo.setVisibility(View.GONE);
                mJzVideo.reset();
                mWebview.loadUrl("http://wap.videoapp.example/sharePages/appVideo?vid=" + mResult.videoUrl);
            } else {
                // The host prefix is joined with no separator, so the stored path supplies its own
                // leading slash, e.g. "/v/1.mp4" is appended as is.
                String videoUrl = "http://img.videoapp.example" + mResult.videoUrl;
                String videoSampleUrl = "http://img.videoapp.example" + mResult.videoSampleUrl;
                mWebview.setVisibility(View.GONE);
                mYoukuView.setVisibility(View.GONE);
                mJzVideo.setVisibility(View.VISIBLE);
                // Only taps on tv_buy_vip inside the player are handled, sending the user to
                // VipDredgeActivity.
                mJzVideo.setOnPlayClickListener(new JzvdStd.VideoPlayerClickListener() {
                    @Override
                    public void videoPlayerClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_buy_vip:
                                VipDredgeActivity.startActivity(VideoEmotionalDetailActivity.this);
                                break;
                        }
                    }
                });
                NetUtil.glideNoneImg(this, mResult.videoCover, mJzVideo.thumbImageView);
                mJzVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Trial mode plays the sample clip and turns on the end overlay; a
                // videoSampleDuration of 30 gives the tip "付费课程，可试看30秒", and a null one just
                // "付费课程". Bought and unbought lessons both play the full videoUrl with the overlay
                // off.
                if (type != null && type.equals("freeView")) {
                    mJzVideo.setUp(videoSampleUrl, "");
                    mJzVideo.startVideo();
                    mJzVideo.setLlPlayVideoEndShow(true);
                    if (mResult.videoSampleDuration != null) {
                        mTvTip.setText("付费课程，可试看" + mResult.videoSampleDuration + "秒");
                    } else {
                        mTvTip.setText("付费课程");
                    }
                } else if (mResult.isBuy) {
                    mJzVideo.setUp(videoUrl, "");
                    mJzVideo.startVideo();
                    mJzVideo.setLlPlayVideoEndShow(false);
                } else {
                    mJzVideo.setUp(videoUrl, "");
                    mJzVideo.startVideo();
                    mJzVideo.setLlPlayVideoEndShow(false);
                }
            }

            // Set in both the WebView and mJzVideo branches; this overwrites the course name that
            // getNiceEmotionDetails put into mTvChapterTitle whenever this response arrives later.
            mTvTitle.setText(mResult.title);
            mTvChapterTitle.setText(mResult.title);
            // E.g. visitNumber 7 shows "浏览 7 次".
            mTvVisitNum.setText("浏览 " + mResult.visitNumber + " 次");
            NetUtil.glideNoneImg(this, mResult.videoCover, mIvEmotionalIcon);
        }
    }

    @Override
    public void showCare(boolean care) {

    }

    /**
     * Closes directly with finish, so unlike the back key it sets no VIDEO_RESULT.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //---------------------------------------webview部分--------------------------------------------

    public class myWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Switches to landscape and hides the page first; if a custom view is already shown,
            // the new one is refused at once by telling its callback it is hidden.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mWebview.setVisibility(View.INVISIBLE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                mVideoFullView.addView(view);
                xCustomView = view;
                xCustomViewCallback = callback;
                mVideoFullView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onHideCustomView() {
            // Acts only when a custom view is attached: it restores portrait, detaches the view,
            // clears xCustomView so inCustomView turns false, then notifies the stored callback
            // and shows the page again.
            if (xCustomView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                xCustomView.setVisibility(View.GONE);
                mVideoFullView.removeView(xCustomView);
                xCustomView = null;
                mVideoFullView.setVisibility(View.GONE);
                xCustomViewCallback.onCustomViewHidden();
                mWebview.setVisibility(View.VISIBLE);
            }
        }
    }

    public class myWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView rather than handed to another app.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Goes through the chrome client so the same teardown runs as when the page exits full screen
     * itself.
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
