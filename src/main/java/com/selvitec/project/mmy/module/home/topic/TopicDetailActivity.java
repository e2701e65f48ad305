/*
 * Shows one topic's content, its paged comment list and an input bar for writing comments or
 * replies with up to four attached photos. The activity acts as the view for TopicDetailPresenter:
 * initData asks it for the detail and the first comment page, and the presenter answers through
 * showTopicDetail, showTopicComment, moreTopicComment, uploadSuccess and showCommentResult.
 * Posting goes through commit, which either sends the text at once or starts a chain of
 * single-file uploads that ends in evaluateTopic. Photo picking is delegated to the TakePhoto
 * library, whose instance must follow the activity lifecycle and permission callbacks. Reply state
 * lives in mReplyCommentId, mPhotos and the visibility of the reply bar versus the bottom bar, and
 * several handlers reset these together.
 */
package com.selvitec.project.mmy.module.home.topic;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.module.home.square.DynamicListBean;
import com.selvitec.project.mmy.module.home.square.PublishDynamicActivity;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.video.LoadVideoActivity;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.EmotionInputTopic;
import com.selvitec.project.mmy.wight.StateButton;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TopicDetailActivity extends BaseActivity implements ITopicDetailView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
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
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.ll_comment_none)
    LinearLayout mLlCommentNone;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.emotion_button)
    ImageView mEmotionButton;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.emotion_send)
    StateButton mEmotionSend;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.emotion_image)
    ImageView mEmotionImage;
    @BindView(R.id.topic_reply)
    LinearLayout mTopicReply;

    /**
     * Target of the next post: 0 posts a plain comment on the topic, any other value is the
     * comment id being replied to; it starts from the "identifier" extra and is reset to 0 after
     * each send or cancel.
     */
    private int mReplyCommentId;
    /**
     * Nickname passed in by the caller; when present, initView opens the screen directly in reply
     * mode.
     */
    private String mNickName;

    private ArrayList<Fragment> fragments;//viewpager的fragment的集合
    private ChatEmotionFragment chatEmotionFragment;//表情页的fragment，其余空间不需要操作，都被封装了

    private TopicDetailAdapter mAdapter;
    private TopicCommentAdapter mCommentAdapter;
    private TopicDetailPresenter mPresenter;
    private int mTopicId;
    private EmotionInputTopic mDetector;
    private BottomSheetDialog mIconDialog;
    private TopicPhotosAdapter mPhotosAdapter;

    /**
     * Latest topic detail from the server; it is also edited locally (like and comment counts) and
     * handed back to the caller on exit, so it stays null until showTopicDetail has run.
     */
    private TopicDetailBean.ResultBean mDetailResult;
    /**
     * Comment chosen through its reply button, kept so the reply hint and mReplyCommentId can be
     * built from it.
     */
    private TopicCommentBean.ResultBean mZanBean;
    /**
     * Whether the current user has liked the topic; the like button checks it so a second tap only
     * shows a toast and sends nothing.
     */
    private boolean mIsLike;
    /**
     * Whether the current user has commented, which picks the pressed or normal comment icon.
     */
    private boolean mIsComment;

    /**
     * List given to the comment adapter for the first page; moreTopicComment appends later pages
     * to it.
     */
    private List<TopicCommentBean.ResultBean> mResult;
    /**
     * Server-reported comment total, compared with the loaded count to decide whether more pages
     * exist.
     */
    private int mTotalCount;
    private String mTitle;

    /**
     * Local paths of the photos picked for the next post, at most four; commit replaces it with
     * the photo adapter's data before uploading.
     */
    private List<String> mPhotos = new ArrayList<>();

    /**
     * Text of the post in progress, kept so uploadSuccess can send it once every photo has been
     * uploaded.
     */
    private String mContent;
    /**
     * Server paths of the photos uploaded so far, in upload order; its size is also the index of
     * the next photo to upload.
     */
    private List<String> mUploadSuccessArray;
    private TakePhoto takePhoto;
    /**
     * Pending TakePhoto call saved by invoke while a permission request is outstanding, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    private CompressConfig mConfig;

    private Dialog mPhotoDialog;
    private PhotoView mPhotoImage;
    private BottomSheetDialog mReportDialog;
    /**
     * Comment whose more button was tapped last; the report dialog listener reads it at click
     * time, so a reused dialog always reports the current one.
     */
    private TopicCommentBean.ResultBean mRepoetBean;
    private int mZanPosition;

    /**
     * Starts the screen for one topic; only the id is put in, under "shop_id", so the name, reply
     * id and nickname that init reads stay null or 0 unless another caller supplies them.
     */
    public static void startActivity(Activity context, int id) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("shop_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    /**
     * Sets up the toolbar, reads the extras, then runs initView, initRecycelr, initListener and
     * initData in that order, since the listeners and data callbacks use the detector and adapters
     * created in the earlier steps.
     */
    @Override
    protected void init() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // Toolbar back: once the detail has loaded, the edited detail is returned under key
        // "result" inside a "data" bundle with result code 32; before loading it just finishes
        // with no result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailResult != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result", mDetailResult);
                    intent.putExtra("data", bundle);
                    setResult(32, intent);
                }
                finish();
            }
        });
        mPresenter = new TopicDetailPresenter(this);
        // The topic id defaults to 0 when the extra is absent, and that id is what every presenter
        // call uses.
        mTopicId = getIntent().getIntExtra("shop_id", 0);
        mTitle = getIntent().getStringExtra("shop_name");
        mReplyCommentId = getIntent().getIntExtra("identifier", 0);
        mNickName = getIntent().getStringExtra("nickname");

        mToolbarSubtitle.setText(mTitle);
        mLoadingLayout.setStatus(4);
        initView();
        initRecycelr();
        initListener();
        initData();
    }

    /**
     * Hardware back returns the same "data" bundle and code 32 as the toolbar button when the
     * detail is loaded.
     */
    @Override
    public void onBackPressed() {
        if (mDetailResult != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", mDetailResult);
            intent.putExtra("data", bundle);
            setResult(32, intent);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Builds the one-page emotion pager and the EmotionInputTopic detector, which ties the emotion
     * panel, the edit text, the emotion button and the scroll view together for showing and hiding
     * the keyboard and panel.
     */
    private void initView() {
        fragments = new ArrayList<>();
        //初始化各fragment
        chatEmotionFragment = new ChatEmotionFragment();
        //将各个fragment加入集合
        fragments.add(chatEmotionFragment);
        //初始化adapter，传入一些必要的参数
        CommonFragmentPagerAdapter adapter
                = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);
        // Lets taps on emotion items in the pager be written into mEditText.
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(mEditText);
        mDetector = EmotionInputTopic.with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mNestedScrollView)
                .bindToEditText(mEditText)
                .bindToEmotionButton(mEmotionButton)
                .build();

        // 带入回复人时直接进入回复状态
        if (!TextUtils.isEmpty(mNickName)) {
            mEmotionImage.setVisibility(View.GONE);
            mEditText.setHint("回复" + mNickName + "：");
            mTopicReply.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
            mDetector.showSoftInput();
        }
    }

    /**
     * Wires pull-to-refresh, paging on scroll to the bottom, and hiding the input panels when the
     * content is touched.
     */
    private void initListener() {
        // A pull reloads both the detail and the first comment page through initData.
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                initData());
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child height minus the viewport
                // height; with a 3000 px child in a 1200 px viewport that is scrollY 1800, and a
                // page is requested only while fewer comments are loaded than mTotalCount.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                    if (mCommentAdapter.getData().size() < mTotalCount)//下滑加载评论
                        mPresenter.moreTopicComment(TopicDetailActivity.this, mTopicId);
            }
        });

        // Any touch on the content closes the emotion panel and keyboard.
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                // Returning false leaves the touch unconsumed so the scroll view still scrolls.
                return false;
            }
        });
    }

    /**
     * Sets up three lists: topic content blocks, comments, and a horizontal strip of photos picked
     * for the next post.
     */
    private void initRecycelr() {
        //内容列表
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicDetailAdapter(R.layout.item_topic_detail);
        mRvContent.setAdapter(mAdapter);
        // A tap on a content block opens an image in the full-screen viewer or a video in
        // LoadVideoActivity, then always drops any reply in progress and returns the bar to plain
        // comment mode.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicDetailBean.ResultBean.ContentBean contentBean = mAdapter.getData().get(position);
                if (TextUtils.equals(contentBean.getType(), "image")) {
                    showPhotoDialog(contentBean.getContent());
                } else if (TextUtils.equals(contentBean.getType(), "video")) {
                    // The video player takes a DynamicListBean, so the block's url, size and cover
                    // are copied into a new one.
                    DynamicListBean.ResultBean bean = new DynamicListBean.ResultBean();
                    bean.setVideoUrl(contentBean.getContent());
                    bean.setVideoWidth(contentBean.getWidth());
                    bean.setVideoHeight(contentBean.getHeight());
                    bean.setVideoCover(contentBean.getVideoCover());
                    Intent intent = new Intent(TopicDetailActivity.this, LoadVideoActivity.class);
                    intent.putExtra("data", bean);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                mEmotionImage.setVisibility(View.VISIBLE);
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                mTopicReply.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mEditText.setText("");
                mEditText.setHint("输入评论");
                // Picked photos are discarded along with the reply target, so the next post starts
                // empty.
                if (mPhotos != null)
                    mPhotos.clear();
                mReplyCommentId = 0;
            }
        });

        //评论列表
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new TopicCommentAdapter(R.layout.item_topic_comment, this);
        mRvComment.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComment.setAdapter(mCommentAdapter);
        ((DefaultItemAnimator) mRvComment.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // Dispatches taps on the children of a comment row by view id.
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A tap on the comment body cancels reply mode the same way a content tap
                    // does.
                    case R.id.ll_content:
                        mEmotionImage.setVisibility(View.VISIBLE);
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        mTopicReply.setVisibility(View.GONE);
                        mLlBottom.setVisibility(View.VISIBLE);
                        mEditText.setText("");
                        mEditText.setHint("输入评论");
                        if (mPhotos != null)
                            mPhotos.clear();
                        mReplyCommentId = 0;
                        break;
                    case R.id.rl_reply:
                        // Remembers the comment being replied to. mReplyCommentId takes the
                        // comment's id, not its member id, and it is sent as the reply target.
                        mZanBean = mCommentAdapter.getData().get(position);
                        mZanPosition = position;
                        mEmotionImage.setVisibility(View.GONE);
                        mReplyCommentId = mZanBean.getId();
                        if (mPhotos != null)
                            mPhotos.clear();
                        mEditText.setHint("回复" + mZanBean.getMemberName() + "：");
                        mTopicReply.setVisibility(View.VISIBLE);
                        mLlBottom.setVisibility(View.GONE);
                        mDetector.showSoftInput();
                        break;
                    // Deleting lowers the shown count before the request is sent; the id is read
                    // before remove so it belongs to the row at this position, since removal
                    // shifts later rows up.
                    case R.id.rl_delete:
                        mDetailResult.setCommentNumber(mDetailResult.getCommentNumber() - 1);
                        mTvComment.setText("评论 " + mDetailResult.getCommentNumber());
                        mPresenter.deleteComment(TopicDetailActivity.this, mCommentAdapter.getData().get(position).getId());
                        mCommentAdapter.remove(position);
                        break;
                    case R.id.rl_zan:
                        TopicCommentBean.ResultBean resultBean = mCommentAdapter.getData().get(position);
                        // A comment can be liked only once per loaded copy; the request carries
                        // the topic id and the comment id, and the flag is set locally so a second
                        // tap gives a toast.
                        if (!resultBean.isIsLike()) {
                            mPresenter.likeTopic(TopicDetailActivity.this, mTopicId, resultBean.getId());
                            ImageView zan = (ImageView) view.findViewById(R.id.iv_zan);
                            // Starts the row's heart frame animation in place; the adapter redraws
                            // the row through setPraise 1320 ms later.
                            AnimationDrawable animationDrawable = (AnimationDrawable) zan.getDrawable();
                            animationDrawable.start();
                            resultBean.setIsLike(true);
                            UiUtil.postDelay(new Runnable() {
                                @Override
                                public void run() {
                                    //刷新适配器
                                    mCommentAdapter.setPraise(position);
                                }
                            }, 1320);
                        } else
                            getShortToastByString("已经点过赞啦~");
                        break;
                    case R.id.iv_more:
                        mRepoetBean = mCommentAdapter.getData().get(position);
                        showRepoetDialog();
                        break;
                    case R.id.iv_icon:
                        // Opening a profile needs a login; without one the login dialog is shown
                        // and nothing else happens.
                        if (isNullLogin()) {
                            ifShowLoginDialog();
                            return;
                        }
                        TopicCommentBean.ResultBean bean = mCommentAdapter.getData().get(position);
                        if (bean != null) {
                            // The current user's id is compared as text with the commenter's
                            // member id: a match opens the own user centre, any other id opens
                            // UserInfoActivity with the member id and avatar.
                            if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.getMemberId()))) {
                                Intent intent = new Intent(TopicDetailActivity.this, UserCenterActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(TopicDetailActivity.this, UserInfoActivity.class);
                                intent.putExtra("/auth/getAuthInfoByMemberId", bean.getMemberId());
                                intent.putExtra("AVATAR", bean.getAvatar());
                                startActivity(intent);
                            }
                        }
                        break;
                }

            }
        });
        // Content taps are ignored; user taps open the profile of the replied-to member
        // (getReplyMemberId), using the same login check and own-user test as the avatar.
        mCommentAdapter.setOnCommentListener(new TopicCommentAdapter.onItemClickListener() {
            @Override
            public void onItemClickContent(int position, TopicCommentBean.ResultBean bean) {

            }

            @Override
            public void onItemClickUser(int position, TopicCommentBean.ResultBean bean) {
                if (isNullLogin()) {
                    ifShowLoginDialog();
                } else {
                    if (bean != null) {
                        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.getReplyMemberId()))) {
                            Intent intent = new Intent(TopicDetailActivity.this, UserCenterActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(TopicDetailActivity.this, UserInfoActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", bean.getReplyMemberId());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Both lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls them.
        mRvContent.setNestedScrollingEnabled(false);
        mRvComment.setNestedScrollingEnabled(false);

        //图片列表
        mRvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPhotosAdapter = new TopicPhotosAdapter(R.layout.item_topic_photo);
        mRvPhotos.setAdapter(mPhotosAdapter);
        // The remove button drops one picked photo from the strip.
        mPhotosAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_remove:
                        mPhotosAdapter.remove(position);
                        break;
                }
            }
        });
    }

    /**
     * Requests the detail and the first comment page; the answers arrive through showTopicDetail
     * and showTopicComment.
     */
    private void initData() {
        mPresenter.loadTopicDetail(this, mTopicId);
        mPresenter.loadTopicComment(this, mTopicId);
    }

    /**
     * Fills the header from the loaded detail, ends any refresh, and sets the like and comment
     * icons, colours and counts from the server flags.
     */
    @Override
    public void showTopicDetail(TopicDetailBean response) {
        mLoadingLayout.setStatus(0);
        mRefreshLayout.finishRefresh();
        mDetailResult = response.getResult();
        if (mDetailResult != null) {
            List<TopicDetailBean.ResultBean.ContentBean> contentBeans = mDetailResult.getContent();
            mAdapter.setNewData(contentBeans);
            mTvTime.setText(DensityUtil.parseDynamicData(mDetailResult.getCreateTime()));
            mTvNumber.setText(mDetailResult.getGetParticipants() + "次参与");
            mTitle = mDetailResult.getTitle();
            mToolbarSubtitle.setText(mTitle);

            mIsLike = mDetailResult.isLike();
            mIsComment = mDetailResult.isComment();

            mIvComment.setImageResource(mIsComment ? R.drawable.ic_topic_comment_pressed : R.drawable.ic_topic_comment_normal);
            // A liked topic shows the static final frame; otherwise the animated drawable is set
            // so that the like button can start it later.
            mIvZan.setImageResource(mIsLike ? R.drawable.zan_22 : R.drawable.anim_zan);
            mTvZan.setTextColor(mIsLike ? DensityUtil.getColor(R.color.colorBtnLogin) : DensityUtil.getColor(R.color.colorTextfive));
            mTvZan.setText(mIsLike ? "已赞 " + mDetailResult.getLikeNumber() : "点赞 " + mDetailResult.getLikeNumber());
            mTvComment.setText("评论 " + mDetailResult.getCommentNumber());
        }
    }

    /**
     * Replaces the comment list with the first page, or shows the empty placeholder when the page
     * is null or empty.
     */
    @Override
    public void showTopicComment(TopicCommentBean response) {
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();
        if (mResult != null && mResult.size() > 0) {
            mRvComment.setVisibility(View.VISIBLE);
            mLlCommentNone.setVisibility(View.GONE);
            mCommentAdapter.setNewData(mResult);
            // If the first page already holds every comment, for example 8 of 8, paging is marked
            // finished.
            if (mCommentAdapter.getData().size() >= mTotalCount)
                mCommentAdapter.loadMoreEnd();
        } else {
            mRvComment.setVisibility(View.GONE);
            mLlCommentNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a later page to mResult and redraws; an empty or null page marks paging finished. It
     * relies on showTopicComment having set mResult first.
     */
    @Override
    public void moreTopicComment(TopicCommentBean response) {
        List<TopicCommentBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();
        if (result != null && result.size() > 0) {
            mResult.addAll(result);
            mCommentAdapter.notifyDataSetChanged();
        } else
            mCommentAdapter.loadMoreEnd();
    }

    /**
     * Called after each single photo upload: the server path is appended, and when the count
     * reaches mPhotos.size() the post is sent with the paths as a JSON array; otherwise the photo
     * at the next index is uploaded.
     */
    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        if (mUploadSuccessArray == null)
            mUploadSuccessArray = new ArrayList<>();
        if (response.getResult() != null) {
            mUploadSuccessArray.add(response.getResult().getAbsoluteFilePath());
            // With three photos, successes 1 and 2 upload mPhotos[1] and mPhotos[2], and the third
            // success makes 3 == 3 and sends the post.
            if (mUploadSuccessArray.size() == mPhotos.size())
                mPresenter.evaluateTopic(this, mTopicId, 0, mContent, new Gson().toJson(mUploadSuccessArray));
            else {
                File file = new File(mPhotos.get(mUploadSuccessArray.size()));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mPresenter.uploadFile(body, this);
            }
        }
    }

    /**
     * Handles the server's answer to a post: clears the picked photos, hides the progress, resets
     * the reply target and marks the topic as commented.
     */
    @Override
    public void showCommentResult(TopicCommentResultBean response) {
        mRvComment.setVisibility(View.VISIBLE);
        mLlCommentNone.setVisibility(View.GONE);
        if (mPhotos != null)
            mPhotos.clear();
        mPhotosAdapter.notifyDataSetChanged();
        hideProgess();
        mReplyCommentId = 0;

        mIsComment = true;
        mIvComment.setImageResource(R.drawable.ic_topic_comment_pressed);
        TopicCommentBean.ResultBean result = response.getResult();
        // A returned comment is inserted at the top and the count raised when the detail is
        // loaded; a null result only shows the server message.
        if (result != null) {
            if (mDetailResult != null) {
                mDetailResult.setCommentNumber(mDetailResult.getCommentNumber() + 1);
                mTvComment.setText("评论 " + mDetailResult.getCommentNumber());
            }
            mCommentAdapter.addData(0, result);
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void notifyDetail() {

    }

    /**
     * Click handler for the comment, like, photo and send buttons of the bottom and reply bars.
     */
    @OnClick({R.id.ll_comment, R.id.ll_zan, R.id.emotion_image, R.id.emotion_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                // The full publish screen is opened for this topic; its result comes back through
                // onActivityResult with code 5.
                PublishDynamicActivity.startActivity(this, 1, mTitle, mTopicId);
                break;
            case R.id.ll_zan:
                if (mIsLike) {
                    getShortToastByString("已经点过赞啦~");
                    return;
                }
                // A topic like is sent with comment id 0, which separates it from a comment like
                // that carries the comment's id.
                mPresenter.likeTopic(this, mTopicId, 0);
                mIsLike = true;
                AnimationDrawable animationDrawable = (AnimationDrawable) mIvZan.getDrawable();
                animationDrawable.start();
                mTvZan.setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
                // The count is raised locally only when the detail has loaded; otherwise the label
                // shows the liked text with no number.
                if (mDetailResult != null) {
                    mDetailResult.setLike(true);
                    mDetailResult.setLikeNumber(mDetailResult.getLikeNumber() + 1);
                    mTvZan.setText("已赞 " + mDetailResult.getLikeNumber());
                } else
                    mTvZan.setText("已赞 ");
                break;
            case R.id.emotion_image:
                showIconDialog();
                break;
            case R.id.emotion_send:
                // commit reads the text first, so clearing the edit text below cannot empty the
                // post.
                commit();
                mEmotionImage.setVisibility(View.VISIBLE);
                mTopicReply.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                mEditText.setText("");
                mEditText.setHint("输入评论");
                break;
        }
    }

    /**
     * Checks the text against the locally stored comma-separated word list and a seven-digit rule,
     * then either posts right away or starts the photo upload chain.
     */
    private void commit() {
        mContent = mEditText.getText().toString();
        // Empty text skips both checks, so a post with only photos still goes ahead.
        if (!TextUtils.isEmpty(mContent)) {
            //截取本地敏感字
            String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
            if (!TextUtils.isEmpty(mDirtyWords)) {
                String[] split = mDirtyWords.split(",");
                // The first listed word found anywhere in the text stops the post with a toast
                // naming it, and the picked photos and reply target are cleared.
                for (String s : split) {
                    if (mContent.contains(s)) {
                        getShortToastByString("含有敏感字眼“" + s + "”，无法评论！");
                        if (mPhotos != null)
                            mPhotos.clear();
                        mPhotosAdapter.notifyDataSetChanged();
                        hideProgess();
                        mReplyCommentId = 0;
                        return;
                    }
                }
            }
            //数字
            Pattern pattern = Pattern.compile("^.*\\d{7}.*$");
            Matcher matcher = pattern.matcher(mContent);
            if (matcher.matches()) {
                getShortToastByString("含有7位数字及以上位数数字，无法评论！");
                if (mPhotos != null)
                    mPhotos.clear();
                mPhotosAdapter.notifyDataSetChanged();
                hideProgess();
                mReplyCommentId = 0;
                return;
            }
        }

        // Takes the photo list from the adapter so removals made with the strip's remove button
        // count.
        mPhotos = mPhotosAdapter.getData();
        if (mPhotos.size() == 0)
            mPresenter.evaluateTopic(this, mTopicId, mReplyCommentId, mContent, null);
        else {
            // Photos are uploaded one at a time, starting with index 0; uploadSuccess continues
            // the chain and sends the text when the last one is done.
            showProgress();
            mUploadSuccessArray = new ArrayList<>();
            File file = new File(mPhotos.get(0));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body, this);
        }
    }

    /**
     * Shows the photo source sheet, built once and reused on later taps.
     */
    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            View.OnClickListener listener = v -> {
                // 开启图片方向纠正
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());

                switch (v.getId()) {
                    case R.id.tv_open:
                        // 1.打开图库
                        if (mPhotos != null)
                            takePhoto.onPickMultiple(4 - mPhotos.size());
                        else
                            takePhoto.onPickMultiple(4);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // The camera is refused once four photos are picked; otherwise the shot is
                        // saved as a timestamped jpg under an app folder in external storage,
                        // creating the folder if needed.
                        if (mPhotos != null && mPhotos.size() >= 4) {
                            getShortToastByString("最多选择四张图片");
                            break;
                        } else {
                            // 1.创建文件路径
                            File fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                            // 2.判断文件夹路径是否存在
                            if (!fl.getParentFile().exists()) {
                                fl.getParentFile().mkdirs();
                            }
                            // 3.获取Uri
                            Uri imgUri = Uri.fromFile(fl);
                            // 4.调用拍照并保存图片
                            takePhoto.onPickFromCapture(imgUri);
                            mIconDialog.dismiss();
                            break;
                        }
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            view.findViewById(R.id.iv_error).setVisibility(View.GONE);
            view.findViewById(R.id.tv_open).setOnClickListener(listener);
            view.findViewById(R.id.tv_take).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mIconDialog.setContentView(view);
            mIconDialog.show();
        } else mIconDialog.show();
    }

    /**
     * Shows the report sheet for mRepoetBean, built once with the block option hidden.
     */
    private void showRepoetDialog() {
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_report:
                            Intent intent = new Intent(TopicDetailActivity.this, ReportListActivity.class);
                            // The report screen receives the comment id, the topic id and type 2.
                            intent.putExtra("/auth/getAuthInfoByMemberId", mRepoetBean.getId());
                            intent.putExtra("shop_id", mTopicId);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mReportDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_report).setOnClickListener(listener);
            view.findViewById(R.id.tv_block).setVisibility(View.GONE);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mReportDialog.setContentView(view);
            mReportDialog.show();
        } else mReportDialog.show();
    }

    /**
     * TakePhoto restores its own state before the base class creates the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * TakePhoto handles its picker and camera results first, then the publish screen's result is
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 回调实现
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 carries a newly published comment in the "data" extra. It is added at the
        // top of the list. The comment count is raised only when mDetailResult has been loaded.
        if (resultCode == 5 && data != null) {
            mRvComment.setVisibility(View.VISIBLE);
            mLlCommentNone.setVisibility(View.GONE);
            TopicCommentBean.ResultBean bean = (TopicCommentBean.ResultBean) data.getSerializableExtra("data");
            mIsComment = true;
            mIvComment.setImageResource(R.drawable.ic_topic_comment_pressed);
            mCommentAdapter.addData(0, bean);
            if (mDetailResult != null) {
                mDetailResult.setCommentNumber(mDetailResult.getCommentNumber() + 1);
                mTvComment.setText("评论 " + mDetailResult.getCommentNumber());
            }
        }
    }

    /**
     * Passes the permission outcome to TakePhoto with the call saved by invoke, so a picker that
     * waited for permission can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Adds each returned image to mPhotos, preferring the compressed path and falling back to the
     * original when it is empty, then shows the strip.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if (mPhotos == null)
            mPhotos = new ArrayList<>();
        for (TImage image : images) {
            if (TextUtils.isEmpty(image.getCompressPath()))
                mPhotos.add(image.getOriginalPath());
            else
                mPhotos.add(image.getCompressPath());
        }
        mPhotosAdapter.setNewData(mPhotos);
        mRvPhotos.setVisibility(View.VISIBLE);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        getShortToastByString("获取图片失败");
    }

    @Override
    public void takeCancel() {

    }

    /**
     * TakePhoto asks here before each operation; when the answer is WAIT the call is kept for
     * onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Creates the TakePhoto instance on first use, wrapped by TakePhotoInvocationHandler so that
     * its calls go through the permission check in invoke.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Turns on compression with a limit of 1048576 bytes (1024 × 1024) and 1000 pixels; it uses
     * the takePhoto field directly, so getTakePhoto must have run first.
     */
    private void settingCompressConfig() {
        if (mConfig == null) {
            mConfig = new CompressConfig.Builder().setMaxSize(1048576).setMaxPixel(1000).create();
        }
        takePhoto.onEnableCompress(mConfig, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Non-cancelable dialog asking the user to log in; the positive button starts login through
     * TIMHelper.
     */
    private void ifShowLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("想要查看详情，请先登录哦");
        builder.setCancelable(false);//不可取消
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TIMHelper.doLoginType(TopicDetailActivity.this);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog mLoginDialog = builder.create();
        mLoginDialog.show();
    }

    /**
     * Full-screen image viewer built once; each call loads the new url into the same PhotoView,
     * and tapping the image closes it.
     */
    private void showPhotoDialog(String content) {
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.item_big_pic, null);
            View.OnClickListener listener = v -> mPhotoDialog.dismiss();
            mPhotoImage = (PhotoView) view.findViewById(R.id.image_photo);
            mPhotoImage.setOnClickListener(listener);
            NetUtil.glideImg(this, content, mPhotoImage);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            NetUtil.glideImg(this, content, mPhotoImage);
            mPhotoDialog.show();
        }
    }


}
