/*
 * Shows one post: the author header, text with an optional clickable topic tag, either a nine-grid
 * of images or a video cover, a location line, and two tabs listing comments and likers. init
 * reads the intent extras, creates the presenter and wires the views and adapters, then initData
 * requests the detail, the first comment page and the first likers page. Results come back through
 * the IDynamicDetailView callbacks, which fill the views and keep shared state in mResultBean,
 * mResult and mTotalCount. Like and comment actions first change mResultBean locally and then call
 * the presenter, and several paths reload the detail afterwards. On a normal exit the current
 * mResultBean goes back to the caller in a Bundle, with a result code chosen by mType.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.video.LoadVideoActivity;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.EmotionInputDynamic;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：动态详情
 */

public class DynamicDetailActivity extends BaseActivity implements IDynamicDetailView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_icon)
    RoundAngleImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_xxm)
    TextView mTvXxm;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_content)
    GifTextView mTvContent;
    @BindView(R.id.iv_zan)
    ImageView mIvZan;
    @BindView(R.id.nineGrid)
    NineGridView mNineGrid;
    @BindView(R.id.tv_look)
    TextView mTvLook;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_zan_num)
    TextView mTvZanNum;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.ll_zan_icons)
    LinearLayout mLlZanIcons;
    @BindView(R.id.rv_zan_icon)
    RecyclerView mRvZanIcon;
    @BindView(R.id.view_zan)
    View mViewZan;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.emotion_button)
    ImageView mEmotionButton;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.emotion_send)
    TextView mEmotionSend;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.rl_zan)
    LinearLayout mRlZan;
    @BindView(R.id.ll_dynamic)
    LinearLayout mLlDynamic;
    @BindView(R.id.tv_dynamic_content)
    TextView mTvDynamicContent;
    @BindView(R.id.tv_dynamic_zan)
    TextView mTvDynamicZan;
    @BindView(R.id.ll_comment_list)
    LinearLayout mLlCommentList;
    @BindView(R.id.iv_bg)
    ImageView mVideoBg;
    @BindView(R.id.fl_video)
    FrameLayout mFlvideo;
    private DynamicDetailPresenter mPresenter;
    /**
     * Post id taken from the "session_id" extra; every load, like, comment and delete request
     * sends it or reads the post's id from mResultBean.
     */
    private int mId;
    private DynamicDetailZanAdapter mAdapter;
    private DynamicDetailCommentAdapter mCommentAdapter;
    private EmotionInputDynamic mDetector;
    /**
     * The last loaded post detail. It stays null until showDynamicDetail runs, so click handlers
     * check it first, and the like and comment paths change its counters before the server
     * answers.
     */
    private DynamicDetailBean.ResultBean mResultBean;
    /**
     * Total comment count reported by the server on each page; it is compared with the adapter
     * size to decide whether another page should be requested.
     */
    private int mTotalCount;
    /**
     * List from the first comment page; moreDetailComment appends later pages into it, so it must
     * be non-null before a load-more result arrives.
     */
    private List<DynamicCommentListBean.ResultBean> mResult;
    /**
     * Passed to GifTextView.setSpanText when post text without a topic is rendered.
     */
    private Handler handler = new Handler();
    /**
     * The report, delete and map sheets are created on first use and then reused, while
     * mCommentUserDialog is rebuilt on every show.
     */
    private BottomSheetDialog mReportDialog;
    private Dialog mCommentUserDialog;
    private Dialog mCommentDialog;
    /**
     * Comment the user last tapped; the reply, delete and report buttons in the comment dialogs
     * read it when pressed, not when the dialog was built.
     */
    private DynamicCommentListBean.ResultBean mDeteleResultBean;
    private BottomSheetDialog mDeleteDialog;
    private BottomSheetDialog mMapDialog;

    /**
     * Copied from mResultBean only when the location text is clicked with both values nonzero;
     * openMap builds its navigation URIs from them.
     */
    private double mLatitude;
    private double mLongitude;
    private int mType; //动态列表状态
    /**
     * On a normal exit the result is RESULT_DETAIL_NUMBER when mType is 0, else
     * RESULT_DETAIL_NUMBER_LIKE, each with the post in "data". After blocking or deleting the post
     * the result is RESULT_DETAIL or RESULT_DETAIL_LIKE with no data, using the same mType rule.
     */
    public static final int RESULT_DETAIL_LIKE = 18;
    public static final int RESULT_DETAIL_NUMBER = 19;
    public static final int RESULT_DETAIL_NUMBER_LIKE = 20;
    public static final int RESULT_DETAIL = 269;
    /**
     * Comment id that the next sent comment replies to; 0 means a plain comment on the post. It is
     * set from the launch extra or the reply button, and reset only by tapping rl_comment.
     */
    private int mReplyCommentId;
    /**
     * Id sent by the delete buttons; it is set on each comment tap and zeroed after the delete
     * request is sent.
     */
    private int mDeleteCommentId;
    /**
     * Adapter position captured when a comment is tapped, then removed from the comment list when
     * deletion is confirmed.
     */
    private int mDeletePosition;

    /**
     * Launches this screen for a result with request code 16. The caller's onActivityResult gets
     * one of the RESULT_ codes declared above.
     */
    public static void startActivity(Activity context, int id, int type, int identifier, String nickname) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("session_id", id);
        intent.putExtra("type", type);
        // A nonzero identifier makes the first comment a reply to that comment, and the nickname is
        // used only to set the input hint.
        intent.putExtra("identifier", identifier);
        intent.putExtra("nickname", nickname);
        context.startActivityForResult(intent, 16);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    /**
     * Extras are read before the presenter is created, and initView runs before initData, so the
     * adapters and listeners exist before any load result reaches the view callbacks.
     */
    @Override
    protected void init() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // Builds the same result as onBackPressed, but without asking mDetector first, so the
        // toolbar arrow always leaves the screen even while the input panel is open.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", mResultBean);
                intent.putExtra("data", bundle);
                if (mType == 0) {
                    setResult(DynamicDetailActivity.RESULT_DETAIL_NUMBER, intent);
                } else {
                    setResult(DynamicDetailActivity.RESULT_DETAIL_NUMBER_LIKE, intent);
                }
                finish();
            }
        });
        // A missing extra gives 0 for the post id, the list type and the reply target alike.
        mId = getIntent().getIntExtra("session_id", 0);
        mType = getIntent().getIntExtra("type", 0);
        mReplyCommentId = getIntent().getIntExtra("identifier", 0);
        String nickName = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickName)) {
            // The hint becomes 回复 followed by the nickname and a full-width colon; with no
            // nickname the layout's own hint stays.
            mEtComment.setHint("回复" + nickName + "：");
        }
        mPresenter = new DynamicDetailPresenter(this);
        initView();
        initData();
    }

    /**
     * Requests the post detail, the first comment page and the first likers page. It also runs
     * after every send tap, which reloads all three and replaces both lists.
     */
    private void initData() {
        mPresenter.loadTrendDetail(mId, this);
        mPresenter.loadTrendDetailComment(mId, this);
        mPresenter.getDynamicLikes(mId, this);
    }

    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;

    /**
     * Puts the single emotion fragment into the pager, then builds the input helper, the likers
     * list and the comment list, and registers their click, load-more and scroll listeners.
     */
    private void initView() {
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);

        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(mEtComment);
        // mDetector ties the emotion panel, pager, scroll content, edit text and emotion button
        // together. Later code calls it to show or hide the soft input and panel and to intercept
        // the back key.
        mDetector = EmotionInputDynamic.with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mNestedScrollView)
                .bindToEditText(mEtComment)
                .bindToEmotionButton(mEmotionButton)
                .build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvZanIcon.setLayoutManager(layoutManager);
        // Likers list; its load-more requests are answered by loadMoreDynamicLikes.
        mAdapter = new DynamicDetailZanAdapter(R.layout.item_dynamic_detail_zan, this);
        mAdapter.openLoadAnimation(1);
        mRvZanIcon.setAdapter(mAdapter);
        // The library calls this when the likers list reaches its end, until loadMoreEnd is
        // called.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                mPresenter.loadMoreDynamicLikes(mId, DynamicDetailActivity.this);
            }
        });

        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        // Comment list; its pages arrive in showDetailComment and moreDetailComment.
        mCommentAdapter = new DynamicDetailCommentAdapter(R.layout.item_dynamic_detail_comment, this);
        mCommentAdapter.openLoadAnimation(1);
        mRvComment.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                mPresenter.loadMoreDetailComment(mId, DynamicDetailActivity.this);
            }
        });
        // With nested scrolling off, the comment list scrolls as part of mNestedScrollView, and
        // the scroll listener below also asks for more comments when that outer view reaches its
        // bottom.
        mRvComment.setNestedScrollingEnabled(false);

        // Two callbacks from the comment adapter: tapping the replied-to user opens a profile, and
        // tapping the content chooses one of the comment dialogs.
        mCommentAdapter.setOnCommentListener(new DynamicDetailCommentAdapter.onItemClickListener() {
            // Opens the profile of the member this comment replies to (getReplyMemberId): the
            // user's own center when that id equals the logged-in user, otherwise that member's
            // info page. Unlike the other profile paths, no avatar extra is sent here.
            @Override
            public void onItemClickUser(int pos, DynamicCommentListBean.ResultBean result) {
                //如果没有登录
                if (isNullLogin()) {
                    ifShowLoginDialog();
                    return;
                }

                if (result != null) {
                    // NetUtil.getUser returns a string, so the numeric id is turned into a string
                    // before comparing.
                    if (TextUtils.equals(NetUtil.getUser(), String.valueOf(result.getReplyMemberId()))) {
                        Intent intent = new Intent(DynamicDetailActivity.this, UserCenterActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(DynamicDetailActivity.this, UserInfoActivity.class);
                        // The member id travels under this path-like extra key on every route into
                        // UserInfoActivity in this screen.
                        intent.putExtra("/auth/getAuthInfoByMemberId", result.getReplyMemberId());
                        startActivity(intent);
                    }
                }
            }

            // Records the tapped comment, its id and position for the dialogs, then picks a
            // dialog. Own comment: delete confirmation. Someone else's comment on the user's own
            // post: reply, delete and report. Anyone else: reply and report only.
            @Override
            public void onItemClickContent(int pos, DynamicCommentListBean.ResultBean result) {
                // 1. 判断是否是回复本人，如果是本人则是删除按钮
                // 2. 判断是否是回复他人，如果是自己发的动态 ， 则是删除按钮且有举报
                mDeteleResultBean = result;
                mDeleteCommentId = result.getId();
                mDeletePosition = pos;
                // The comment author's id is compared with the logged-in user as strings; a user
                // who is not logged in matches no one, so that user gets one of the user dialogs.
                if (TextUtils.equals(String.valueOf(mDeteleResultBean.getMemberId()), NetUtil.getUser())) {
                    //回复自己
                    showDeleteCommentDialog();
                } else {

                    // This reads mResultBean; while the post detail has not loaded, the dialog
                    // without delete is shown.
                    if (mResultBean != null && TextUtils.equals(String.valueOf(mResultBean.getMemberId()), NetUtil.getUser())) {
                        showDeleteUserDialog(0);
                    } else {
                        //去除删除按钮
                        showDeleteUserDialog(1);
                    }
                }

            }
        });

        // Child-view clicks inside a comment row: the avatar or name opens the comment author's
        // profile, and the content area repeats the dialog choice made in onItemClickContent.
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_icon:
                    case R.id.tv_name:
                        if (isNullLogin()) {
                            ifShowLoginDialog();
                            return;
                        }

                        // The position from the click is used directly as an index into the
                        // adapter data.
                        DynamicCommentListBean.ResultBean result = mCommentAdapter.getData().get(position);
                        if (result != null) {
                            if (TextUtils.equals(NetUtil.getUser(), String.valueOf(result.getMemberId()))) {
                                Intent intent = new Intent(DynamicDetailActivity.this, UserCenterActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DynamicDetailActivity.this, UserInfoActivity.class);
                                intent.putExtra("/auth/getAuthInfoByMemberId", result.getMemberId());
                                intent.putExtra("AVATAR", result.getAvatar());
                                startActivity(intent);
                            }
                        }
                        break;
                    // This is the row's own ll_content inside the adapter item, separate from the
                    // activity-level ll_content handled in onViewClicked.
                    case R.id.ll_content:

                        mDeteleResultBean = mCommentAdapter.getData().get(position);
                        mDeleteCommentId = mDeteleResultBean.getId();
                        mDeletePosition = position;
                        if (TextUtils.equals(String.valueOf(mDeteleResultBean.getMemberId()), NetUtil.getUser())) {
                            showDeleteCommentDialog();
                        } else {
                            if (mResultBean != null && TextUtils.equals(String.valueOf(mResultBean.getMemberId()), NetUtil.getUser())) {
                                showDeleteUserDialog(0);
                            } else {
                                //去除删除按钮
                                showDeleteUserDialog(1);
                            }
                        }

                        break;
                }
            }
        });


        // Tapping a liker's avatar opens that liker's profile, or the user's own center when the
        // liker's id equals the logged-in user.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rv_icon:

                        //如果没有登录
                        if (isNullLogin()) {
                            ifShowLoginDialog();
                            return;
                        }

                        DynamicLikesBean.ResultBean result = mAdapter.getData().get(position);
                        if (result != null) {
                            // Here result.id is the liker's member id, compared as a string with
                            // the logged-in user.
                            if (TextUtils.equals(NetUtil.getUser(), String.valueOf(result.id))) {
                                Intent intent = new Intent(DynamicDetailActivity.this, UserCenterActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DynamicDetailActivity.this, UserInfoActivity.class);
                                intent.putExtra("/auth/getAuthInfoByMemberId", result.id);
                                intent.putExtra("AVATAR", result.avatar);
                                startActivity(intent);
                            }
                        }

                        break;
                }
            }
        });


        // Fallback paging for comments that watches the outer scroll view.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Holds only at the exact bottom: for a 3000 px child in an 1800 px viewport it
                // fires when scrollY is 1200. A page is requested only while fewer than
                // mTotalCount comments are shown.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (mCommentAdapter.getData().size() < mTotalCount) {
                        mPresenter.loadMoreDetailComment(mId, DynamicDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Handles every bound click on the screen; each case below is independent.
     */
    @OnClick({R.id.rl_comment, R.id.iv_more, R.id.emotion_send,
            R.id.rl_zan, R.id.iv_icon, R.id.ll_zan, R.id.ll_comment, R.id.ll_content, R.id.tv_location,
            R.id.fl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.emotion_send:
                // initData runs right after comment(), even when comment() stopped early on a
                // blocked word, and it does not wait for the send request.
                comment();
                initData();
                break;
            case R.id.fl_video:
                if (mResultBean != null) {
                    Intent intent = new Intent(this, LoadVideoActivity.class);
                    // Builds a DynamicListBean.ResultBean carrying only the video width, height,
                    // cover and URL, and passes it as "data" to the player screen.
                    DynamicListBean.ResultBean result = new DynamicListBean.ResultBean();
                    result.setVideoWidth(mResultBean.getVideoWidth());
                    result.setVideoHeight(mResultBean.getVideoHeight());
                    result.setVideoCover(mResultBean.getVideoCover());
                    result.setVideoUrl(mResultBean.getVideoUrl());
                    intent.putExtra("data",result);
                    startActivity(intent);
                    // Passing 0 for both animations opens the player without a transition.
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.iv_icon:
                //如果没有登录
                if (isNullLogin()) {
                    ifShowLoginDialog();
                    return;
                }

                if (mResultBean != null) {
                    if (TextUtils.equals(NetUtil.getUser(), String.valueOf(mResultBean.getMemberId()))) {
                        Intent intent = new Intent(DynamicDetailActivity.this, UserCenterActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(DynamicDetailActivity.this, UserInfoActivity.class);
                        intent.putExtra("/auth/getAuthInfoByMemberId", mResultBean.getMemberId());
                        intent.putExtra("AVATAR", mResultBean.getAvatar());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_zan:
                if (mResultBean != null) {
                    // A post that is already liked only shows a toast, so one user can like it at
                    // most once from here.
                    if (mResultBean.isIsLike()) {
                        getShortToastByString("已经点过赞啦~");
                    } else {
                        mResultBean.setIsLike(true);
                        // The stored count string is parsed, incremented and written back, e.g.
                        // "12" becomes "13". The visible counters change only when successLike
                        // runs.
                        int i = DensityUtil.parseInt(mResultBean.getLikeNumber()) + 1;
                        mResultBean.setLikeNumber(i + "");
                        // The cast depends on mIvZan showing R.drawable.anim_zan, which
                        // showDynamicDetail sets whenever the post is not yet liked.
                        AnimationDrawable drawable = (AnimationDrawable) mIvZan.getDrawable();
                        drawable.start();

                        // After a successful request the presenter calls back successLike, which
                        // shows the new count and reloads the detail.
                        mPresenter.likeDynamic(this, mResultBean.getId());
                    }
                }
                break;
            case R.id.rl_comment:
                // Makes the next send a plain comment on the post rather than a reply.
                mReplyCommentId = 0;
                mEtComment.setHint("输入评论");
                break;
            case R.id.iv_more:
                if (mResultBean != null) {
                    // The post author's numeric id is compared with the parsed user id: the author
                    // gets the delete sheet, everyone else the report and block sheet.
                    // showDynamicDetail hides this button on matchmaker posts.
                    if (mResultBean.getMemberId() == DensityUtil.parseInt(NetUtil.getUser())) {
                        //当前动态是自己发的, 与删除按钮
                        showDeleteDialog();
                    } else {
                        showRepoetDialog();
                    }
                }


                break;
            // Tab switch: shows the comment list, hides the likers list, darkens this tab's text
            // and moves the underline drawable to it. The ll_zan case mirrors it the other way.
            case R.id.ll_comment:
                //切换到评论列表
                mRvComment.setVisibility(View.VISIBLE);
                mRvZanIcon.setVisibility(View.GONE);
                // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set
                // first from the drawable's minimum size.
                Drawable img_off2 = UiUtil.getContext().getResources().getDrawable(R.drawable.shape_tab_bottom_bg);
                img_off2.setBounds(0, 0, img_off2.getMinimumWidth(), img_off2.getMinimumHeight());
                mTvDynamicContent.setTextColor(Color.parseColor("#414141"));
                mTvDynamicZan.setTextColor(Color.parseColor("#888888"));
                mTvDynamicContent.setCompoundDrawables(null, null, null, img_off2);
                mTvDynamicZan.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.ll_zan:
                //切换到点赞列表
                mRvComment.setVisibility(View.GONE);
                // The likers header is shown again here, since getDynamicLikes hides it when the
                // likers result was null.
                mLlZanIcons.setVisibility(View.VISIBLE);
                mRvZanIcon.setVisibility(View.VISIBLE);
                Drawable img_off = UiUtil.getContext().getResources().getDrawable(R.drawable.shape_tab_bottom_bg);
                img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                mTvDynamicZan.setTextColor(Color.parseColor("#414141"));
                mTvDynamicContent.setTextColor(Color.parseColor("#888888"));
                mTvDynamicZan.setCompoundDrawables(null, null, null, img_off);
                mTvDynamicContent.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.tv_location:
                if (mResultBean != null) {
                    mLongitude = mResultBean.getLongitude();
                    mLatitude = mResultBean.getLatitude();
                    // A coordinate of exactly 0 counts as missing, so the map sheet opens only
                    // when both latitude and longitude are nonzero.
                    if (mLongitude == 0 || mLatitude == 0) {
                        //如果经纬度是空的，则没有坐标跳转不可点击
                    } else {
                        showMapDialog();
                    }
                }
                break;
            case R.id.ll_content:
                // Tapping the content area only hides the soft keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
        }

    }

    /**
     * Checks the trimmed input against two rules and, if it passes, updates the local comment
     * counter and sends the comment.
     */
    private void comment() {
        String content = mEtComment.getText().toString().trim();
        // Blocked words are read from shared preferences as a comma-separated string; if none are
        // stored, this check is skipped.
        String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
        if (!TextUtils.isEmpty(mDirtyWords)) {
            // The first blocked word found anywhere in the text stops the send with a toast naming
            // it; with words "ab,cd" and text "xcdx", the toast names "cd".
            String[] split = mDirtyWords.split(",");
            for (String s : split) {
                if (content.contains(s)) {
                    getShortToastByString("含有敏感字眼“" + s + "”，无法评论！");
                    return;
                }
            }
        }
        // Rejects text containing a run of seven or more digits: "call 1234567" is blocked,
        // "123456" passes.
        Pattern pattern = Pattern.compile("^.*\\d{7}.*$");
        Matcher matcher = pattern.matcher(content);
        if (matcher.matches()) {
            getShortToastByString("含有7位数字及以上位数数字，无法评论！");
        } else {
            // The local counter is changed before the request, so it is already one higher if the
            // server later rejects the comment.
            mDetector.hideBottomInput();
            if (mResultBean != null) {
                // Marks the post as commented and raises the count string by one, e.g. "4" becomes
                // "5"; the returned bean carries these values.
                mResultBean.setIsComment(true);
                int i = DensityUtil.parseInt(mResultBean.getCommentNumber()) + 1;
                mResultBean.setCommentNumber(i + "");
            }

            // mReplyCommentId is sent as is, so after a reply the next sends stay replies until
            // rl_comment is tapped.
            mPresenter.evaluateComment(this, mId, content, mReplyCommentId);
            mEtComment.setText("");
            mDetector.hideSoftInput();

        }

    }

    /**
     * Replaces mResultBean with the loaded detail and fills the header, content, counters,
     * location, media and the like and comment icons from it; a null result leaves everything
     * unchanged.
     */
    @Override
    public void showDynamicDetail(DynamicDetailBean response) {
        mResultBean = response.getResult();
        if (mResultBean != null) {
            mTvName.setText(mResultBean.getNickname());

            NetUtil.glideNoneImg180(UiUtil.getContext(), mResultBean.getAvatar(), mIvIcon);

            Drawable img;
            // Gender 1 shows the male icon, and every other value shows the female one.
            if (mResultBean.getGender() == 1) {
                img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_male);
            } else {
                img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_female);
            }

            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            mTvGender.setCompoundDrawables(img, null, null, null);
            mTvGender.setCompoundDrawablePadding(8);
            mTvGender.setText(String.valueOf(mResultBean.getAge()));

            // Matchmaker posts show a label instead of gender and hide the more button; a post
            // whose memberId is 1002 shows the other label but keeps the more button.
            if (mResultBean.isMatchmaker()) {
                mTvXxm.setVisibility(View.VISIBLE);
                mTvXxm.setText("红娘");
                mTvGender.setVisibility(View.GONE);
                mIvMore.setVisibility(View.GONE);
            } else {
                if (mResultBean.getMemberId() == 1002) {
                    mTvXxm.setVisibility(View.VISIBLE);
                    mTvXxm.setText("客服");
                    mTvGender.setVisibility(View.GONE);
                } else {
                    mTvXxm.setVisibility(View.GONE);
                    mTvGender.setVisibility(View.VISIBLE);
                }
            }

            mTvTime.setText(DensityUtil.parseDynamicData(mResultBean.getCreateTime()));
            // Without a topic, the text goes through setSpanText. With one, a clickable "#title# "
            // span is prepended and the content is appended as plain text.
            if (TextUtils.isEmpty(mResultBean.topicTitle)) {
                mTvContent.setSpanText(handler, mResultBean.getContent(), false);
            } else {
                // LinkMovementMethod on the next lines is what lets the topic span receive taps.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                //ClickableSpan可点击的话题
                ssb.append(setClickableSpan("#" + mResultBean.topicTitle + "# ", mResultBean));

                //表情的赋值
                ssb.append(mResultBean.getContent());

                mTvContent.setText(ssb);
                mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }


            // The shown view count is the server value plus one, e.g. "41" is shown as "42";
            // mResultBean itself is not changed.
            int lookNum = Integer.valueOf(mResultBean.getVisitNumber());
            mTvLook.setText((lookNum + 1) + "");
            mTvZan.setText(mResultBean.getLikeNumber());
            mTvComment.setText(mResultBean.getCommentNumber());
            mTvCommentNum.setText(mResultBean.getCommentNumber());

            mTvZan.setTextColor(mResultBean.isIsLike() ? DensityUtil.getColor(R.color.colorBtnLogin) : DensityUtil.getColor(R.color.colorTextTheme));
            mTvComment.setTextColor(mResultBean.isIsComment() ? DensityUtil.getColor(R.color.colorBtnLogin) : DensityUtil.getColor(R.color.colorTextTheme));

            // A liked post shows the static icon, otherwise the animated drawable that the like
            // click starts.
            mIvZan.setImageResource(mResultBean.isIsLike() ? R.drawable.zan_22 : R.drawable.anim_zan);
            mIvComment.setImageResource(mResultBean.isIsComment() ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal);

            // The text view is hidden when the post has no text.
            mTvContent.setVisibility(TextUtils.isEmpty(mResultBean.getContent()) ? View.GONE : View.VISIBLE);

            // Both city and place empty hides the location row. With no city, the place name is
            // shown.
            if (TextUtils.isEmpty(mResultBean.getCityName()) && TextUtils.isEmpty(mResultBean.getPlaceName())) {
                ll_location.setVisibility(View.GONE);
            } else {
                ll_location.setVisibility(View.VISIBLE);
                //如果"城市"为空,则显示地点,否则显示城市地点
                if (TextUtils.isEmpty(mResultBean.getCityName())) {
                    mTvLocation.setText(mResultBean.getPlaceName());
                } else {
                    // This tests placeAddress but shows placeName: city "A", place "B" and a
                    // nonempty address give "A.B"; with an empty address only "A" is shown.
                    if (TextUtils.isEmpty(mResultBean.getPlaceAddress())) {
                        mTvLocation.setText(mResultBean.getCityName());
                    } else {
                        mTvLocation.setText(mResultBean.getCityName() + "." + mResultBean.getPlaceName());
                    }
                }
            }

            //判断是否有经纬度
            if (mResultBean.getLatitude() == 0) {
                //没有经纬度，位置文字设置浅灰色
                mTvLocation.setTextColor(Color.parseColor("#999999"));
                // Colour and icon depend on latitude alone being 0, while the location click also
                // requires a nonzero longitude before opening the map sheet.
                iv_location.setImageResource(R.drawable.ic_activi_loca);
            } else {
                //有经纬度，位置文字设置蓝色
                mTvLocation.setTextColor(Color.parseColor("#4a9cf1"));
                iv_location.setImageResource(R.drawable.blue_location_ic);
            }

            /**
             * 九宫格图片
             */
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            // Each image URL serves as both thumbnail and full image; a null list gives an empty
            // grid.
            List<String> images = mResultBean.getImages();
            if (images != null) {
                for (String image : images) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(image);
                    info.setBigImageUrl(image);
                    imageInfo.add(info);
                }
            }
            // The adapter is replaced on every detail load, including the reloads after like,
            // comment and delete.
            mNineGrid.setAdapter(new NineGridViewClickAdapter(this, imageInfo));

            //video
            String videoUrl = mResultBean.getVideoUrl();
            // A post with a video URL shows the cover frame instead of the image grid; the video
            // plays only after fl_video is clicked.
            if (TextUtils.isEmpty(videoUrl)) {
                mNineGrid.setVisibility(View.VISIBLE);
                mFlvideo.setVisibility(View.GONE);
            } else {
                mNineGrid.setVisibility(View.GONE);
                mFlvideo.setVisibility(View.VISIBLE);
                NetUtil.glideNoneImg360(UiUtil.getContext(), mResultBean.getVideoCover(), mVideoBg);
            }
        }
    }

    /**
     * Handles the first comment page, which also arrives again after every initData. It replaces
     * the adapter data and stores the total for paging.
     */
    @Override
    public void showDetailComment(DynamicCommentListBean response) {
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();
        // For an empty or null page, the comment section is hidden, and the bottom area stays
        // visible only if the likers list has entries.
        if (mResult != null && mResult.size() > 0) {
            mLlCommentList.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            mCommentAdapter.setNewData(mResult);
            // This shows the size of the loaded page, not mTotalCount: with 10 of 35 comments
            // loaded it reads "10".
            mTvCommentNum.setText(mResult.size() + "");

            //当前已经显示完成
            if (mCommentAdapter.getData().size() >= mTotalCount) {
                // Once the shown count reaches the server total, loadMoreEnd stops further
                // load-more requests from the list.
                mCommentAdapter.loadMoreEnd();
            }

        } else {
            //没有评论加载
            if (mAdapter.getData().size() > 0) {
                mLlBottom.setVisibility(View.VISIBLE);
            } else {
                mLlBottom.setVisibility(View.GONE);
            }
            mLlCommentList.setVisibility(View.GONE);
        }

    }

    /**
     * Appends one more comment page to mResult and refreshes the list; an empty or null page ends
     * paging.
     */
    @Override
    public void moreDetailComment(DynamicCommentListBean response) {
        List<DynamicCommentListBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();
        if (result != null && result.size() > 0) {
            // mResult must already be non-null here, which holds only after showDetailComment
            // received a non-null page.
            mResult.addAll(result);

            mCommentAdapter.notifyDataSetChanged();
            mCommentAdapter.loadMoreComplete();
        } else {
            mCommentAdapter.loadMoreEnd();
        }
    }

    /**
     * Called after a comment was sent. A non-null result is the new comment: the detail is
     * reloaded to refresh the counters, and the comment is inserted at the top of the list.
     */
    @Override
    public void evaluateResult(EvaluateResultBean response) {
        mLlCommentList.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        DynamicCommentListBean.ResultBean result = response.getResult();
        if (result != null) {
            // Reloading the detail replaces mResultBean with the server's counts, overwriting the
            // local increment made in comment().
            mPresenter.loadTrendDetail(mId, this);
            mCommentAdapter.addData(0, result);

            // After 500 ms the list scrolls to its last position; any exception from the scroll is
            // printed and ignored.
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        mRvComment.smoothScrollToPosition(mCommentAdapter.getData().size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } else {
            // A null result shows the server message and leaves the list unchanged.
            getShortToastByString(response.getMessage());
        }
    }

    /**
     * The like request succeeded.
     */
    @Override
    public void successLike() {
        // After 1320 ms both counters show the like count already raised in mResultBean, then the
        // detail is reloaded, which shows the static liked icon once the server reports the like.
        UiUtil.postDelay(new Runnable() {
            @Override
            public void run() {
                if (mResultBean != null) {
                    int likeNumber = DensityUtil.parseInt(mResultBean.getLikeNumber());
                    mTvZan.setText(likeNumber + "");
                    mTvZanNum.setText(likeNumber + "");
                }
                mPresenter.loadTrendDetail(mId, DynamicDetailActivity.this);
            }
        }, 1320);
    }

    /**
     * Only the post detail is reloaded; the comment list was already changed locally when deletion
     * was confirmed.
     */
    @Override
    public void showDeleteResult(BooleanBean response) {
        mPresenter.loadTrendDetail(mId, this);
    }

    /**
     * A non-null likers list, even an empty one, shows the likers header and sets the count to the
     * size of this page; a null list hides the header and the likers list.
     */
    @Override
    public void getDynamicLikes(DynamicLikesBean response) {
        if (response.result != null) {
            mLlBottom.setVisibility(View.VISIBLE);
            mLlZanIcons.setVisibility(View.VISIBLE);
            // Like the comment count, this is the size of the current page, not a server total.
            mTvZanNum.setText(response.result.size() + "");
            mAdapter.setNewData(response.result);
        } else {
            mLlZanIcons.setVisibility(View.GONE);
            mRvZanIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one more likers page; an empty or null page ends paging for the likers list.
     */
    @Override
    public void loadMoreDynamicLikes(DynamicLikesBean response) {
        List<DynamicLikesBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            // addData appends to the adapter's own data, so no separate list is kept for likers as
            // there is for comments.
            mAdapter.addData(result);

            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Back first goes to mDetector; only when interceptBackPress returns false does the screen
     * return its result and close.
     */
    @Override
    public void onBackPressed() {
        // The result carries the current mResultBean, which may be null if the detail never
        // loaded.
        if (!mDetector.interceptBackPress()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", mResultBean);
            intent.putExtra("data", bundle);
            if (mType == 0) {
                setResult(DynamicDetailActivity.RESULT_DETAIL_NUMBER, intent);
            } else {
                setResult(DynamicDetailActivity.RESULT_DETAIL_NUMBER_LIKE, intent);
            }
            // setResult is called before finish, so the caller receives this code and data.
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Shown when an action needs a logged-in user; the dialog cannot be dismissed by back or an
     * outside tap, only by its two buttons.
     */
    private void ifShowLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("想要查看详情，请先登录哦");
        // A new dialog is built on every call, so repeated taps can stack several dialogs.
        builder.setCancelable(false);
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TIMHelper.doLoginType(DynamicDetailActivity.this);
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


    //删除评论提示框
    private void showDeleteCommentDialog() {
        // Built once and reused; the listener reads mDeleteCommentId and mDeletePosition at click
        // time, so each reuse acts on the latest tapped comment.
        if (null == mCommentDialog) {
            mCommentDialog = new Dialog(this, R.style.SrcbDialog);

            View mView = getLayoutInflater().inflate(R.layout.dialog_dynamic_comment_delete, null);

            // Inside this lambda `this` is the activity, matching DynamicDetailActivity.this in
            // the anonymous classes elsewhere.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_cencel:
                        mCommentDialog.dismiss();
                        break;

                    case R.id.tv_get:
                        // The delete request is sent and the row is removed locally at once,
                        // without waiting for the server; showDeleteResult then reloads only the
                        // detail.
                        mPresenter.deleteComment(this, mDeleteCommentId);
                        mDeleteCommentId = 0;
                        // When this was the last comment, the comment section is hidden, and the
                        // bottom area stays only if there are likers.
                        if (mCommentAdapter.getData().size() <= 1) {
                            mCommentAdapter.remove(mDeletePosition);
                            if (mAdapter.getData().size() > 0) {
                                mLlBottom.setVisibility(View.VISIBLE);
                            } else {
                                mLlBottom.setVisibility(View.GONE);
                            }
                            mLlCommentList.setVisibility(View.GONE);
                        } else {
                            mCommentAdapter.remove(mDeletePosition);
                        }

                        mCommentDialog.dismiss();
                        break;
                }
            };
            mView.findViewById(R.id.tv_cencel).setOnClickListener(listener);
            mView.findViewById(R.id.tv_get).setOnClickListener(listener);
            mCommentDialog.setContentView(mView);

            mCommentDialog.show();
        } else {
            mCommentDialog.show();
        }
    }


    /**
     * Dialog for a comment by someone else. type 1 hides the delete button, which is how
     * non-authors of the post get only reply and report.
     */
    private void showDeleteUserDialog(int type) {
        // Unlike the other dialogs, this one is rebuilt on every call, so the delete button's
        // visibility always matches the latest type.
        mCommentUserDialog = new Dialog(this, R.style.SrcbDialog);

        View mView = getLayoutInflater().inflate(R.layout.dialog_dynamic_user_delete, null);

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_reply:

                    // Reply sets the reply target and hint from the tapped comment, then opens the
                    // soft input. The next send then goes through comment() as a reply.
                    mCommentUserDialog.dismiss();
                    mReplyCommentId = mDeteleResultBean.getId();
                    mEtComment.setHint("回复" + mDeteleResultBean.getMemberName() + "：");
                    mDetector.showSoftInput();
                    break;

                case R.id.tv_detele:
                    if (mDeteleResultBean != null) {
                        mPresenter.deleteComment(this, mDeleteCommentId);
                        mDeleteCommentId = 0;
                        if (mCommentAdapter.getData().size() <= 1) {
                            mCommentAdapter.remove(mDeletePosition);
                            if (mAdapter.getData().size() > 0) {
                                mLlBottom.setVisibility(View.VISIBLE);
                            } else {
                                mLlBottom.setVisibility(View.GONE);
                            }
                            mLlCommentList.setVisibility(View.GONE);
                        } else {
                            mCommentAdapter.remove(mDeletePosition);
                        }
                    }
                    mCommentUserDialog.dismiss();
                    break;

                case R.id.tv_report:

                    // Sends the post id under the member-id key, the comment id as "shop_id" and
                    // type 1 to the report screen.
                    Intent intent = new Intent(this, ReportListActivity.class);
                    intent.putExtra("/auth/getAuthInfoByMemberId", mId);
                    intent.putExtra("shop_id", mDeteleResultBean.getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    mCommentUserDialog.dismiss();
                    break;

            }

        };
        mView.findViewById(R.id.tv_reply).setOnClickListener(listener);
        mView.findViewById(R.id.tv_detele).setOnClickListener(listener);
        mView.findViewById(R.id.tv_report).setOnClickListener(listener);

        // The view is hidden rather than removed, so its listener stays attached but cannot be
        // tapped.
        if (type == 1) {
            //去除删除按钮
            mView.findViewById(R.id.tv_detele).setVisibility(View.GONE);
        }

        mCommentUserDialog.setContentView(mView);

        mCommentUserDialog.show();

    }

    /**
     * Bottom sheet for someone else's post: report opens the report screen with the post id, block
     * hides the post and leaves.
     */
    private void showRepoetDialog() {
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_report:
                            Intent intent = new Intent(DynamicDetailActivity.this, ReportListActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", mId);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            mReportDialog.dismiss();
                            break;

                        case R.id.tv_block:
                            // The block request is sent and the screen finishes at once, returning
                            // a code without data so the caller can drop the post.
                            mPresenter.dislikeDynamic(DynamicDetailActivity.this, mResultBean.getId());
                            mReportDialog.dismiss();

                            // Same mType rule as the normal exit, but with RESULT_DETAIL or
                            // RESULT_DETAIL_LIKE.
                            if (mType == 0) {
                                setResult(RESULT_DETAIL);
                            } else {
                                setResult(RESULT_DETAIL_LIKE);
                            }
                            finish();
                            break;
                        case R.id.tv_cancel:
                            mReportDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_report).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mReportDialog.setContentView(view);
            mReportDialog.show();
        } else {
            mReportDialog.show();
        }
    }


    /**
     * Bottom sheet shown only for the user's own post; the tv_block button in this layout deletes
     * it.
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_block:
                            // The delete request is sent, then the sheet is dismissed and the
                            // screen finishes without waiting for the server's answer.
                            mPresenter.deleteDynamic(DynamicDetailActivity.this, mResultBean.getId());
                            mDeleteDialog.dismiss();
                            if (mType == 0) {
                                setResult(RESULT_DETAIL);
                            } else {
                                setResult(RESULT_DETAIL_LIKE);
                            }
                            finish();
                            break;
                        case R.id.tv_cancel:
                            mDeleteDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mDeleteDialog.setContentView(view);
            mDeleteDialog.show();
        } else {
            mDeleteDialog.show();
        }
    }


    /**
     * Three buttons start navigation in one of three map apps through openMap; cancel only
     * dismisses the sheet.
     */
    private void showMapDialog() {
        if (mMapDialog == null) {
            mMapDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_gaode:
                            openMap(1);
                            break;

                        case R.id.tv_baidu:
                            openMap(2);
                            break;

                        case R.id.tv_tencent:
                            openMap(3);
                            break;
                        case R.id.tv_cancel:
                            mMapDialog.dismiss();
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

    //type   1.高德地图   2.百度地图  3.腾迅地图
    private void openMap(int type) {
        // Types 1 and 2 check for the app with isAvilible and, if it is missing, show a toast and
        // open its store page when a store can handle it. Type 3 relies on resolveActivity
        // instead. The sheet is dismissed afterwards in every case.
        if (type == 1) {
            //高德地图
            if (isAvilible(this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                // Coordinates are joined as plain doubles, e.g. lat 30.5 and lon 114.3 give
                // "...lat=30.5&lon=114.3&dev=1&style=2".
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装高德地图");
                // The store intent starts only if some activity can resolve it, so a device
                // without a store shows just the toast.
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }
            }

        } else if (type == 2) {
            //百度地图
            if (isAvilible(this, "com.baidu.BaiduMap")) {
                try {
                    // Intent.getIntent parses an intent: URI whose scheme and package are given
                    // after #Intent; a URISyntaxException is caught and nothing is started.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + mLatitude + "," + mLongitude + "|name:我的目的地" + // 终点
                            "&mode=driving&&src=appname" +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent); // 启动调用
                } catch (URISyntaxException e) {
                }
            } else {
                getShortToastByString("您尚未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }
            }
        } else if (type == 3) {
            //腾迅地图
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // Destination coordinates are given as latitude then longitude in tocoord.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + mLatitude + "," + mLongitude);
            intent.setData(uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装腾讯地图");
            }

        }

        // Runs after any of the three options, whether or not a map app started.
        if (mMapDialog != null) {
            mMapDialog.dismiss();
        }
    }

    /**
     * 判断手机是否安装指定包名的软件
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Lists all installed packages and checks whether the given package name is among them; a
        // null list counts as not installed.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // Exact string match, so the package name has to be written in full.
        return packageNames.contains(packageName);
    }

    /**
     * Wraps the whole string in one clickable span that opens the topic screen for
     * resultBean.topicId. The bean is captured per call, so a later detail reload does not change
     * where an existing span leads.
     */
    public SpannableString setClickableSpan(String item, DynamicDetailBean.ResultBean resultBean) {
        SpannableString s = new SpannableString(item);
        // updateDrawState first applies the default link style, then replaces its colour and
        // removes the underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件回调
                TopicDetailActivity.startActivity(DynamicDetailActivity.this, resultBean.topicId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4398f0"));//设置画笔颜色、默认蓝色
                ds.setUnderlineText(false);//设置无下划线
            }
        };
        // The span covers every character from 0 to length, so a tap anywhere on "#title# " opens
        // the topic.
        s.setSpan(clickableSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Binds the views and click handlers after super.onCreate returns; anything that touches bound
     * views must run after this bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
