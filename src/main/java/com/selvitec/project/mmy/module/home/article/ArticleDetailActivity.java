/*
 * Shows one article with its content blocks and comment list, and lets the user like the article
 * or a comment, write a comment or reply, report, share, and open images or videos. init reads the
 * article id and an optional reply target from the intent, builds the emotion input and both
 * lists, then asks ArticleDetailPresenter for the detail and the first comment page. The presenter
 * answers through showArticleDetail, showArticleComment, moreArticleComment and showCommentResult.
 * The loaded detail, mDetailResult, is shared state: the like and comment handlers change its
 * flags and counts in place, and it is returned to the caller with ARTICLE_RESULT when leaving by
 * the toolbar or back. mReplyCommentId makes a commit a reply when non-zero and a top-level
 * comment when zero.
 */
package com.selvitec.project.mmy.module.home.article;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.module.home.LatelyContactActivity;
import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;
import com.selvitec.project.mmy.module.home.square.DynamicListBean;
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
import com.selvitec.project.mmy.video.LoadVideoActivity;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.EmotionInputTopic;
import com.selvitec.project.mmy.wight.StateButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文章详情页
 */

public class ArticleDetailActivity extends BaseActivity implements IArticleDetailView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.iv_zan)
    ImageView mIvZan;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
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
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.article_reply)
    LinearLayout article_reply;
    @BindView(R.id.ll_comment_none)
    LinearLayout mLlCommentNone;
    @BindView(R.id.ll_comment_list)
    LinearLayout mLlCommentList;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_voice_state)
    ImageView iv_voice_state;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.tv_voice_position)
    TextView tv_voice_position;
    @BindView(R.id.tv_voice_duration)
    TextView tv_voice_duration;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    /**
     * ARTICLE_REQUEST is the request code used by the one-argument launcher, and ARTICLE_RESULT is
     * the result code set on exit, so a caller can match both to read back the edited detail.
     */
    public static final int ARTICLE_REQUEST = 23;
    public static final int ARTICLE_RESULT = 24;
    /**
     * Extra key for the article id; init reads it with a default of 0 when it is absent.
     */
    private static final String ARTICLE_ID = "shop_id";

    /**
     * Opens the page for a result, so the detail bundled on exit reaches this caller's
     * onActivityResult.
     */
    public static void startActivity(Activity context, int id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(ARTICLE_ID, id);
        context.startActivityForResult(intent, ARTICLE_REQUEST);
    }

    /**
     * Opens the page straight in reply mode: a non-empty nickname makes initView show the reply
     * bar and raise the keyboard, and articleCommentId becomes the first mReplyCommentId. It uses
     * plain startActivity, so no result is delivered back to this caller.
     */
    public static void startActivity(Activity context, int id, String nickName, int articleCommentId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(ARTICLE_ID, id);
        intent.putExtra("identifier", articleCommentId);
        intent.putExtra("nickname", nickName);
        context.startActivity(intent);
    }


    private ArticleDetailAdapter mAdapter;
    private ArticleDetailCommentAdapter mCommentAdapter;
    private ArticleDetailPresenter mPresenter;
    private int mArticleId;
    /**
     * Server-side total number of comments; compared with the adapter's size to decide whether
     * another page is requested and whether loading has ended.
     */
    private int mTotalCount;
    private EmotionInputTopic mDetector;
    /**
     * Id of the comment being replied to, or 0 for a top-level comment; sent by commit and reset
     * to 0 after a rejected commit, after a comment result, and when a comment body is tapped.
     */
    private int mReplyCommentId;
    private String mContent;
    /**
     * mIsLike and mIsComment mirror the detail's flags; mIsLike alone decides which way the bottom
     * like button toggles.
     */
    private boolean mIsLike;
    private boolean mIsComment;
    /**
     * Set together with mZanPosition when a comment's reply area is tapped, holding the row that
     * the reply targets.
     */
    private DynamicCommentListBean.ResultBean mZanBean;
    private Dialog mPhotoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packs the possibly edited detail as a Serializable "result" inside a Bundle
                // under "data", the same shape onBackPressed builds; the value is null if the
                // detail never loaded.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", mDetailResult);
                intent.putExtra("data", bundle);
                setResult(ARTICLE_RESULT, intent);
                finish();
            }
        });
        // Missing extras give 0 and null, which leave the page in normal mode with no reply
        // target.
        mArticleId = getIntent().getIntExtra(ARTICLE_ID, 0);
        mReplyCommentId = getIntent().getIntExtra("identifier", 0);
        mNickName = getIntent().getStringExtra("nickname");
        // The presenter is created first and initData runs last, because the presenter callbacks
        // write into mAdapter and mCommentAdapter, which exist only after initRecycler.
        mPresenter = new ArticleDetailPresenter(this);
        initView();
        initRecycler();
        initData();
    }

    private String mNickName;

    private void initView() {
        // A one-page emotion pager; the fragment list is kept in a field and handed to the pager
        // adapter.
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);
        GlobalOnItemClickManagerUtils.getInstance(this)
                .attachToEditText(mEditText);
        // The builder ties together the emotion panel, its pager, the scrolling content, the edit
        // text and the emotion button; mDetector is then used everywhere to show or hide the
        // keyboard and panel and to check back presses.
        mDetector = EmotionInputTopic.with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mNestedScrollView)
                .bindToEditText(mEditText)
                .bindToEmotionButton(mEmotionButton)
                .build();
        // Reply mode from the four-argument launcher swaps the bottom bar for the reply bar; this
        // hint is "回复" plus the nickname, without the "@" that in-page replies use.
        if (!TextUtils.isEmpty(mNickName)) {
            mEditText.setHint("回复" + mNickName + "：");
            article_reply.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
            mDetector.showSoftInput();
        }
    }

    private ChatEmotionFragment chatEmotionFragment;
    private ArrayList<Fragment> fragments;

    private void initData() {
        // The detail and the first comment page are requested independently; the comment callbacks
        // null-check mDetailResult, so they do not depend on the detail having arrived.
        mPresenter.getArticleDetail(this, mArticleId);
        mPresenter.getArticleComment(this, mArticleId);
    }

    private void initRecycler() {
        // Nested scrolling is off for both lists so they scroll as part of the NestedScrollView;
        // the end-of-page check further down watches that scroll view, not the lists.
        mRvContent.setNestedScrollingEnabled(false);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ArticleDetailAdapter(R.layout.item_topic_detail);
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only blocks typed "image" and "video" react to a click: an image opens the
                // full-screen photo dialog, a video opens LoadVideoActivity, and any other type is
                // ignored.
                ArticleDetailModel.ResultBean.ContentBean contentBean = mAdapter.getData().get(position);
                if (TextUtils.equals(contentBean.type, "image")) {
                    showPhotoDialog(contentBean.content);
                } else if (TextUtils.equals(contentBean.type, "video")) {
                    // Wraps the block's video url, size and cover in a DynamicListBean.ResultBean
                    // and passes it as "data" with type 1.
                    DynamicListBean.ResultBean resultBean = new DynamicListBean.ResultBean();
                    resultBean.setVideoUrl(contentBean.content);
                    resultBean.setVideoWidth(contentBean.width);
                    resultBean.setVideoHeight(contentBean.height);
                    resultBean.setVideoCover(contentBean.videoCover);
                    Intent intent = new Intent(ArticleDetailActivity.this, LoadVideoActivity.class);
                    intent.putExtra("data", resultBean);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    // Zero resources for both arguments turn off the window transition into the
                    // video screen.
                    overridePendingTransition(0, 0);
                }
            }
        });

        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new ArticleDetailCommentAdapter(R.layout.item_article_detail_comment, this);
        mCommentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvComment.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComment.setAdapter(mCommentAdapter);
        mRvComment.setNestedScrollingEnabled(false);
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_icon:// 查看评论人
                        // Opening a commenter's profile needs a login; without one the login
                        // dialog is shown and nothing else happens.
                        if (isNullLogin()) {
                            //无登录,引导登录
                            ifShowLoginDialog();
                            return;
                        }
                        DynamicCommentListBean.ResultBean resultBean = mCommentAdapter.getData().get(position);
                        if (resultBean != null) {
                            // The stored user id string is compared with the comment's member id:
                            // a match opens the user's own center, anything else opens
                            // UserInfoActivity with the member id and avatar.
                            if (TextUtils.equals(NetUtil.getUser(), String.valueOf(resultBean.getMemberId()))) {
                                Intent intent = new Intent(ArticleDetailActivity.this, UserCenterActivity
                                        .class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ArticleDetailActivity.this, UserInfoActivity.class);
                                intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.getMemberId());
                                intent.putExtra("AVATAR", resultBean.getAvatar());
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.rl_reply:
                        mZanBean = mCommentAdapter.getData().get(position);
                        mZanPosition = position;
                        // For a reply, the target is the comment's own id, not its author's member
                        // id. commit sends it as mReplyCommentId.
                        mReplyCommentId = mZanBean.getId();
                        mEditText.setHint("回复@" + mZanBean.getMemberName() + "：");
                        article_reply.setVisibility(View.VISIBLE);
                        mLlBottom.setVisibility(View.GONE);
                        mDetector.showSoftInput();
                        break;
                    case R.id.rl_zan:
                        DynamicCommentListBean.ResultBean resultBean2 = mCommentAdapter.getData().get(position);
                        // isLike true means the comment is already liked, so the call with the
                        // trailing true is made and the flag turns false; otherwise the
                        // three-argument call is made and the flag turns true. In both cases the
                        // row's drawable animation starts at once and setPraise(position) runs
                        // 1320 ms later.
                        if (resultBean2.isLike) {
                            mPresenter.likeArticle(ArticleDetailActivity.this, mArticleId, resultBean2.getId(), true);
                            ImageView zan = (ImageView) view.findViewById(R.id.iv_zan);
                            // The cast expects the row's iv_zan drawable to be an
                            // AnimationDrawable; any other drawable there throws
                            // ClassCastException.
                            AnimationDrawable animationDrawable = (AnimationDrawable) zan.getDrawable();
                            animationDrawable.start();
                            resultBean2.isLike = false;
                            UiUtil.postDelay(new Runnable() {
                                @Override
                                public void run() {
                                    mCommentAdapter.setPraise(position);
                                }
                            }, 1320);
                        } else {
                            mPresenter.likeArticle(ArticleDetailActivity.this, mArticleId, resultBean2.getId());
                            ImageView zan = (ImageView) view.findViewById(R.id.iv_zan);
                            AnimationDrawable animationDrawable = (AnimationDrawable) zan.getDrawable();
                            animationDrawable.start();
                            resultBean2.isLike = true;
                            UiUtil.postDelay(new Runnable() {
                                @Override
                                public void run() {
                                    mCommentAdapter.setPraise(position);
                                }
                            }, 1320);
                        }
                        break;
                    case R.id.iv_more:
                        // The report dialog's listener reads mRepoetBean when tv_report is tapped,
                        // so storing the row here is what makes a reused dialog report the latest
                        // comment.
                        mRepoetBean = mCommentAdapter.getData().get(position);
                        showRepoetDialog();
                        break;
                    case R.id.rl_delete:
                        // The row is removed at once without waiting for the server;
                        // showDeleteResult does nothing with the response.
                        mPresenter.deleteComment(ArticleDetailActivity.this, mCommentAdapter.getData().get(position).getId());
                        mCommentAdapter.remove(position);
                        break;
                    case R.id.ll_content:
                        // Tapping a comment body leaves reply mode completely: panel and keyboard
                        // hidden, bottom bar back, text cleared, default hint, and mReplyCommentId
                        // reset so the next commit is top-level.
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        article_reply.setVisibility(View.GONE);
                        mLlBottom.setVisibility(View.VISIBLE);
                        mEditText.setText("");
                        mEditText.setHint("友善发言，积攒更多好运~");
                        mReplyCommentId = 0;
                        break;
                }

            }
        });
        mCommentAdapter.setOnCommentListener(new ArticleDetailCommentAdapter.onItemClickListener() {
            @Override
            public void onItemClickUser(int position, DynamicCommentListBean.ResultBean bean) {
                if (isNullLogin()) {
                    //无登录,引导登录
                    ifShowLoginDialog();
                    return;
                }
                if (bean != null) {
                    if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.getReplyMemberId()))) {
                        Intent intent = new Intent(ArticleDetailActivity.this, UserCenterActivity
                                .class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ArticleDetailActivity.this, UserInfoActivity.class);
                        intent.putExtra("/auth/getAuthInfoByMemberId", bean.getReplyMemberId());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemClickContent(int position, DynamicCommentListBean.ResultBean bean) {

            }
        });


        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view is at the bottom exactly when scrollY equals the child's height
                // minus the viewport height; for example, 3000 px of content in an 1800 px view
                // triggers at scrollY 1200. Another page is requested only while fewer comments
                // are loaded than mTotalCount.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (mCommentAdapter.getData().size() < mTotalCount) {
                        mPresenter.moreArticleComment(ArticleDetailActivity.this, mArticleId);
                    }
                }
            }
        });
        // Any touch on the content closes the panel and keyboard and restores the bottom bar.
        // Unlike the comment-body handler, it keeps the text, hint and mReplyCommentId, so
        // reopening the input continues the same reply. Returning false lets the scroll view still
        // handle the touch.
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                article_reply.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    private int mZanPosition;

    @Override
    public void onBackPressed() {
        // When mDetector consumes the back press, the page stays open; otherwise the detail is
        // returned with ARTICLE_RESULT as on the toolbar path and the activity finishes.
        if (!mDetector.interceptBackPress()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", mDetailResult);
            intent.putExtra("data", bundle);
            setResult(ARTICLE_RESULT, intent);
            finish();
            super.onBackPressed();
        }
    }

    @OnClick({2131297001, 2131296780, 2131296684, 2131296648, 2131296442, 2131297839})
    public void onViewClicked(View view) {
        // Handles the send button, the share icon, the article like button and the write-comment
        // entry.
        switch (view.getId()) {
            case R.id.emotion_send:
                // commit reads mEditText first, so the text may only be cleared after it; the
                // input is closed whether or not commit rejected the text.
                commit();

                article_reply.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                mEditText.setText("");
                mEditText.setHint("友善发言，积攒更多好运~");
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.ll_zan:
                // mIsLike true means the article is liked, so this branch cancels it with comment
                // id 0 and the trailing true. The count is changed locally without waiting for the
                // server, and the unlike label shows the plain number with no 999+ cap.
                if (mIsLike) {
                    mPresenter.likeArticle(ArticleDetailActivity.this, mArticleId, 0, true);
                    mIsLike = false;
                    if (mDetailResult != null) {
                        mDetailResult.isLike = false;
                    }
                    mIvZan.setImageResource(R.drawable.anim_zan);
                    mTvZan.setTextColor(DensityUtil.getColor(R.color.black));
                    if (mDetailResult != null) {
                        mDetailResult.likeNumber = mDetailResult.likeNumber - 1;
                        mTvZan.setText("点赞(" + mDetailResult.likeNumber + ")");
                    }
                } else {
                    mPresenter.likeArticle(ArticleDetailActivity.this, mArticleId, 0);
                    mIsLike = true;
                    if (mDetailResult != null) {
                        mDetailResult.isLike = true;
                    }
                    // The cast relies on mIvZan holding anim_zan, which showArticleDetail sets
                    // when the article is not liked and the unlike branch above restores.
                    AnimationDrawable animationDrawable = (AnimationDrawable) mIvZan.getDrawable();
                    animationDrawable.start();
                    mTvZan.setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
                    if (mDetailResult != null) {
                        mDetailResult.likeNumber = mDetailResult.likeNumber + 1;
                        // Counts over 999 are capped in the label; for example, 999 likes plus
                        // this one gives 1000 and shows "已赞(999+)".
                        if (mDetailResult.likeNumber > 999) {
                            mTvZan.setText("已赞(999+)");
                        } else {
                            mTvZan.setText("已赞(" + mDetailResult.likeNumber + ")");
                        }
                    } else {
                        // Without a loaded detail there is no count to show, so only the liked
                        // label is set.
                        mTvZan.setText("已赞");
                    }
                }
                break;
            case R.id.tv_write_comment:
                // Opens the input without resetting mReplyCommentId or the hint, so a reply target
                // that was closed by a touch, not cleared, stays in effect.
                article_reply.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                mDetector.showSoftInput();
                break;
        }
    }

    /**
     * Reads the input and sends it to evaluateTopic unless a filter rejects it. A rejection shows
     * a toast, hides progress, resets mReplyCommentId and returns without sending.
     */
    private void commit() {
        mContent = mEditText.getText().toString();
        if (!TextUtils.isEmpty(mContent)) {
            String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
            if (!TextUtils.isEmpty(mDirtyWords)) {
                // The word list comes from SPUtil under "dirty_words" as one comma-separated
                // string; each entry is checked as a plain substring, and the first match found
                // names the word in the toast.
                String[] split = mDirtyWords.split(",");
                for (String dirtyString : split) {
                    if (mContent.contains(dirtyString)) {
                        getShortToastByString("含有敏感字眼“"+dirtyString+"”，无法评论！");
                        hideProgess();
                        mReplyCommentId = 0;
                        return;
                    }
                }
            }
            // With matches(), the pattern accepts any text that has seven digits in a row. For
            // example, "call 1234567" is rejected, while "123-4567" passes because the hyphen
            // breaks the run.
            Pattern pattern = Pattern.compile("^.*\\d{7}.*$");
            Matcher matcher = pattern.matcher(mContent);
            if (matcher.matches()) {
                getShortToastByString("含有7位数字及以上位数数字，无法评论！");
                hideProgess();
                mReplyCommentId = 0;
                return;
            }
        }
        // Empty text skips both filters and is still passed to the presenter. A zero
        // mReplyCommentId means a top-level comment rather than a reply.
        mPresenter.evaluateTopic(this, mArticleId, mReplyCommentId, mContent);
    }

    private ArticleDetailModel.ResultBean mDetailResult;
    private String mVoiceUrl;

    /***
     * 文章详情
     */
    @Override
    public void showArticleDetail(ArticleDetailModel response) {
        // A null result leaves every view untouched and mIsLike false, so the like button then
        // works as if the article were not liked.
        mDetailResult = response.result;
        if (mDetailResult != null) {
            mTvTitle.setText(mDetailResult.title);
            mTvNickname.setText(mDetailResult.nickname);
            mTvTime.setText(DensityUtil.parseDataYear(mDetailResult.releaseTime));
            mAdapter.setNewData(mDetailResult.content);

            mVoiceUrl = mDetailResult.voice;

            mIsLike = mDetailResult.isLike;
            mIsComment = mDetailResult.isComment;
            // Both icons follow the server flags: the pressed comment icon if the user has
            // commented, and the static zan_22 or the animatable anim_zan for the like state.
            mIvComment.setImageResource(mIsComment ? R.drawable.ic_topic_comment_pressed : R.drawable.dynamic_comment_normal);

            mIvZan.setImageResource(mIsLike ? R.drawable.zan_22 : R.drawable.anim_zan);
            if (mIsLike) {
                if (mDetailResult.likeNumber > 999) {
                    mTvZan.setText("已赞(999+)");
                } else {
                    mTvZan.setText("已赞(" + mDetailResult.likeNumber + ")");
                }
            } else {
                if (mDetailResult.likeNumber > 999) {
                    mTvZan.setText("点赞(999+)");
                } else {
                    mTvZan.setText("点赞(" + mDetailResult.likeNumber + ")");
                }
            }
            // Comment counts over 999 are shown as "999+", the same cap used for likes.
            if (mDetailResult.commentNumber > 999) {
                mTvComment.setText("评论(999+)");
            } else {
                mTvComment.setText("评论(" + mDetailResult.commentNumber + ")");
            }
        }
    }

    private List<DynamicCommentListBean.ResultBean> mResult;

    /***
     * 文章评论首页
     */
    @Override
    public void showArticleComment(DynamicCommentListBean response) {
        // The first page replaces the adapter data with mResult. moreArticleComment later appends
        // to mResult and only notifies the adapter, which relies on both holding the same list.
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();
        if (mResult != null && mResult.size() > 0) {
            mLlCommentList.setVisibility(View.VISIBLE);
            mLlCommentNone.setVisibility(View.GONE);
            mCommentAdapter.setNewData(mResult);
            // When the first page already holds every comment, for example 8 received of 8 total,
            // paging is marked finished at once.
            if (mCommentAdapter.getData().size() >= mTotalCount) {
                mCommentAdapter.loadMoreEnd();
            }
        } else {
            mLlCommentList.setVisibility(View.GONE);
            mLlCommentNone.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 更多文章评论
     */
    @Override
    public void moreArticleComment(DynamicCommentListBean response) {
        List<DynamicCommentListBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();
        if (result != null && result.size() > 0) {
            // A non-empty page is appended and paging stays open; an empty or null page ends
            // paging.
            mResult.addAll(result);
            mCommentAdapter.notifyDataSetChanged();
            mCommentAdapter.loadMoreComplete();
        } else {
            mCommentAdapter.loadMoreEnd();
        }
    }

    /***
     * 提交评论
     */
    @Override
    public void showCommentResult(ArticleCommentResultBean response) {
        // Any comment result shows the list, marks the article as commented and clears the reply
        // target. A non-null comment increments the local count and is inserted at the top of the
        // list; a null comment shows the server message instead.
        mRvComment.setVisibility(View.VISIBLE);
        mLlCommentList.setVisibility(View.VISIBLE);
        mLlCommentNone.setVisibility(View.GONE);
        hideProgess();
        mReplyCommentId = 0;
        mIsComment = true;
        // The detail may not have loaded, or may have failed, before a comment result arrives, so
        // mDetailResult is only updated when present.
        if (mDetailResult != null) {
            mDetailResult.isComment = true;
        }
        mIvComment.setImageResource(R.drawable.ic_topic_comment_pressed);
        DynamicCommentListBean.ResultBean result = response.result;
        if (result != null) {
            if (mDetailResult != null) {
                mDetailResult.commentNumber = mDetailResult.commentNumber + 1;
                mTvComment.setText("评论 " + mDetailResult.commentNumber);
            }
            mCommentAdapter.addData(0, result);
        } else {
            getShortToastByString(response.message);
        }
    }

    @Override
    public void showDeleteResult(BooleanBean response) {
    }

    private DynamicCommentListBean.ResultBean mRepoetBean;
    private ArticlePlayer mPlayer;

    @Override
    protected void onStop() {
        super.onStop();
        // The player is released and its reference cleared on stop; the same block in onDestroy is
        // then skipped by the null check.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.mediaPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.mediaPlayer.release();
            mPlayer = null;
        }
    }

    private void ifShowLoginDialog() {
        // A non-cancelable dialog, so only its two buttons close it; the positive button hands
        // login over to TIMHelper.doLoginType.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("想要查看详情，请先登录哦");
        builder.setCancelable(false);
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TIMHelper.doLoginType(ArticleDetailActivity.this);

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

    private BottomSheetDialog mReportDialog;

    private void showRepoetDialog() {
        // Built once and reused; the block option is hidden, so only report and cancel are
        // offered. The report screen gets the comment id under the "/auth/getAuthInfoByMemberId"
        // key, the article id and type 5.
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_report:
                            Intent intent = new Intent(ArticleDetailActivity.this, ReportListActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", mRepoetBean.getId());
                            intent.putExtra(ARTICLE_ID, mArticleId);
                            intent.putExtra("type", 5);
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
        } else {
            mReportDialog.show();
        }
    }

    private BottomSheetDialog mShareDialog;
    private ArrayList<View> mViews;

    private void showShareDialog() {
        // The share sheet is built once; each platform button calls share2Friend with its
        // SHARE_MEDIA value, and the recent-contacts button needs a loaded detail to pass the
        // article id.
        if (mShareDialog == null) {
            mShareDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_share_lately:  //最近联系人
                            if (mDetailResult != null) {
                                LatelyContactActivity.startActivity(ArticleDetailActivity.this, 1, mDetailResult.id);
                            }
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_wxcircle:    //微信朋友圈
                            share2Friend(SHARE_MEDIA.WEIXIN_CIRCLE);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_wxfriend:    //微信好友
                            share2Friend(SHARE_MEDIA.WEIXIN);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_qqfriend:    //qq好友
                            share2Friend(SHARE_MEDIA.QQ);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_qqzone:  //qq空间
                            share2Friend(SHARE_MEDIA.QZONE);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_weibo://微博好友
                            share2Friend(SHARE_MEDIA.SINA);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_cancel:
                            mShareDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.iv_share_lately).setOnClickListener(listener);
            view.findViewById(R.id.iv_share_wxcircle).setOnClickListener(listener);
            view.findViewById(R.id.iv_share_wxfriend).setOnClickListener(listener);
            view.findViewById(R.id.iv_share_qqfriend).setOnClickListener(listener);
            view.findViewById(R.id.iv_share_qqzone).setOnClickListener(listener);
            view.findViewById(R.id.iv_share_weibo).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);

            ImageView latelyImg = (ImageView) view.findViewById(R.id.iv_share_lately);
            ImageView wxcircleImg = (ImageView) view.findViewById(R.id.iv_share_wxcircle);
            ImageView wxfriendImg = (ImageView) view.findViewById(R.id.iv_share_wxfriend);
            ImageView qqzoneImg = (ImageView) view.findViewById(R.id.iv_share_qqzone);
            ImageView qqfriendImg = (ImageView) view.findViewById(R.id.iv_share_qqfriend);
            ImageView weiboImg = (ImageView) view.findViewById(R.id.iv_share_weibo);
            latelyImg.setOnClickListener(listener);
            wxcircleImg.setOnClickListener(listener);
            wxfriendImg.setOnClickListener(listener);
            qqzoneImg.setOnClickListener(listener);
            weiboImg.setOnClickListener(listener);
            qqfriendImg.setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);

            // The six share icons, in this order, are what AnimatorUpUtil.anim animates after the
            // dialog is shown.
            mViews = new ArrayList<View>();
            mViews.add(latelyImg);
            mViews.add(wxcircleImg);
            mViews.add(wxfriendImg);
            mViews.add(qqfriendImg);
            mViews.add(qqzoneImg);
            mViews.add(weiboImg);

            mShareDialog.setContentView(view);
            mShareDialog.show();
            AnimatorUpUtil.anim(mViews);
        } else {
            // On reuse, the icons are hidden first and the same animation is run again after show,
            // as on the first display.
            if (mViews != null) {
                for (View mView : mViews) {
                    mView.setVisibility(View.INVISIBLE);
                }
            }
            mShareDialog.show();
            if (mViews != null) {
                AnimatorUpUtil.anim(mViews);
            }
        }
    }

    /**
     * 分享文章
     *
     * @param platform SHARE_MEDIA
     */
    private void share2Friend(SHARE_MEDIA platform) {
        // Sharing needs a loaded detail with shareInfo and a non-empty url; title, thumb and
        // description are each added only when non-empty. Progress is shown before the url check,
        // and onResume hides it again.
        if (mDetailResult != null && mDetailResult.shareInfo != null) {
            showProgress();
            if (!TextUtils.isEmpty(mDetailResult.shareInfo.url)) {
                UMWeb umWeb = new UMWeb(mDetailResult.shareInfo.url);
                if (!TextUtils.isEmpty(mDetailResult.shareInfo.title)) {
                    umWeb.setTitle(mDetailResult.shareInfo.title);
                }
                if (!TextUtils.isEmpty(mDetailResult.shareInfo.thumb)) {
                    umWeb.setThumb(new UMImage(ArticleDetailActivity.this, mDetailResult.shareInfo.thumb));
                }
                if (!TextUtils.isEmpty(mDetailResult.shareInfo.description)) {
                    umWeb.setDescription(mDetailResult.shareInfo.description);
                }
                new ShareAction(ArticleDetailActivity.this).setPlatform(platform).withMedia(umWeb).share();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides any progress left by share2Friend or by a rejected commit when the page comes back
        // to the front.
        hideProgess();
    }

    private ImageView mPhotoImage;

    private void showPhotoDialog(String url) {
        // The full-screen dialog and its image view are created once; each call loads the new url
        // into the same view, and tapping the image closes the dialog.
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(ArticleDetailActivity.this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.item_big_pic, null);
            View.OnClickListener listener = v -> mPhotoDialog.dismiss();
            mPhotoImage = (ImageView) view.findViewById(R.id.image_photo);
            mPhotoImage.setOnClickListener(listener);
            NetUtil.glideImg(ArticleDetailActivity.this, url, mPhotoImage);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            NetUtil.glideImg(ArticleDetailActivity.this, url, mPhotoImage);
            mPhotoDialog.show();
        }

    }

    /**
     * Maps the bar position to a time in milliseconds and seeks only when the drag ends; for
     * example, max 100, duration 200000 ms and progress 25 give 50000 ms. Both callbacks need
     * mPlayer set, and onStop and onDestroy set it to null.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.progress = mPlayer.mediaPlayer.getDuration() * progress / seekBar.getMax();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPlayer.mediaPlayer.seekTo(progress);
        }
    }
}
