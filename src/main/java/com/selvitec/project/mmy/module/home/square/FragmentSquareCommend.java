/*
 * Shows a square feed screen in which one RecyclerView switches between a video list, an article
 * list and an emotion class list through three tab buttons. It also holds a recommendation adapter
 * with a topic header, a banner, and delete, report and share sheets. initData asks
 * SquarePresenter for the recommendation, video, article and emotion class lists, and the replies
 * come back through the ISquareHomeView callbacks, which fill or extend the matching adapter. A
 * non-empty recommendation result triggers the topic request, and a topic result of at least three
 * items builds the header and then triggers the banner request, so the banner views exist before
 * showSquareBanner touches them. Taps open detail screens and record the tapped index, and
 * onActivityResult uses that index to remove or patch the item; ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package com.selvitec.project.mmy.module.home.square;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.CourseVideoDetailBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.bean.NiceEmotionChapterBean;
import com.selvitec.project.mmy.bean.NiceEmotionClassBean;
import com.selvitec.project.mmy.bean.NiceEmotionDetailsBean;
import com.selvitec.project.mmy.module.home.LatelyContactActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.article.ArticleAdapter;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.mian.store.StoreDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.EmotionAdapter;
import com.selvitec.project.mmy.module.home.nsvideo.SquareVideoAdapter;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailModel;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicListActivity;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.AnimatorUpUtil;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.video.LoadVideoActivity;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.lzy.ninegrid.ImageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ISquareHomeView and passes itself to SquarePresenter, so the presenter's replies
 * arrive in the callback methods below.
 */
public class FragmentSquareCommend extends BaseFragment implements ISquareHomeView {
    // 资讯列表
    private List articleList;
    /**
     * Recommendation adapter that carries the topic header; its click, like, delete and report
     * logic and onActivityResult all index into its data.
     */
    private SquareCommendAdapter mAdapter;
    private boolean isToolsHide;
    private ArticleAdapter articleAdapter;
    private SquareVideoAdapter mSquareVideoAdapter;
    private EmotionAdapter emotionAdapter;
    /**
     * Row most recently tapped in the recommendation list; the share sheet and share2Friend read
     * from it.
     */
    private SquareCommendModel.ResultBean mResultBean;
    /**
     * Data index, header not counted, of the recommendation row whose detail screen was last
     * opened; onActivityResult removes or updates that row.
     */
    private int mDetailPosition;

    /**
     * Null until the first topic list of three or more arrives; once set, the recommendation
     * adapter shows it at position 0, so its rows are redrawn at data index plus 1.
     */
    private View mHeaderView;
    // 头部3个话题图标
    private RoundAngleImageView[] mAngleImageViews;
    /**
     * Title views matching the icons in mAngleImageViews, index 0 to 2.
     */
    private TextView[] mHeaderTextViews;
    private ImageView mIvTopicImage;
    /**
     * Latest banner list; the banner card is shown only when it has at least one entry, and a tap
     * reads entry 0.
     */
    private List<AppointmentBannerBean.ResultBean> mBannerResult;
    private BottomSheetDialog mShareDialog;
    /**
     * Banner card inside the header, found when the header is built and null before that.
     */
    private CardView mCvTopBanner;

    private MainActivity mActivity;
    private SquarePresenter mPresenter;
    /**
     * The six share icons, passed to AnimatorUpUtil each time the share sheet opens.
     */
    private ArrayList<View> mViews;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ll_commend)
    LinearLayout llCommend;
    @BindView(R.id.gifView)
    GifView gifView;
    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    /**
     * Delete and report bottom sheets, built on first use and reused on later openings.
     */
    private BottomSheetDialog mDeleteDialog;
    private BottomSheetDialog mReportDialog;
    /**
     * Position and row of the last tapped more button, read by the delete and report sheets when
     * their buttons are clicked.
     */
    private int mRepoerPosition;
    private SquareCommendModel.ResultBean mRepoetBean;
    private List<ImageInfo> imageInfoList;
    private int mLastState;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_emotion;
    }

    @Override
    protected void init() {
        // The presenter is created first because initData calls it right away and the load-more
        // listeners call it later; the host is then cast to MainActivity, which the video launch,
        // the sheets and the login prompt use.
        mPresenter = new SquarePresenter(this);

        mActivity = (MainActivity) getActivity();

        // Puts the loading layout in status 4 before any request is sent; showRecommendList
        // switches it to status 0 when the recommendation list arrives.
        loadlayout.setStatus(4);
        initRecycler();
        initData();

        // Pull-to-refresh reloads all four lists through initData; only showRecommendList finishes
        // the refresh animation.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * Highlights one of the three tab buttons and points rvVideo at that tab's adapter: 1 selects
     * the video adapter, 2 the article adapter, 3 the emotion class adapter, and any other value
     * changes nothing. Each adapter keeps its own data, so switching tabs shows what was already
     * loaded without a new request; for example a tap on tv_article passes 2, gives tvArticle the
     * blue background with white text, greys the other two and shows articleAdapter.
     */
    private void initTopTextBtn(int position) {
        switch (position) {
            case 1:
                tvVideo.setTextColor(getResources().getColor(R.color.colorWhite));
                tvVideo.setBackgroundResource(R.drawable.shape_shop_blue_bg);
                tvArticle.setBackgroundResource(R.drawable.shape_gray_bg);
                tvArticle.setTextColor(getResources().getColor(R.color.colorTextGray));
                tvClass.setBackgroundResource(R.drawable.shape_gray_bg);
                tvClass.setTextColor(getResources().getColor(R.color.colorTextGray));
                rvVideo.setAdapter(mSquareVideoAdapter);
                break;
            case 2:
                tvVideo.setBackgroundResource(R.drawable.shape_gray_bg);
                tvVideo.setTextColor(getResources().getColor(R.color.colorTextGray));
                tvArticle.setBackgroundResource(R.drawable.shape_shop_blue_bg);
                tvArticle.setTextColor(getResources().getColor(R.color.colorWhite));
                tvClass.setBackgroundResource(R.drawable.shape_gray_bg);
                tvClass.setTextColor(getResources().getColor(R.color.colorTextGray));
                rvVideo.setAdapter(articleAdapter);
                break;
            case 3:
                tvVideo.setBackgroundResource(R.drawable.shape_gray_bg);
                tvVideo.setTextColor(getResources().getColor(R.color.colorTextGray));
                tvArticle.setBackgroundResource(R.drawable.shape_gray_bg);
                tvArticle.setTextColor(getResources().getColor(R.color.colorTextGray));
                tvClass.setBackgroundResource(R.drawable.shape_shop_blue_bg);
                tvClass.setTextColor(getResources().getColor(R.color.colorWhite));
                rvVideo.setAdapter(emotionAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the adapters once and wires their load-more and click listeners; the video adapter is
     * attached first, so the list opens on video items until a tab is tapped.
     */
    private void initRecycler() {
        rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SquareCommendAdapter(R.layout.item_square_home, getActivity());
        mSquareVideoAdapter = new SquareVideoAdapter(R.layout.item_square_video_play);
        // When the user scrolls to the end of the video list the adapter asks the presenter for
        // the next page, which arrives in moreVideoList and either extends the list or ends
        // loading.
        mSquareVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreVideoList(getActivity());
            }
        });
        // Change animations are switched off right after this, so the notifyItemChanged calls made
        // after a like redraw the row in place instead of cross-fading it.
        rvVideo.setAdapter(mSquareVideoAdapter);
        ((DefaultItemAnimator) rvVideo.getItemAnimator()).setSupportsChangeAnimations(false);

        articleAdapter = new ArticleAdapter(R.layout.item_article_new, 1);
        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreArticleList(getActivity());
            }
        });
        // Most parts of an article row open its detail screen by id; the like area toggles the
        // like instead.
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListModel.ResultBean resultBean = (ArticleListModel.ResultBean) articleAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_photo:
                    case R.id.tv_title:
                    case R.id.tv_article_content:
                    case R.id.ll_article:
                    case R.id.rl_article_comment:
                        ArticleDetailActivity.startActivity(getActivity(), resultBean.id);
                        break;
                    case R.id.rl_article_zan:
                        // An article already marked liked goes through the likeArticle overload
                        // with a trailing true and setDisLikeNum, an unliked one through plain
                        // likeArticle and setLikeNum; the row is changed and redrawn right away
                        // rather than after the server replies.
                        if (resultBean.isLike) {
                            mPresenter.likeArticle(getActivity(), resultBean.id, 0, true);
                            articleAdapter.setDisLikeNum(position);
                            articleAdapter.notifyItemChanged(position);
                        } else {
                            mPresenter.likeArticle(getActivity(), resultBean.id, 0);
                            articleAdapter.setLikeNum(position);
                            articleAdapter.notifyItemChanged(position);
                        }
                        break;
                }

            }
        });
        emotionAdapter = new EmotionAdapter(R.layout.item_nice_emotion_class);
        // A tap on an emotion class row reads the row at the clicked position and opens its course
        // detail screen with the row's id.
        emotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NiceEmotionClassBean.ResultBean mResult = (NiceEmotionClassBean.ResultBean) emotionAdapter.getData().get(position);
                EmotionalCourseDetailsActivity.startActivity(getContext(), mResult.id);
            }
        });
        // The cover and show area fall through to the comment case, so all three open the video
        // detail screen with a trailing 0; the like area toggles the like.
        mSquareVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListModel.ResultBean videoResultBean = (VideoListModel.ResultBean) mSquareVideoAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.iv_video_icon:
                    case R.id.rl_video_show:

                    case R.id.rl_video_comment:
                        VideoDetailActivity.startActivity(getActivity(), videoResultBean.id, 0);
                        break;
                    // A video not yet liked is liked on the server and marked with setPraise, and
                    // after the single-item notify the whole list is redrawn by
                    // notifyDataSetChanged; a liked one goes through disLikeVideo with a trailing
                    // true and setDisLiske, and only its row is redrawn.
                    case R.id.rl_video_zan:
                        VideoListModel.ResultBean videoBean = (VideoListModel.ResultBean) mSquareVideoAdapter.getData().get(position);
                        if (!videoBean.isLike) {
                            mPresenter.likeVideo(getActivity(), videoBean.id, 0);
                            mSquareVideoAdapter.setPraise(position);
                            if (mHeaderView != null) {
                                mSquareVideoAdapter.notifyItemChanged(position + 1);
                                mSquareVideoAdapter.notifyDataSetChanged();
                            } else {
                                mSquareVideoAdapter.notifyItemChanged(position);
                                mSquareVideoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mPresenter.disLikeVideo(getActivity(), videoBean.id, 0, true);
                            mSquareVideoAdapter.setDisLiske(position);
                            mSquareVideoAdapter.notifyItemChanged(position);
                        }
                        break;
                }

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child tap stores the row in mResultBean before the switch, so the share
                // sheet and share2Friend always act on the most recently tapped row.
                mResultBean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                    case R.id.ll_article:
                    case R.id.ll_dynamic:
                    case R.id.iv_topic_image:
                    case R.id.rl_video_show:
                        // Recorded before opening any detail screen so onActivityResult knows
                        // which row to remove or update when that screen returns.
                        mDetailPosition = position;
                        // The row's type picks the screen: 1 opens DynamicDetailActivity, 2
                        // TopicDetailActivity, 3 ArticleDetailActivity, 4 VideoDetailActivity; any
                        // other type opens nothing but the position is still recorded.
                        if (mResultBean.type == 1) {
                            DynamicDetailActivity.startActivity(getActivity(), mResultBean.id, 0, 0, "");
                        } else if (mResultBean.type == 2) {
                            TopicDetailActivity.startActivity(getActivity(), mResultBean.id);
                        } else if (mResultBean.type == 3) {
                            ArticleDetailActivity.startActivity(getActivity(), mResultBean.id);
                        } else if (mResultBean.type == 4) {
                            VideoDetailActivity.startActivity(getActivity(), mResultBean.id, 0);
                        }
                        break;
                    // The avatar opens UserCenterActivity when the row's memberId, as a string,
                    // equals NetUtil.getUser(); otherwise UserInfoActivity with that memberId
                    // under the key "/auth/getAuthInfoByMemberId" and the avatar under "AVATAR".
                    case R.id.iv_icon:
                        if (getActivity() != null) {
                            SquareCommendModel.ResultBean bean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);
                            if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.memberId))) {
                                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                intent.putExtra("/auth/getAuthInfoByMemberId", bean.memberId);
                                intent.putExtra("AVATAR", bean.avatar);
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.iv_more://不喜欢 举报
                        // When isNullLogin() is true a login prompt replaces the menu. Otherwise
                        // the row and its position are stored for the sheet listeners, and the
                        // row's memberId is compared with NetUtil.getUser() parsed to an int: the
                        // user's own row gets the delete sheet, anyone else's the report sheet.
                        if (getActivity() != null && isNullLogin()) {
                            ifShowLoginDialog("使用此功能，请先登录哦");
                        } else {
                            mRepoetBean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);
                            mRepoerPosition = position;
                            if (mRepoetBean.memberId == DensityUtil.parseInt(NetUtil.getUser())) {
                                showDeleteDialog();
                            } else {
                                showRepoetDialog();
                            }
                        }
                        break;
                    case R.id.rl_zan://点赞
                        // Liking is one-way here: a row not yet liked is sent to likeDynamic,
                        // flagged isLike at once and passed to setPraise, and the redraw adds 1 to
                        // the position when the header exists because the header takes adapter
                        // position 0, so data index 2 is drawn as row 3. A row already liked only
                        // shows a toast.
                        SquareCommendModel.ResultBean resultBean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);
                        if (!resultBean.isLike) {
                            mPresenter.likeDynamic(getActivity(), resultBean.id);
                            resultBean.isLike = true;

                            mAdapter.setPraise(position);
                            if (mHeaderView != null) {
                                mAdapter.notifyItemChanged(position + 1);
                            } else {
                                mAdapter.notifyItemChanged(position);
                            }
                        } else {
                            getShortToastByString("已经点过赞啦~");
                        }
                        break;
                    case R.id.fl_video:
                        // Copies the video url, size and cover into a DynamicListBean.ResultBean,
                        // which LoadVideoActivity receives under "data";
                        // overridePendingTransition(0, 0) starts the player with no transition
                        // animation.
                        SquareCommendModel.ResultBean bean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);
                        DynamicListBean.ResultBean bean2 = new DynamicListBean.ResultBean();
                        bean2.setVideoUrl(bean.videoUrl);
                        bean2.setVideoWidth(bean.videoWidth);
                        bean2.setVideoHeight(bean.videoHeight);
                        bean2.setVideoCover(bean.videoCover);
                        LogUtils.e(bean.videoWidth + "   " + bean.videoHeight);
                        Intent intent = new Intent(mActivity, LoadVideoActivity.class);
                        intent.putExtra("data", bean2);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(0, 0);
                        break;
                }
            }
        });
    }

    /**
     * Sends four independent requests, recommendation, video, article and emotion class, with no
     * order among their replies; each reply lands in its own callback. Runs from init, each
     * pull-to-refresh and each onResume, and does nothing while the fragment has no activity.
     */
    public void initData() {
        if (getActivity() != null) {
            mPresenter.getRecommendList(getActivity());
            mPresenter.getVideoList(getActivity());
            mPresenter.getArticleList(getActivity());
            mPresenter.getNiceEmotionClass(getActivity());
        }
    }

    /**
     * ButterKnife routes the three tab buttons here, and each passes its tab number to
     * initTopTextBtn.
     */
    @OnClick({R.id.tv_video, R.id.tv_article, R.id.tv_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                initTopTextBtn(1);
                break;
            case R.id.tv_article:
                initTopTextBtn(2);
                break;
            case R.id.tv_class:
                initTopTextBtn(3);
                break;
        }
    }


    /*
     推荐列表*/
    @Override
    public void showRecommendList(SquareCommendModel response) {
        // Ends the refresh animation and sets the loading status even when the result is empty. A
        // non-empty list replaces the adapter data and requests topics for the header; when the
        // adapter already holds totalCount items, for example 10 of 10, load-more is closed at
        // once.
        refreshlayout.finishRefresh();
        loadlayout.setStatus(0);
        if (response.result != null && response.result.size() > 0) {
            mAdapter.setNewData(response.result);
            mPresenter.getTopicList(getActivity());
            if (mAdapter.getData().size() >= response.totalCount) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void moreRecommendList(SquareCommendModel response) {
        // Appends a further recommendation page; a null or empty page closes load-more.
        List<SquareCommendModel.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showSquareBanner(AppointmentBannerBean response) {
        // Stores the banner list so the banner click listener can read its first entry; only entry
        // 0 is shown, and an empty or null list hides the card. mCvTopBanner is set only when the
        // topic header is built, which is also the only place getBanner is requested, so it exists
        // when this runs.
        mBannerResult = response.result;
        if (mBannerResult != null && mBannerResult.size() > 0) {
            mCvTopBanner.setVisibility(View.VISIBLE);
            NetUtil.glideNoneImg(UiUtil.getContext(), mBannerResult.get(0).image, mIvTopicImage);
        } else {
            mCvTopBanner.setVisibility(View.GONE);
        }
    }


    @Override
    public void showVideoList(VideoListModel response) {
        // Replaces the video list with the first page; a null result keeps the current list.
        if (response.result != null) {
            mSquareVideoAdapter.setNewData(response.result);
        }
    }

    @Override
    public void moreVideoList(VideoListModel response) {
        // Appends a further video page, redraws the list and reports the load complete; a null or
        // empty page ends load-more with loadMoreEnd(false).
        List<VideoListModel.ResultBean> list = response.result;
        List<VideoListModel.ResultBean> mList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (Iterator<VideoListModel.ResultBean> iterator = list.iterator(); iterator.hasNext(); ) {
                VideoListModel.ResultBean next = iterator.next();
                for (VideoListModel.ResultBean bean : mList) {
                    if (next.id == bean.id) {
                        iterator.remove();
                    }
                }
            }
            mSquareVideoAdapter.addData(list);
            mSquareVideoAdapter.notifyDataSetChanged();
            mSquareVideoAdapter.loadMoreComplete();
        } else {
            mSquareVideoAdapter.loadMoreEnd(false);
        }
    }



    @Override
    public void showArticleList(ArticleListModel response) {
        // Keeps the first article page in articleList as well as handing it to the adapter; a null
        // result leaves both unchanged.
        if (response.result != null) {
            articleList = response.result;
            articleAdapter.setNewData(response.result);
        }
    }

    @Override
    public void moreArticleList(ArticleListModel response) {
        // Appends a further article page the same way moreVideoList does for videos, ending
        // load-more on a null or empty page.
        List<ArticleListModel.ResultBean> list = response.result;
        List<ArticleListModel.ResultBean> mList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (Iterator<ArticleListModel.ResultBean> iterator = list.iterator(); iterator.hasNext(); ) {
                ArticleListModel.ResultBean next = iterator.next();
                for (ArticleListModel.ResultBean bean : mList) {
                    if (next.id == bean.id) {
                        iterator.remove();
                    }
                }
            }
            articleAdapter.addData(list);
            articleAdapter.notifyDataSetChanged();
            articleAdapter.loadMoreComplete();
        } else {
            articleAdapter.loadMoreEnd(false);
        }
    }

    /**
     * 话题列表
     */
    @Override
    public void showTopicList(TopicListBean response) {
        // result is final because the header's click listener reads topic ids from it by index 0
        // to 2.
        final List<TopicListBean.ResultBean> result = response.getResult();
        // Fewer than three topics leaves the header untouched, and no header is added at all until
        // a list of at least three arrives.
        if (result != null && result.size() >= 3) {
            // The header is inflated and attached only once; later calls skip this block and only
            // refresh its icons and titles. The banner card and image are found here, which is why
            // the banner is requested only after this block.
            if (mHeaderView == null) {
                mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_square_topic, null);

                mCvTopBanner = (CardView) mHeaderView.findViewById(R.id.cv_top_banner);
                mIvTopicImage = (ImageView) mHeaderView.findViewById(R.id.iv_topic_image);

                RoundAngleImageView rvTopicIcon1 = (RoundAngleImageView) mHeaderView.findViewById(R.id.rv_topic_icon1);
                RoundAngleImageView rvTopicIcon2 = (RoundAngleImageView) mHeaderView.findViewById(R.id.rv_topic_icon2);
                RoundAngleImageView rvTopicIcon3 = (RoundAngleImageView) mHeaderView.findViewById(R.id.rv_topic_icon3);
                // The three icon and title views go into arrays in the same order as topics 0 to
                // 2, so the fill loop below can index both with i.
                mAngleImageViews = new RoundAngleImageView[]{rvTopicIcon1, rvTopicIcon2, rvTopicIcon3};

                TextView rvTopicText1 = (TextView) mHeaderView.findViewById(R.id.tv_topic_text1);
                TextView rvTopicText2 = (TextView) mHeaderView.findViewById(R.id.tv_topic_text2);
                TextView rvTopicText3 = (TextView) mHeaderView.findViewById(R.id.tv_topic_text3);
                mHeaderTextViews = new TextView[]{rvTopicText1, rvTopicText2, rvTopicText3};


                // One listener serves the banner card and the four topic entries: entries 1 to 3
                // open the topic at list index 0 to 2, and entry 4 opens the full topic list.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.cv_top_banner:
                                // The banner card is visible only while showSquareBanner's last
                                // list was non-empty, so when it can be tapped mBannerResult
                                // holds element 0.
                                AppointmentBannerBean.ResultBean resultBean = mBannerResult.get(0);
                                // targetType picks the destination from targetInfo: 1
                                // ActiviDetailActivity, 2 TopicDetailActivity, 3 HHActivity with
                                // the url, 4 a user profile, 5 StoreDetailActivity; other values
                                // do nothing. For 4, an id equal to NetUtil.getUser() as a string
                                // opens UserCenterActivity instead of UserInfoActivity.
                                if (resultBean.targetType == 1) {
                                    ActiviDetailActivity.startActivity(mActivity, resultBean.targetInfo.id);
                                } else if (resultBean.targetType == 2) {
                                    TopicDetailActivity.startActivity(mActivity, resultBean.targetInfo.id);
                                } else if (resultBean.targetType == 3) {
                                    HHActivity.startActivity(mActivity, resultBean.targetInfo.url, 0);
                                } else if (resultBean.targetType == 4) {
                                    if (TextUtils.equals(NetUtil.getUser(), String.valueOf(resultBean.targetInfo.id))) {
                                        UserCenterActivity.startActivity(mActivity);
                                    } else {
                                        UserInfoActivity.startActivity(mActivity, resultBean.targetInfo.id, "");
                                    }
                                } else if (resultBean.targetType == 5) {
                                    StoreDetailActivity.startActivity(mActivity, resultBean.targetInfo.id);
                                }
                                break;
                            case R.id.ll_topic_1:
                                TopicDetailActivity.startActivity(getActivity(), result.get(0).id);
                                break;
                            case R.id.ll_topic_2:
                                TopicDetailActivity.startActivity(getActivity(), result.get(1).id);
                                break;
                            case R.id.ll_topic_3:
                                TopicDetailActivity.startActivity(getActivity(), result.get(2).id);
                                break;
                            case R.id.ll_topic_4:
                                TopicListActivity.startActivity(getActivity());
                                break;
                        }
                    }
                };

                mHeaderView.findViewById(R.id.ll_topic_1).setOnClickListener(onClickListener);
                mHeaderView.findViewById(R.id.ll_topic_2).setOnClickListener(onClickListener);
                mHeaderView.findViewById(R.id.ll_topic_3).setOnClickListener(onClickListener);
                mHeaderView.findViewById(R.id.ll_topic_4).setOnClickListener(onClickListener);
                mHeaderView.findViewById(R.id.cv_top_banner).setOnClickListener(onClickListener);
                mAdapter.addHeaderView(mHeaderView);
            }

            // Fills exactly the first three topics and ignores any others; a list of 5 shows items
            // 0, 1 and 2, each title prefixed with "# ".
            for (int i = 0; i < 3; i++) {
                TopicListBean.ResultBean resultBean = result.get(i);
                NetUtil.glideNoneImg180(UiUtil.getContext(), resultBean.getPhoto(), mAngleImageViews[i]);
                mHeaderTextViews[i].setText("# " + resultBean.getTitle());
            }

            // Scrolls back to the top so the header is in view, then asks for the banner, whose
            // reply needs the header views found above.
            rvVideo.scrollToPosition(0);
            mPresenter.getBanner(getActivity());
        }
    }


    @Override
    public void showNiceEmotion(NiceEmotionBean response) {

    }

    @Override
    public void getNiceEmotionClass(NiceEmotionClassBean response) {
        // Replaces the emotion class list; a null result keeps the current one.
        if (response.result != null) {
            emotionAdapter.setNewData(response.result);
        }
    }


    @Override
    public void getNiceEmotionDetails(NiceEmotionDetailsBean response) {

    }

    @Override
    public void getNiceEmotionChapter(NiceEmotionChapterBean response) {

    }

    @Override
    public void buyEmotionalCourse(BooleanBean response) {

    }

    @Override
    public void getCourseVideoDetail(CourseVideoDetailBean response) {

    }

    @Override
    public void showCare(boolean response) {

    }

    /**
     * Builds the share sheet on first use and reuses it afterwards. Each share button dismisses
     * the sheet after starting its share, and iv_share_lately opens LatelyContactActivity for
     * mResultBean's id once a row has been tapped.
     */
    private void showShareDialog() {
        if (getActivity() != null) {
            if (mShareDialog == null) {
                mShareDialog = new BottomSheetDialog(getActivity());
                View view = this.getLayoutInflater().inflate(R.layout.dialog_share, null);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_share_lately:
                                if (mResultBean != null) {
                                    LatelyContactActivity.startActivity(getActivity(), 0, mResultBean.id);
                                }
                                mShareDialog.dismiss();
                                break;
                            case R.id.iv_share_wxcircle:
                                share2Friend(SHARE_MEDIA.WEIXIN_CIRCLE);
                                mShareDialog.dismiss();
                                break;
                            case R.id.iv_share_wxfriend:
                                share2Friend(SHARE_MEDIA.WEIXIN);
                                mShareDialog.dismiss();
                                break;
                            case R.id.iv_share_qqzone:
                                share2Friend(SHARE_MEDIA.QZONE);
                                mShareDialog.dismiss();
                                break;
                            case R.id.iv_share_qqfriend:
                                share2Friend(SHARE_MEDIA.QQ);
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

                mViews = new ArrayList<>();
                mViews.add(iv_share_lately);
                mViews.add(iv_share_wxcircle);
                mViews.add(iv_share_wxfriend);
                mViews.add(iv_share_qqfriend);
                mViews.add(iv_share_qqzone);
                mViews.add(iv_share_weibo);


                mShareDialog.setContentView(view);
                mShareDialog.show();
                AnimatorUpUtil.anim(mViews);
            } else {
                // On reuse the icons are made invisible before showing, so the animation starts
                // again from hidden, as on the first opening.
                if (mViews != null) {

                    for (View v : mViews) {
                        v.setVisibility(View.INVISIBLE);
                    }
                }
                mShareDialog.show();
                if (mViews != null) {
                    AnimatorUpUtil.anim(mViews);
                }
            }
        }
    }

    /**
     * Shares mResultBean's shareInfo as a web link to the chosen platform. Nothing happens when no
     * row was tapped or it has no shareInfo; title, thumbnail and description are added only when
     * non-empty, and an empty url skips the share. The progress shown here is hidden again in
     * onResume.
     */
    private void share2Friend(SHARE_MEDIA platform) {
        if (mResultBean != null && mResultBean.shareInfo != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showProgress();
            }
            if (!TextUtils.isEmpty(mResultBean.shareInfo.url)) {
                UMWeb web = new UMWeb(mResultBean.shareInfo.url);
                if (!TextUtils.isEmpty(mResultBean.shareInfo.title)) {
                    web.setTitle(mResultBean.shareInfo.title);
                }
                if (!TextUtils.isEmpty(mResultBean.shareInfo.thumb)) {
                    web.setThumb(new UMImage(getActivity(), mResultBean.shareInfo.thumb));
                }
                if (!TextUtils.isEmpty(mResultBean.shareInfo.description)) {
                    web.setDescription(mResultBean.shareInfo.description);
                }
                new ShareAction(getActivity()).setPlatform(platform).withMedia(web).share();
            }
        }
    }

    @Override
    public void onResume() {
        // Hides any progress left from share2Friend when the user comes back, then reloads all
        // four lists, so returning from any screen refreshes the feed.
        super.onResume();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideProgess();
        }
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts on mDetailPosition and first checks it against the current size,
        // because the list may have shrunk meanwhile. Result code 269 removes that item and resets
        // the index to 0; with 5 items and index 3, the fourth item goes away.
        if (resultCode == 269) {
            if (mAdapter != null) {
                if (mAdapter.getData().size() > mDetailPosition) {
                    mAdapter.remove(mDetailPosition);
                    mDetailPosition = 0;
                }
            }
        } else if (resultCode == 0x13) {
            // For result code 0x13 the detail screen returns a DynamicDetailBean.ResultBean under
            // "result" in the "data" bundle; its like, comment and count values overwrite the
            // stored row, which is redrawn one position further down when the header exists.
            if (data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    DynamicDetailBean.ResultBean resultBean = (DynamicDetailBean.ResultBean) bundle.getSerializable("result");
                    if (resultBean != null) {
                        if (mAdapter.getData().size() > mDetailPosition) {
                            SquareCommendModel.ResultBean bean = (SquareCommendModel.ResultBean) mAdapter.getData().get(mDetailPosition);
                            bean.isLike = resultBean.isIsLike();
                            bean.isComment = resultBean.isIsComment();
                            bean.likeNumber = resultBean.getLikeNumber();
                            bean.commentNumber = resultBean.getCommentNumber();
                            bean.visitNumber = resultBean.getVisitNumber();
                            if (mHeaderView != null) {
                                mAdapter.notifyItemChanged(mDetailPosition + 1);
                            } else {
                                mAdapter.notifyItemChanged(mDetailPosition);
                            }
                        }
                    }
                }
            }

        } else if (resultCode == 267) {
            // For result code 267 a VideoDetailModel.ResultBean is copied the same way, its
            // numeric counts turned into strings by appending "", so a likeNumber of 12 is stored
            // as "12".
            if (data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    VideoDetailModel.ResultBean resultBean = (VideoDetailModel.ResultBean) bundle.getSerializable("result");
                    if (resultBean != null) {
                        if (mAdapter.getData().size() > mDetailPosition) {
                            SquareCommendModel.ResultBean bean = (SquareCommendModel.ResultBean) mAdapter.getData().get(mDetailPosition);
                            bean.isLike = resultBean.isLike;
                            bean.isComment = resultBean.isComment;
                            bean.likeNumber = resultBean.likeNumber + "";
                            bean.commentNumber = resultBean.commentNumber + "";
                            bean.visitNumber = resultBean.visitNumber + "";
                            if (mHeaderView != null) {
                                mAdapter.notifyItemChanged(mDetailPosition + 1);
                            } else {
                                mAdapter.notifyItemChanged(mDetailPosition);
                            }
                        }
                    }
                }
            }
        } else if (resultCode == 267) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    VideoDetailModel.ResultBean resultBean = (VideoDetailModel.ResultBean) bundle.getSerializable("result");
                    if (resultBean != null) {
                        if (mAdapter.getData().size() > mDetailPosition) {
                            SquareCommendModel.ResultBean bean = (SquareCommendModel.ResultBean) mAdapter.getData().get(mDetailPosition);
                            bean.isLike = resultBean.isLike;
                            bean.isComment = resultBean.isComment;
                            bean.likeNumber = resultBean.likeNumber + "";
                            bean.commentNumber = resultBean.commentNumber + "";
                            bean.visitNumber = resultBean.visitNumber + "";
                            if (mHeaderView != null) {
                                mAdapter.notifyItemChanged(mDetailPosition + 1);
                            } else {
                                mAdapter.notifyItemChanged(mDetailPosition);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 删除对话框
     */
    private void showDeleteDialog() {
        // The delete sheet is built once and then only shown again; its listener reads mRepoetBean
        // and mRepoerPosition when clicked, so it acts on the row that opened it most recently.
        if (mDeleteDialog == null) {
            mDeleteDialog = new BottomSheetDialog(mActivity);
            View view = this.getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_block:
                            // Sends the delete request and removes the row from the adapter at
                            // once, without waiting for the reply.
                            mPresenter.deleteDynamic(mActivity, mRepoetBean.id);
                            mAdapter.remove(mRepoerPosition);
                            mDeleteDialog.dismiss();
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
     * 举报对话框
     */
    private void showRepoetDialog() {
        // Built once like the delete sheet and using the same stored row and position.
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(mActivity);
            View view = this.getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);
            // 拉黑 不喜欢 举报点击监听
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_report:
                            // Opens ReportListActivity with the row's id under
                            // "/auth/getAuthInfoByMemberId" and type 1.
                            Intent intent = new Intent(mActivity, ReportListActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", mRepoetBean.id);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_block:
                            // Removes the row locally and passes its id to the presenter through
                            // dislikeDynamic.
                            mAdapter.remove(mRepoerPosition);
                            mPresenter.dislikeDynamic(mActivity, mRepoetBean.id);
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
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);


            mReportDialog.setContentView(view);
            mReportDialog.show();
        } else {
            mReportDialog.show();
        }

    }

    /*
    提示登录*/
    private void ifShowLoginDialog(String message) {
        // A new dialog is built on every call. It cannot be cancelled by the back key or an
        // outside tap, so the user must press a button; the positive one asks MainActivity to set
        // the login type and then starts the login through TIMHelper.
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mActivity.setLoginType();
                    TIMHelper.doLoginType(getActivity());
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
    }


    public void scrollTop() {
        // rvVideo is null before ButterKnife binds it and after unbind clears it, so the check
        // keeps a call at those times from failing.
        if (rvVideo != null) {
            rvVideo.smoothScrollToPosition(0);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick method to the view the base class inflates;
        // every bound field stays null until this runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 解绑黄油刀
     */
    @Override
    public void onDestroyView() {
        // Releases the bindings after the base class tears down the view; ButterKnife clears the
        // bound fields, so code touching them afterwards must check for null, as scrollTop does.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set in onCreateView and used in onDestroyView to undo that binding.
     */
    Unbinder unbinder;

}
