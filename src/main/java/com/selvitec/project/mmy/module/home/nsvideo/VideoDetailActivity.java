/*
 * Shows one video with its details, a horizontal list of other videos and a paged comment list,
 * and lets the user like, comment, reply, report and share. init reads the launch extras, sets up
 * the lists and the input panel, picks a player view by SDK level, and asks VideoDetailPresenter
 * for the detail, the other videos and the comments. The presenter answers through the
 * IVideoDetailView callbacks (showVideoDetail, showPastVideoList, showCommentResult and their
 * "more" variants), which fill the adapters and counters. mDetailResult is the shared state: the
 * like, comment and share handlers read and change it, and it goes back to the caller on exit.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiaozivideo.demo.CustomJzvd.MyJzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.LoadHorMoreView;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.module.home.LatelyContactActivity;
import com.selvitec.project.mmy.module.home.article.ArticleDetailCommentAdapter;
import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.AnimatorUpUtil;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.EmotionInputTopic;
import com.selvitec.project.mmy.wight.StateButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youku.cloud.module.PlayerErrorInfo;
import com.youku.cloud.player.PlayerListener;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoDetailActivity extends BaseActivity implements IVideoDetailView {
    /**
     * Result code given to setResult, together with the detail bundle, when the screen is left
     * through the back key or the back icon.
     */
    public static final int VIDEO_RESULT = 267;

    @BindView(R.id.tv_play_error)
    TextView tvPlayError;
    @BindView(R.id.youku_view)
    YoukuPlayerView mYoukuView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_video_play_num)
    TextView mTvVideoPlayNum;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rv_horizon_oldvideo)
    RecyclerView mRvHorizonOldvideo;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.iv_zan)
    ImageView mIvZan;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_write_comment)
    TextView mTvWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.emotion_button)
    ImageView mEmotionButton;
    @BindView(R.id.emotion_send)
    StateButton mEmotionSend;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.ll_comment_list)
    LinearLayout mLlCommentList;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.ll_comment_none)
    LinearLayout mLlCommentNone;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.video_reply)
    LinearLayout video_reply;
    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;
    /**
     * Id of the video shown. It starts from the "shop_id" extra and is replaced when another video
     * is picked from either list, so later like, comment and report requests target the new video.
     */
    private int mVideoId;
    /**
     * Comes from the "type" extra and is 0 when that extra is absent. It is passed only to the
     * other-video list requests.
     */
    private int mVideoType;
    private VideoDetailPresenter mPresenter;
    /**
     * Detail of the current video, null until showVideoDetail receives a result. Handlers change
     * its like and comment counts locally, and it is put in the result bundle on exit.
     */
    private VideoDetailModel.ResultBean mDetailResult;
    private VideoHorizonListAdapter mAdapter;
    private List<VideoListModel.ResultBean> mResult;
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    private Dialog mMoreVideoDialog;
    private VideoListAdapter mDialogVideoAdapter;
    private BottomSheetDialog mShareDialog;
    private ArrayList<View> mViews;
    /**
     * Mirrors the server's like state after each detail load, then flips locally on every like tap
     * without waiting for the reply.
     */
    private boolean mIsLike;
    private ArticleDetailCommentAdapter mCommentAdapter;
    /**
     * Target of the next comment sent by commit; 0 means a top-level comment. It is set from the
     * "identifier" extra or from a tapped comment's id, and reset to 0 after a send, a rejected
     * text, or a tap on a comment body.
     */
    private int mReplyMemberId;
    private List<DynamicCommentListBean.ResultBean> mCommentResult;
    /**
     * Total number of comments reported by the server; the scroll listener stops asking for pages
     * once the adapter holds this many.
     */
    private int mCommentTotalCount;
    /**
     * Comment chosen for a reply and its row position, both set when a reply icon is tapped.
     */
    private DynamicCommentListBean.ResultBean mZanBean;
    private int mZanPosition;
    private EmotionInputTopic mDetector;
    private String mContent;
    private BottomSheetDialog mReportDialog;
    /**
     * Comment chosen from its more icon. It is read only when the report action is tapped, so a
     * reused report dialog always reports the latest choice.
     */
    private DynamicCommentListBean.ResultBean mRepoetBean;
    private boolean mIsComment;
    private String mNickName;
    /**
     * Total of the other-video list from the last response, compared with the adapter size to end
     * paging.
     */
    private int mTotalCount;
    @BindView(R.id.video_fullView)
    FrameLayout video_fullView;
    @BindView(R.id.webview)
    WebView mWebView;
    private myWebChromeClient xwebchromeclient;
    /**
     * Full-screen view handed over by the web page's chrome client. It is non-null only while that
     * view is shown, which is what inCustomView reports.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;

    /**
     * Opens the screen for a result with request code 268; id and type become mVideoId and
     * mVideoType.
     */
    public static void startActivity(Activity context, int id, int type) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("shop_id", id);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 268);
    }

    /**
     * Opens the screen ready to reply. A non-empty nickname makes initView open the reply box with
     * a reply hint, and articleCommentId becomes the first reply target. No type is passed, so
     * mVideoType stays 0.
     */
    public static void startActivity(Activity context, int id, String nickName, int articleCommentId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("shop_id", id);
        intent.putExtra("identifier", articleCommentId);
        intent.putExtra("nickname", nickName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void init() {
        // Each missing int extra falls back to 0, and a missing nickname leaves mNickName null.
        mVideoId = getIntent().getIntExtra("shop_id", 0);
        mVideoType = getIntent().getIntExtra("type", 0);
        mPresenter = new VideoDetailPresenter(this);
        mReplyMemberId = getIntent().getIntExtra("identifier", 0);
        mNickName = getIntent().getStringExtra("nickname");

        // The adapters are created before any presenter request goes out, so the callbacks always
        // find them. initView must build mDetector before its nickname check calls showSoftInput.
        initRecycler();
        initView();
        initPastData();
        initPlayerView();
        initData();

    }

    private void initData() {
        // Detail and the first comment page are both reloaded here each time another video is
        // chosen. The other-video list is requested only once, from init.
        mPresenter.getVideoDetail(this, mVideoId);
        mPresenter.getVideoComment(this, mVideoId);
    }

    private void initPastData() {
        mPresenter.getPastVideoList(this, mVideoType, mVideoId);
    }

    private void initPlayerView() {
        mYoukuView.attachActivity(this);
        // The full-screen button is shown while back and quality buttons are hidden;
        // onBackPressed, onKeyDown and the back and share icons check isFullScreen to leave that
        // mode first.
        mYoukuView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
        mYoukuView.setPlayerListener(new MyPlayerListener());
        //设置显示全屏按钮
        mYoukuView.setShowFullBtn(true);
        mYoukuView.setShowBackBtn(false);
        mYoukuView.setShowVideoQualityBtn(false);

    }

    private void initView() {
        // From API 26 the MyJzvdStd player is shown, and the WebView is set up with JavaScript,
        // DOM storage, multiple windows and the two inner clients; below 26 only mYoukuView is
        // shown. showVideoDetail may switch these views again once a detail arrives.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            mYoukuView.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            myJzvdStd.setVisibility(View.VISIBLE);
            WebSettings webSetting = mWebView.getSettings();
            //设置WebView属性，能够执行Javascript脚本
            webSetting.setJavaScriptEnabled(true);
            //启用DOM存储
            webSetting.setDomStorageEnabled(true);
            //设置支持多窗口
            webSetting.setSupportMultipleWindows(true);

            xwebchromeclient = new myWebChromeClient();
            mWebView.setWebChromeClient(xwebchromeclient);
            //WebViewClient
            mWebView.setWebViewClient(new myWebViewClient());
        } else {
            mYoukuView.setVisibility(View.VISIBLE);
            myJzvdStd.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
        }


        // The single emotion fragment sits in a NoScrollViewPager, and
        // GlobalOnItemClickManagerUtils routes emotion picks into mEditText.
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);

        GlobalOnItemClickManagerUtils.getInstance(this)
                .attachToEditText(mEditText);

        // mDetector coordinates the soft keyboard, the emotion panel, the emotion button and the
        // scrolling content; every later open or close of the reply box goes through it.
        mDetector = EmotionInputTopic.with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mNestedScrollView)
                .bindToEditText(mEditText)
                .bindToEmotionButton(mEmotionButton)
                .build();
        // When the screen was opened for a reply, the reply bar replaces the bottom bar and the
        // keyboard opens at once.
        if (!TextUtils.isEmpty(mNickName)) {
            mEditText.setHint("回复" + mNickName + "：");
            video_reply.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
            mDetector.showSoftInput();
        }

    }

    private void initRecycler() {
        mRvHorizonOldvideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new VideoHorizonListAdapter(R.layout.item_video_list_horizon);
        mRvHorizonOldvideo.setAdapter(mAdapter);
        // Paging of the other-video list goes to the presenter, which answers through
        // morePastVideoList.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.morePastVideoList(this, mVideoType, mVideoId), mRvHorizonOldvideo);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an item only swaps mVideoId and reloads detail and comments; the
                // other-video list itself is left as it is.
                mVideoId = mAdapter.getData().get(position).id;
                initData();
            }
        });
        mAdapter.setLoadMoreView(new LoadHorMoreView());

        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new ArticleDetailCommentAdapter(R.layout.item_article_detail_comment, this);
        mCommentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvComment.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComment.setAdapter(mCommentAdapter);
        ((DefaultItemAnimator) mRvComment.getItemAnimator()).setSupportsChangeAnimations(false);
        // Nested scrolling is off, so the list scrolls as part of the NestedScrollView, and
        // end-of-list paging is detected by the scroll listener below.
        mRvComment.setNestedScrollingEnabled(false);
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_delete:
                        // The shown count drops and the row is removed before the server answers.
                        // The id is read from the row before remove(position) shifts the list.
                        mDetailResult.commentNumber = mDetailResult.commentNumber - 1;
                        mTvComment.setText("评论 (" + mDetailResult.commentNumber + ")");
                        mPresenter.deleteComment(VideoDetailActivity.this, mCommentAdapter.getData().get(position).getId());
                        mCommentAdapter.remove(position);
                        break;
                    case R.id.rl_reply:

                        // The comment's own id, not its member id, becomes the reply target that
                        // commit sends.
                        mZanBean = mCommentAdapter.getData().get(position);
                        mZanPosition = position;
                        mReplyMemberId = mZanBean.getId();
                        mEditText.setHint("回复" + mZanBean.getMemberName() + "：");
                        video_reply.setVisibility(View.VISIBLE);
                        mLlBottom.setVisibility(View.GONE);
                        mDetector.showSoftInput();
                        break;
                    case R.id.rl_zan:
                        DynamicCommentListBean.ResultBean resultBean = mCommentAdapter.getData().get(position);
                        // isLike flips at once, so a second tap before the server replies takes
                        // the cancel branch. On a like, the row's frame animation starts now and
                        // setPraise runs 1320 ms later; on a cancel, the row is updated
                        // immediately.
                        if (!resultBean.isLike) {
                            mPresenter.likeVideo(VideoDetailActivity.this, mVideoId, resultBean.getId());
                            ImageView zan = view.findViewById(R.id.iv_zan);
                            ((AnimationDrawable) zan.getDrawable()).start();
                            resultBean.isLike = true;
                            UiUtil.postDelay(new Runnable() {
                                @Override
                                public void run() {
                                    mCommentAdapter.setPraise(position);
                                }
                            }, 1320);
                        } else {
                            mPresenter.cancelLikeVideo(VideoDetailActivity.this, mVideoId, resultBean.getId(), true);
                            resultBean.isLike = false;
                            mCommentAdapter.setCancelLike(position);
                        }
                        break;
                    case R.id.iv_more:
                        //举报
                        mRepoetBean = mCommentAdapter.getData().get(position);

                        showRepoetDialog();
                        break;
                    case R.id.iv_icon:
                        // Opening a profile needs a login; without one the login dialog is shown.
                        // A member id equal to NetUtil.getUser() opens the user's own center, and
                        // any other id opens UserInfoActivity with that member id and the avatar.
                        if (isNullLogin()) {
                            ifShowLoginDialog();
                        } else {
                            DynamicCommentListBean.ResultBean bean = mCommentAdapter.getData().get(position);
                            if (bean != null) {
                                if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.getMemberId()))) {
                                    Intent intent = new Intent(VideoDetailActivity.this, UserCenterActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(VideoDetailActivity.this, UserInfoActivity.class);
                                    intent.putExtra("/auth/getAuthInfoByMemberId", bean.getMemberId());
                                    intent.putExtra("AVATAR", bean.getAvatar());
                                    startActivity(intent);
                                }

                            }
                        }

                        break;
                    case R.id.ll_content:
                        // Tapping a comment body closes all input and returns the box to a
                        // top-level comment: hint reset and reply target set to 0.
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        video_reply.setVisibility(View.GONE);
                        mLlBottom.setVisibility(View.VISIBLE);
                        mEditText.setText("");
                        mEditText.setHint("友善发言，积攒更多好运~");
                        mReplyMemberId = 0;
                        break;
                }
            }
        });
        mCommentAdapter.setOnCommentListener(new ArticleDetailCommentAdapter.onItemClickListener() {
            @Override
            public void onItemClickContent(int position, DynamicCommentListBean.ResultBean bean) {

            }

            @Override
            public void onItemClickUser(int position, DynamicCommentListBean.ResultBean bean) {
                // Same rule as the avatar tap, but for the member this comment replies to, and
                // without an avatar extra.
                if (isNullLogin()) {
                    ifShowLoginDialog();
                } else {
                    if (bean != null) {
                        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.getReplyMemberId()))) {
                            Intent intent = new Intent(VideoDetailActivity.this, UserCenterActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoDetailActivity.this, UserInfoActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", bean.getReplyMemberId());
                            startActivity(intent);
                        }

                    }
                }

            }

        });
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the very bottom, when scrollY equals content height minus viewport
                // height: with 3000 px of content and an 1800 px viewport, that is scrollY 1200.
                // Another page is requested only while fewer comments are loaded than
                // mCommentTotalCount.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (mCommentAdapter.getData().size() < mCommentTotalCount) {
                        mPresenter.moreVideoComment(VideoDetailActivity.this, mVideoId);
                    }
                }
            }
        });
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content closes the keyboard, the emotion panel and the reply
                // bar. Returning false lets the scroll view still handle the touch.
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                video_reply.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    @Override
    public void showVideoDetail(VideoDetailModel response) {
        // A null result leaves the screen unchanged. Otherwise videoCode picks the player: with a
        // code, mYoukuView plays it on every SDK level. With no code, API 26 and up sets up
        // MyJzvdStd and shows its error UI, while lower levels show tvPlayError.
        mDetailResult = response.result;
        if (mDetailResult != null) {
            // mDetailResult.videoCode 不能播放的时候
            if (TextUtils.isEmpty(mDetailResult.videoCode)) {
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    myJzvdStd.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    mYoukuView.setVisibility(View.GONE);
                    myJzvdStd.setUp("http://app.example/sharePages/appVideo?vid=" + mDetailResult.videoCode, "");
                    myJzvdStd.changeUiToError();
                } else {
                    myJzvdStd.setVisibility(View.GONE);
                    mWebView.setVisibility(View.GONE);
                    mYoukuView.setVisibility(View.VISIBLE);
                    tvPlayError.setVisibility(View.VISIBLE);
                    mYoukuView.playYoukuVideo(mDetailResult.videoCode);
                }

            } else {
                myJzvdStd.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
                mYoukuView.setVisibility(View.VISIBLE);
                tvPlayError.setVisibility(View.GONE);
                mYoukuView.playYoukuVideo(mDetailResult.videoCode);
            }

            mTvTitle.setText(mDetailResult.title);
            mTvVideoPlayNum.setText("浏览" + mDetailResult.visitNumber + "次");
            // Both adapters learn the current id. The dialog adapter exists only after the
            // more-video dialog has been opened once.
            if (mAdapter != null)
                mAdapter.setVideoId(mDetailResult.id);
            if (mDialogVideoAdapter != null)
                mDialogVideoAdapter.setVideoId(mDetailResult.id);

            // Like and comment state come from the server here; later taps change mIsLike and the
            // counts locally.
            mIsLike = mDetailResult.isLike;
            mIsComment = mDetailResult.isComment;
            mIvComment.setImageResource(mIsComment ? R.drawable.ic_topic_comment_pressed : R.drawable.dynamic_comment_normal);
            mIvZan.setImageResource(mIsLike ? R.drawable.zan_22 : R.drawable.anim_zan);
            mTvZan.setTextColor(mIsLike ? DensityUtil.getColor(R.color.colorBtnLogin) : DensityUtil.getColor(R.color.colorTextfive));

            // Counts above 999 are capped in the label: 1000 likes show "999+", while 999 shows
            // the number itself.
            if (mIsLike) {
                if (mDetailResult.likeNumber > 999) {
                    mTvZan.setText("已赞(999+)");
                } else {
                    mTvZan.setText("已赞(" + mDetailResult.likeNumber + ")");
                }
            } else {
                if (mDetailResult.likeNumber > 999) {
                    mTvZan.setText("已赞(999+)");
                } else {
                    mTvZan.setText("点赞(" + mDetailResult.likeNumber + ")");
                }
            }
            // The same cap applies to comments, so 1200 becomes "999+".
            if (mDetailResult.commentNumber > 999) {
                mTvComment.setText("评论(999+)");
            } else {
                mTvComment.setText("评论(" + mDetailResult.commentNumber + ")");
            }
        }
    }

    @Override
    public void showPastVideoList(VideoListModel response) {
        // mResult becomes the list handed to both adapters and the list that morePastVideoList
        // appends to. A null or empty result leaves the adapters unchanged.
        mResult = response.result;
        mTotalCount = response.totalCount;
        if (mResult != null && mResult.size() > 0) {
            mAdapter.setNewData(mResult);

            if (mDialogVideoAdapter != null) {
                mDialogVideoAdapter.setNewData(mResult);
            }

            // Paging ends once every item is loaded. With totalCount 12 and 12 items, loadMoreEnd
            // is called; with 10 of 12, the next page can still be requested.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd(true);
                if (mDialogVideoAdapter != null) {
                    mDialogVideoAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void morePastVideoList(VideoListModel response) {
        List<VideoListModel.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        if (result != null && result.size() > 0) {
            // New items are appended to mResult and both adapters are notified; an empty page ends
            // paging for both.
            mResult.addAll(result);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();

            if (mDialogVideoAdapter != null) {
                mDialogVideoAdapter.notifyDataSetChanged();
                mDialogVideoAdapter.loadMoreComplete();
            }

        } else {

            mAdapter.loadMoreEnd(true);
            if (mDialogVideoAdapter != null) {
                mDialogVideoAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showCommentResult(DynamicCommentListBean response) {
        // The first page replaces the comment list, and the empty-state panel shows when there are
        // none. The bottom bar is made visible in both cases.
        mCommentResult = response.getResult();
        mCommentTotalCount = response.getTotalCount();
        if (mCommentResult != null && mCommentResult.size() > 0) {
            mLlCommentList.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            mLlCommentNone.setVisibility(View.GONE);
            mCommentAdapter.setNewData(mCommentResult);
            if (mCommentAdapter.getData().size() >= mCommentTotalCount) {
                mCommentAdapter.loadMoreEnd();
            }
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
            mLlCommentList.setVisibility(View.GONE);
            mLlCommentNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void moreCommentResult(DynamicCommentListBean response) {
        List<DynamicCommentListBean.ResultBean> result = response.getResult();
        mCommentTotalCount = response.getTotalCount();
        if (result != null && result.size() > 0) {
            // Items are appended to mCommentResult, the list last handed to the adapter by
            // setNewData; an empty page ends paging.
            mCommentResult.addAll(result);
            mCommentAdapter.notifyDataSetChanged();
            mCommentAdapter.loadMoreComplete();
        } else {
            mCommentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showCommentEvaluate(VideoCommentResultBean response) {
        // After a send, the reply target resets to 0 and the comment icon shows as commented. A
        // returned comment goes to the top of the list and raises the shown count by one; a null
        // result shows the server message instead.
        mLlCommentList.setVisibility(View.VISIBLE);
        mLlCommentNone.setVisibility(View.GONE);
        hideProgess();
        mReplyMemberId = 0;
        mIsComment = true;
        mIvComment.setImageResource(R.drawable.ic_topic_comment_pressed);
        DynamicCommentListBean.ResultBean result = response.result;
        if (result != null) {
            mCommentAdapter.addData(0, result);
            if (mDetailResult != null) {
                mDetailResult.commentNumber = mDetailResult.commentNumber + 1;
                mTvComment.setText("评论(" + mDetailResult.commentNumber + ")");
            }
        } else {
            getShortToastByString(response.message);
        }
    }

    @Override
    protected void onResume() {
        // The error text is hidden on every resume, and MyPlayerListener.onError shows it again on
        // a new error.
        mYoukuView.onResume();
        tvPlayError.setVisibility(View.GONE);
        hideProgess();
        super.onResume();
        mWebView.onResume();
        // pauseTimers and resumeTimers act on all WebViews in the process, not only this one.
        mWebView.resumeTimers();
    }

    @Override
    protected void onPause() {
        mYoukuView.onPause();
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // video_fullView is emptied first. The WebView is then blanked, stopped, detached from
        // both clients and destroyed, and mWebView is null afterwards, so nothing may touch it
        // after onDestroy.
        mYoukuView.onDestroy();
        super.onDestroy();

        // 销毁Webview
        video_fullView.removeAllViews();
        mWebView.loadUrl("about:blank");
        mWebView.stopLoading();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.destroy();
        mWebView = null;
    }


    @Override
    public void onBackPressed() {
        // In full screen, back only returns the player to small size.
        if (mYoukuView.isFullScreen()) {
            mYoukuView.goSmallScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled. From API 26, a shown web full-screen view is closed first
        // and the key consumed. Otherwise the detail goes back to the caller under "data"/"result"
        // with VIDEO_RESULT and the screen finishes. Below 26, mYoukuView's full screen is left
        // first in the same way. The method returns false in every case except when the web view
        // is closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                if (inCustomView()) {
                    hideCustomView();
                    return true;
                }
                mWebView.loadUrl("about:blank");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", mDetailResult);
                intent.putExtra("data", bundle);
                setResult(VIDEO_RESULT, intent);
                VideoDetailActivity.this.finish();
                VideoDetailActivity.this.finish();
            } else {
                if (mYoukuView.isFullScreen()) {
                    mYoukuView.goSmallScreen();
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result", mDetailResult);
                    intent.putExtra("data", bundle);
                    setResult(VIDEO_RESULT, intent);
                    VideoDetailActivity.this.finish();
                    VideoDetailActivity.this.finish();
                }
            }
        }
        return false;
    }

    @OnClick({R.id.ll_zan, R.id.ll_comment, R.id.iv_back, R.id.tv_write_comment, R.id.emotion_send, R.id.tv_more, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zan:
                // Likes are updated on screen at once, before the server replies. Taps before the
                // detail has loaded are ignored.
                if (mDetailResult == null) {
                    break;
                }
                // For example, with likeNumber 5 a tap while liked cancels and shows "点赞(4)". A
                // tap while not liked starts the frame animation and shows "已赞(6)".
                if (mIsLike) {
                    //已经点赞，点了，取消点赞
                    mPresenter.cancelLikeVideo(this, mVideoId, 0, true);
                    mIsLike = false;
                    mTvZan.setTextColor(DensityUtil.getColor(R.color.colorTextThre));
                    mDetailResult.likeNumber = mDetailResult.likeNumber - 1;
                    mIvZan.setImageResource(R.drawable.zan_01);
                    mTvZan.setText("点赞(" + mDetailResult.likeNumber + ")");
                } else {
                    mPresenter.likeVideo(VideoDetailActivity.this, mVideoId, 0);
                    mIsLike = true;
                    mIvZan.setImageResource(R.drawable.anim_zan);
                    AnimationDrawable zan = (AnimationDrawable) mIvZan.getDrawable();
                    zan.start();
                    mTvZan.setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
                    mDetailResult.likeNumber = mDetailResult.likeNumber + 1;
                    mTvZan.setText("已赞(" + mDetailResult.likeNumber + ")");
                }
                break;
            case R.id.tv_write_comment:
                // Opens the reply bar with whatever reply target is already set.
                video_reply.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                mDetector.showSoftInput();
                break;
            case R.id.tv_more:
                showMoreVideoList();
                break;
            case R.id.iv_back:
                if (mYoukuView.isFullScreen()) {
                    mYoukuView.goSmallScreen();
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result", mDetailResult);
                    intent.putExtra("data", bundle);
                    setResult(VIDEO_RESULT, intent);
                    VideoDetailActivity.this.finish();
                }
                break;
            case R.id.iv_share:
                // In full screen the player returns to small size before the share sheet opens.
                if (mYoukuView.isFullScreen()) {
                    mYoukuView.goSmallScreen();
                    showShareDialog();
                } else {
                    showShareDialog();
                }
                break;
            case R.id.emotion_send:
                // The input is closed and cleared after commit returns, whether the text was sent
                // or rejected.
                commit();
                video_reply.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                mEditText.setText("");
                mEditText.setHint("友善发言，积攒更多好运~");
                break;
            default:
                break;
        }
    }


    private void commit() {
        // A blocked text stops here without a request, and an empty text skips both checks.
        mContent = mEditText.getText().toString();

        if (!TextUtils.isEmpty(mContent)) {
            // The list comes from SPUtil under "dirty_words" and is comma-separated. The first
            // word found in the text is named in the toast and the send is dropped.
            String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
            if (!TextUtils.isEmpty(mDirtyWords)) {
                String[] split = mDirtyWords.split(",");
                for (String s : split) {
                    if (mContent.contains(s)) {
                        getShortToastByString("含有敏感字眼“" + s + "”，无法评论！");
                        hideProgess();
                        mReplyMemberId = 0;
                        return;
                    }
                }
            }
            // Matches any text holding seven digits in a row: "abc1234567" is rejected, while "123
            // 4567" passes.
            Pattern pattern = Pattern.compile("^.*\\d{7}.*$");
            Matcher matcher = pattern.matcher(mContent);
            if (matcher.matches()) {
                getShortToastByString("含有7位数字及以上位数数字，无法评论！");
                hideProgess();
                mReplyMemberId = 0;
                return;
            }
        }
        // mReplyMemberId is 0 for a top-level comment; the answer arrives in showCommentEvaluate.
        mPresenter.evaluateVideo(VideoDetailActivity.this, mVideoId, mReplyMemberId, mContent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound by ButterKnife after the base class's onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Handles a web page's request to show its own full-screen view: the view goes into
     * video_fullView and the screen turns to landscape.
     */
    public class myWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // 声明为横屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // The orientation change and the hiding of the WebView happen before the duplicate
            // check, so they also apply when a second view is refused.
            mWebView.setVisibility(View.INVISIBLE);

            // if a view already exists then immediately terminate the new one
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view and its callback are kept so that onHideCustomView can remove the view and
            // report back.
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // Does nothing unless a view is shown. The view is removed and the field cleared
            // before the callback is told, and then the WebView is shown again.
            if (xCustomView == null)
                return;

            // 恢复为竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            xCustomView.setVisibility(View.GONE);
            video_fullView.removeView(xCustomView);
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
        }

    }

    public class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded into this same WebView rather than being handed to another app.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * True while a web full-screen view is shown; onKeyDown uses it to close that view before
     * leaving.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    public void hideCustomView() {
        // Portrait is requested again after the chrome client is asked to hide the view, even if
        // none was shown, because onHideCustomView returns early when xCustomView is null.
        xwebchromeclient.onHideCustomView();
        VideoDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Only onError changes the screen; the other callbacks just call the base class.
     */
    private class MyPlayerListener extends PlayerListener {

        @Override
        public void onComplete() {
            super.onComplete();
            // 播放完毕之后的回调做一些操作
        }

        @Override
        public void onError(int errorCode, PlayerErrorInfo playerErrorInfo) {
            super.onError(errorCode, playerErrorInfo);
            // The text is the description, a colon and the code; error code 7, for example, gives
            // text ending in ": 7".
            tvPlayError.setText(playerErrorInfo.getDesc() + ": " + errorCode);
            tvPlayError.setVisibility(View.VISIBLE);
        }

        @Override
        public void OnCurrentPositionChanged(int position) {
            super.OnCurrentPositionChanged(position);
            // 视频播放进行中的回调返回当前播放的位置
        }

        @Override
        public void onVideoNeedPassword(int pid) {
            super.onVideoNeedPassword(pid);
            // 加密视频回调，可以在此处弹框，供用户输入密码
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            super.onVideoSizeChanged(width, height);
            // 获取视频宽 高
        }
    }

    private void ifShowLoginDialog() {
        // A new dialog is built on each call. It cannot be cancelled by back or an outside touch,
        // so only its two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("想要查看详情，请先登录哦");
        builder.setCancelable(false);
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TIMHelper.doLoginType(VideoDetailActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog mLoginDialog = builder.create();
        mLoginDialog.show();
    }


    //历史视频点击查看更多
    private void showMoreVideoList() {
        // Built once and kept; later calls only show it again, so its size and its adapter are set
        // up on the first call alone.
        if (mMoreVideoDialog == null) {
            mMoreVideoDialog = new Dialog(this, R.style.NoTransDialog);

            View view = getLayoutInflater().inflate(R.layout.dialog_more_video, null);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {

                        case R.id.iv_cancel:
                            mMoreVideoDialog.dismiss();
                            break;
                    }
                }
            };

            RecyclerView rvDialogVideo = (RecyclerView) view.findViewById(R.id.rv_dialog_video);
            view.findViewById(R.id.iv_cancel).setOnClickListener(onClickListener);

            rvDialogVideo.setLayoutManager(new LinearLayoutManager(this));
            // The dialog adapter exists only from here on, and until then showVideoDetail and the
            // list callbacks skip it. It pages through the same presenter call as the horizontal
            // row, so one response updates both.
            mDialogVideoAdapter = new VideoListAdapter(R.layout.item_video_detail_list, 1);
            mDialogVideoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            rvDialogVideo.setAdapter(mDialogVideoAdapter);
            ((DefaultItemAnimator) rvDialogVideo.getItemAnimator()).setSupportsChangeAnimations(false);

            mDialogVideoAdapter.setOnLoadMoreListener(() -> mPresenter.morePastVideoList(VideoDetailActivity.this, mVideoType, mVideoId), rvDialogVideo);
            mDialogVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mVideoId = mAdapter.getData().get(position).id;
                    initData();
                    mMoreVideoDialog.dismiss();
                }
            });
            if (mDetailResult != null) {
                mDialogVideoAdapter.setNotNotiVideoId(mDetailResult.id);
            }
            // Starts with the list already loaded for the horizontal row.
            mDialogVideoAdapter.setNewData(mResult);

            Window win = mMoreVideoDialog.getWindow();
            win.setWindowAnimations(R.style.mystyle);

            win.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            // The height fills the screen below the player: a 1920 px screen, a 600 px player and
            // a 72 px status bar give 1248 px. From API 26, the height of whichever player is
            // visible is used.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                lp.height = DensityUtil.getScreenHeight() - (myJzvdStd.getVisibility() == View.VISIBLE ? myJzvdStd.getHeight() : mYoukuView.getHeight()) - DensityUtil.getStatusHeight(this);
            } else {
                lp.height = DensityUtil.getScreenHeight() - mYoukuView.getHeight() - DensityUtil.getStatusHeight(this);
            }
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            win.setAttributes(lp);

            WindowManager.LayoutParams attributesParams = win.getAttributes();
            // These flags replace the existing ones instead of being added to them, and dimAmount
            // 0 leaves the content behind undimmed.
            attributesParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            attributesParams.dimAmount = 0.0f;

            mMoreVideoDialog.setContentView(view);
            mMoreVideoDialog.show();
        } else {
            if (!mMoreVideoDialog.isShowing()) {
                mMoreVideoDialog.show();
            }
        }
    }

    //点击分享弹出dialog
    private void showShareDialog() {
        // Built once. On later opens the icons are hidden first and then animated in again by
        // AnimatorUpUtil.
        if (mShareDialog == null) {
            mShareDialog = new BottomSheetDialog(this);

            View view = getLayoutInflater().inflate(R.layout.dialog_share, null);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_share_lately:
                            // 最近联系人
                            if (mDetailResult != null) {
                                // Sharing to recent contacts passes the video id and needs a
                                // loaded detail; the sheet closes either way.
                                LatelyContactActivity.startActivity(VideoDetailActivity.this, 0, mDetailResult.id);
                            }
                            mShareDialog.dismiss();
                            break;
                        // Each platform option shares the same web page through share2Friend and
                        // then closes the sheet.
                        case R.id.iv_share_wxcircle:
                            // 朋友圈
                            share2Friend(SHARE_MEDIA.WEIXIN_CIRCLE);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_wxfriend:
                            // 微信好友
                            share2Friend(SHARE_MEDIA.WEIXIN);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_qqfriend:
                            share2Friend(SHARE_MEDIA.QQ);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_qqzone:
                            share2Friend(SHARE_MEDIA.QZONE);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_weibo:
                            share2Friend(SHARE_MEDIA.SINA);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_cancel:
                            mShareDialog.dismiss();
                            break;
                    }
                }
            };

            view.findViewById(R.id.iv_share_lately).setOnClickListener(onClickListener);
            view.findViewById(R.id.iv_share_wxcircle).setOnClickListener(onClickListener);
            view.findViewById(R.id.iv_share_wxfriend).setOnClickListener(onClickListener);
            view.findViewById(R.id.iv_share_qqfriend).setOnClickListener(onClickListener);
            view.findViewById(R.id.iv_share_qqzone).setOnClickListener(onClickListener);
            view.findViewById(R.id.iv_share_weibo).setOnClickListener(onClickListener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(onClickListener);

            ImageView iv_share_lately = (ImageView) view.findViewById(R.id.iv_share_lately);
            ImageView iv_share_wxcircle = (ImageView) view.findViewById(R.id.iv_share_wxcircle);
            ImageView iv_share_wxfriend = (ImageView) view.findViewById(R.id.iv_share_wxfriend);
            ImageView iv_share_qqzone = (ImageView) view.findViewById(R.id.iv_share_qqzone);
            ImageView iv_share_qqfriend = (ImageView) view.findViewById(R.id.iv_share_qqfriend);
            ImageView iv_share_weibo = (ImageView) view.findViewById(R.id.iv_share_weibo);

            iv_share_lately.setOnClickListener(onClickListener);
            iv_share_wxcircle.setOnClickListener(onClickListener);
            iv_share_wxfriend.setOnClickListener(onClickListener);
            iv_share_qqzone.setOnClickListener(onClickListener);
            iv_share_weibo.setOnClickListener(onClickListener);
            iv_share_qqfriend.setOnClickListener(onClickListener);

            view.findViewById(R.id.iv_cancel).setOnClickListener(onClickListener);

            // mViews holds the six icons in the order AnimatorUpUtil animates them.
            mViews = new ArrayList<>();
            mViews.add(iv_share_lately);
            mViews.add(iv_share_wxcircle);
            mViews.add(iv_share_wxfriend);
            mViews.add(iv_share_qqfriend);
            mViews.add(iv_share_qqzone);
            mViews.add(iv_share_weibo);

            mShareDialog.setContentView(view);
            mShareDialog.show();

            // The animation starts after show, so the icons animate on the visible sheet.
            AnimatorUpUtil.anim(mViews);
        } else {
            if (mViews != null) {
                for (View view : mViews) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
            mShareDialog.show();
            if (mViews != null) {
                AnimatorUpUtil.anim(mViews);
            }
        }
    }

    private void share2Friend(SHARE_MEDIA platform) {
        // Nothing is shared until a detail with share info has loaded. The share also needs a
        // non-empty url, and title, thumbnail and description are added only when non-empty.
        if (mDetailResult == null) return;
        if (mDetailResult.shareInfo == null) return;
        showProgress();
        if (!TextUtils.isEmpty(mDetailResult.shareInfo.url)) {
            UMWeb web = new UMWeb(mDetailResult.shareInfo.url);
            if (!TextUtils.isEmpty(mDetailResult.shareInfo.title)) {
                web.setTitle(mDetailResult.shareInfo.title);
            }
            if (!TextUtils.isEmpty(mDetailResult.shareInfo.thumb)) {
                web.setThumb(new UMImage(this, mDetailResult.shareInfo.thumb));
            }
            if (!TextUtils.isEmpty(mDetailResult.shareInfo.description)) {
                web.setDescription(mDetailResult.shareInfo.description);
            }

            new ShareAction(this).setPlatform(platform).withMedia(web).share();
        }
    }

    private void showRepoetDialog() {
        // Built once. mRepoetBean is read when tv_report is tapped, so the reused dialog reports
        // the comment chosen last.
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(this);

            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_report:
                            Intent intent = new Intent(VideoDetailActivity.this, ReportListActivity.class);
                            // The comment's id, the video id and type 6 are passed to
                            // ReportListActivity.
                            intent.putExtra("/auth/getAuthInfoByMemberId", mRepoetBean.getId());
                            intent.putExtra("shop_id", mVideoId);
                            intent.putExtra("type", 6);
                            startActivity(intent);
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mReportDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_report).setOnClickListener(onClickListener);
            // Only report and cancel are offered; the block option in the layout is hidden.
            view.findViewById(R.id.tv_block).setVisibility(View.GONE);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);

            mReportDialog.setContentView(view);
            mReportDialog.show();

        } else {
            mReportDialog.show();
        }

    }
}
