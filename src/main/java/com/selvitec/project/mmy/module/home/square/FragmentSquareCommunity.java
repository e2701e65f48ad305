/*
 * Shows a pull-to-refresh, load-more feed of mixed square posts and sends taps on each row to
 * detail, profile, video, like, delete and report actions. Data flows through SquarePresenter,
 * which calls back into the ISquareHomeView methods in a chain. A refresh requests the recommend
 * list. A non-empty result then requests the topic list. A topic list of at least three entries
 * builds a one-time header and then requests the banner. The bean and index picked by the last tap
 * are kept in fields so that dialogs and onActivityResult can act on the same row later, and once
 * the header exists every adapter position is one larger than the matching data index.
 */
package com.selvitec.project.mmy.module.home.square;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.mian.store.StoreDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailModel;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ISquareHomeView so SquarePresenter can deliver results; only the recommend,
 * more-recommend, topic and banner callbacks have bodies here, and every other callback is left
 * empty.
 */
public class FragmentSquareCommunity extends BaseFragment implements ISquareHomeView {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;
    @BindView(R.id.gifView)
    GifView gifView;

    /**
     * Set in onCreateView and released in onDestroyView; the bound views above are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    private boolean isToolsHide;
    private int mLastState;
    private SquarePresenter mPresenter;
    private SquareCommendAdapter mAdapter;
    /**
     * Topic header, inflated once in showTopicList; while it is null the adapter has no header and
     * row positions equal data indexes.
     */
    private View mHeaderView;
    /**
     * The six share icons of the share sheet, kept so they can be reset and animated again each
     * time the sheet is reused.
     */
    private ArrayList<View> mViews;
    /**
     * Row bean of the most recent child click of any kind; the share sheet reads it when a share
     * target is tapped.
     */
    private SquareCommendModel.ResultBean mResultBean;
    /**
     * Data index of the row last opened in a detail screen, without the header offset;
     * onActivityResult uses it to patch or remove that row.
     */
    private int mDetailPosition;
    private BottomSheetDialog mShareDialog;
    private ImageView mIvTopicImage;
    private CardView mCvTopBanner;
    /**
     * Banner list from the latest showSquareBanner call; the banner click reads entry 0, which
     * exists whenever the banner card is visible.
     */
    private List<AppointmentBannerBean.ResultBean> mBannerResult;
    private BottomSheetDialog mDeleteDialog;
    private BottomSheetDialog mReportDialog;
    /**
     * Bean and data index of the row whose more button was tapped; the delete and report sheets
     * read them at click time, so a reused sheet acts on the latest row.
     */
    private SquareCommendModel.ResultBean mRepoetBean;
    private int mRepoerPosition;
    private RoundAngleImageView [] mAngleImageViews;
    private TextView [] mHeaderTextViews;
    /**
     * Host activity, cast once in init; the cast throws if the fragment is hosted by anything
     * other than MainActivity.
     */
    private MainActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_community;
    }

    @Override
    protected void init() {

        // The presenter must exist before initRecycler and initData run, because both reach it,
        // through listeners or a direct call.
        mPresenter = new SquarePresenter(this);
        mActivity = (MainActivity) getActivity();
        // Status 4 is set before the first request and is replaced by status 0 as soon as
        // showRecommendList receives a reply.
        loadlayout.setStatus(4);
        initRecycler();
        initData();
        // Pull-to-refresh repeats the first-page request; showRecommendList stops the refresh
        // animation when the reply arrives.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }




    private void initRecycler() {
        rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SquareCommendAdapter(R.layout.item_square_home,getActivity());
        rvVideo.setAdapter(mAdapter);
        // Load more asks the presenter for the next page; moreRecommendList then appends that page
        // or ends paging if it comes back empty.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                    mPresenter.moreRecommendList(getActivity());

            }
        }, rvVideo);
        // Adapter-specific callback; it opens the topic page for the row's topicId, not the row
        // itself.
        mAdapter.setOnCommentListener(new SquareCommendAdapter.onItemClickListener() {
            @Override
            public void onItemClickUser(int position, SquareCommendModel.ResultBean bean) {

                TopicDetailActivity.startActivity(getActivity(),bean.topicId);

            }

        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click first records the tapped bean, so the share sheet later works
                // on whichever row was touched last.
                mResultBean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);

                switch (view.getId()) {

                    // The row's video url, size and cover are copied into a
                    // DynamicListBean.ResultBean and passed under the "data" extra;
                    // overridePendingTransition(0, 0) removes the window transition animation for
                    // this launch.
                    case R.id.fl_video:
                        SquareCommendModel.ResultBean videoBean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);
                        DynamicListBean.ResultBean dynamicBean = new DynamicListBean.ResultBean();
                        dynamicBean.setVideoUrl(videoBean.videoUrl);
                        dynamicBean.setVideoWidth(videoBean.videoWidth);
                        dynamicBean.setVideoHeight(videoBean.videoHeight);
                        dynamicBean.setVideoCover(videoBean.videoCover);
                        LogUtils.e(videoBean.videoWidth + "   " + videoBean.videoHeight);
                        Intent videoIntent = new Intent(mActivity, LoadVideoActivity.class);
                        videoIntent.putExtra("data", dynamicBean);
                        mActivity.startActivity(videoIntent);
                        mActivity.overridePendingTransition(0, 0);
                        break;

                    // The signed-in user id string from NetUtil.getUser() is compared with
                    // memberId converted to a string. For example, memberId 42 matches only the
                    // user string "42" and opens the user's own center; any other value opens
                    // UserInfoActivity with the member id and avatar.
                    case R.id.iv_icon:
                        if (getActivity() != null) {
                            SquareCommendModel.ResultBean resultBean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);
                            if (TextUtils.equals(NetUtil.getUser(), String.valueOf(resultBean.memberId))) {
                                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.memberId);
                                intent.putExtra("AVATAR", resultBean.avatar);
                                startActivity(intent);
                            }
                        }

                        break;

                    // All five content areas open a detail screen chosen by type: 1 opens
                    // DynamicDetailActivity, 2 TopicDetailActivity, 3 ArticleDetailActivity and 4
                    // VideoDetailActivity, while any other type opens nothing. The position is
                    // stored first so the result handler can patch this row afterwards.
                    case R.id.ll_content:
                    case R.id.ll_article:
                    case R.id.rl_video_show:
                    case R.id.iv_topic_image:
                    case R.id.ll_dynamic:

                        mDetailPosition = position;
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

                    // When isNullLogin() is true, a login prompt is shown and the break skips both
                    // sheets. Otherwise the row and its index are remembered, and memberId is
                    // compared with the user id parsed by DensityUtil.parseInt: the owner gets the
                    // delete sheet and anyone else gets the report sheet.
                    case R.id.iv_more:
                        if (getActivity() != null && isNullLogin()) {
                            ifShowLoginDialog("使用此功能，请先登录哦");
                            break;
                        }
                        mRepoetBean = (SquareCommendModel.ResultBean) mAdapter.getData().get(position);
                        mRepoerPosition = position;

                        if (mRepoetBean.memberId == DensityUtil.parseInt(NetUtil.getUser())) {
                            showDeleteDialog();
                        } else {
                            showRepoetDialog();
                        }
                        break;

                    // A like is sent only when the row is not yet liked. The flag is set locally
                    // and setPraise is called right away, without waiting for the reply, and the
                    // redrawn position is shifted by one when the header occupies position 0.
                    // Tapping a row that is already liked only shows a toast.
                    case R.id.rl_zan:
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

                }
            }
        });
    }
    


    /**
     * Loads the first page; the null check skips the request when the fragment has no activity.
     */
    public void initData() {
        if (getActivity() != null) {
            mPresenter.getRecommendList(getActivity());
        }

    }

    @Override
    public void showRecommendList(SquareCommendModel response) {

        // The refresh indicator and loading status are reset on every reply, even an empty one. A
        // non-empty first page replaces all rows and triggers the topic request. Paging ends at
        // once when the rows already reach totalCount; for example, 10 rows with totalCount 10
        // call loadMoreEnd. A null or empty reply leaves the old rows in place.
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
        // A non-empty page is appended and paging stays open; a null or empty page calls
        // loadMoreEnd.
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
        // Only the first banner is shown, loaded into the header image through
        // NetUtil.glideNoneImg, and a null or empty list hides the card. This callback follows the
        // request made at the end of showTopicList, after the header and mCvTopBanner have been
        // created.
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
        // The header needs at least three topics; a null or shorter list adds no header and skips
        // the banner request. The topics are copied into a new list, and one extra entry that
        // carries only a title is appended as the last cell.
        if (response.getResult() != null) {
            if(response.getResult().size() >= 3){
                List<TopicListBean.ResultBean> topicListBeans = new ArrayList<>();
                for (int i=0;i<response.getResult().size();i++) {
                    topicListBeans.add(response.getResult().get(i));
                }
                TopicListBean.ResultBean topicBean = new TopicListBean.ResultBean();
                topicBean.title ="查看更多";
                topicListBeans.add(topicBean);
                // The header is built only on the first qualifying call; later calls keep it as it
                // is, scroll to the top and request the banner again.
                if (mHeaderView == null) {
                    mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_square_topic_new, null);
                    mCvTopBanner = mHeaderView.findViewById(R.id.cv_top_banner);
                    mIvTopicImage = mHeaderView.findViewById(R.id.iv_topic_image);
                    RecyclerView recyclerView = mHeaderView.findViewById(R.id.rv_topic);
                    SquareTopicAdapter squareTopicAdapter = new SquareTopicAdapter(getActivity(), R.layout.item_community_topic);
                    squareTopicAdapter.setNewData(topicListBeans);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    // Topic cells scroll horizontally inside the header.
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(squareTopicAdapter);
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        public void onClick(View v) {
                            switch (v.getId()) {
                                // Uses entry 0, the banner currently shown. For target type 4, the
                                // target id is compared with the signed-in user so that the user's
                                // own profile opens the user center instead of UserInfoActivity.
                                case R.id.cv_top_banner:
                                    //1:活动 2:话题 3:链接 4:个人 5:商铺
                                    AppointmentBannerBean.ResultBean resultBean = mBannerResult.get(0);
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

                            }
                        }
                    };
                    mHeaderView.findViewById(R.id.cv_top_banner).setOnClickListener(onClickListener);
                    // Adding the header shifts every row down by one adapter position, which is
                    // why later notifyItemChanged calls add one.
                    mAdapter.addHeaderView(mHeaderView);
                }
                // Jumping to position 0 brings the header into view; the banner request follows so
                // that showSquareBanner can fill the card just created.
                rvVideo.scrollToPosition(0);
                mPresenter.getBanner(getActivity());
            }

        }
    }

    @Override
    public void showNiceEmotion(NiceEmotionBean response) {

    }

    @Override
    public void getNiceEmotionClass(NiceEmotionClassBean response) {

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
     * Builds the share sheet on first use and reuses it afterwards. Each platform icon calls
     * share2Friend with its platform, the recent-contact icon opens LatelyContactActivity with the
     * row id, and every choice dismisses the sheet.
     */
    private void showShareDialog() {
        if (getActivity() != null) {
            if (mShareDialog == null) {
                mShareDialog = new BottomSheetDialog(getActivity());
                View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_share_lately:
                                if (mResultBean != null) {
                                    // The recent-contact target needs a row id, so it is skipped
                                    // while no row has been touched.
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

                // The order of icons in this list is the order handed to AnimatorUpUtil.anim.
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
                // On reuse, the icons are set to INVISIBLE before the sheet shows, and then the
                // same animation call runs over them again.
                if (mViews != null) {
                    for (View view1 : mViews) {
                        view1.setVisibility(View.INVISIBLE);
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
     * Shares the last touched row as a web link, and does nothing without shareInfo. The link is
     * built only when its url is non-empty, and the title, thumbnail and description are each
     * added only when present. The host's progress indicator is shown first; onResume hides it.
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
                    web.setThumb(new UMImage(getActivity(), mResultBean.shareInfo.thumb));//缩略图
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
        super.onResume();
        // Hides the progress indicator that share2Friend shows on the host.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideProgess();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 269 removes the row last opened in a detail screen when its stored index is
        // still inside the data, and the index then resets to 0.
        if (resultCode == 269) {
            if (mAdapter != null && mAdapter.getData().size() > mDetailPosition) {
                mAdapter.remove(mDetailPosition);
                mDetailPosition = 0;
            }

        } else if (resultCode == 19) {
            // Result code 19 carries a DynamicDetailBean.ResultBean under "result" in the "data"
            // bundle. Its like and comment flags and its like, comment and visit counts are copied
            // into the stored row, which is then redrawn with the header offset.
            if (data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    DynamicDetailBean.ResultBean resultBean = (DynamicDetailBean.ResultBean) bundle.getSerializable("result");
                    // The size check keeps a stored index that is now out of range from reaching
                    // getData().get.
                    if (resultBean != null && mAdapter.getData().size() > mDetailPosition) {
                        SquareCommendModel.ResultBean bean = mAdapter.getData().get(mDetailPosition);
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
        } else if (resultCode == 267) {
            // Result code 267 carries a VideoDetailModel.ResultBean instead. Its numeric counts
            // are turned into text with + "" before assignment, so 12 becomes "12".
            if (data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    VideoDetailModel.ResultBean resultBean = (VideoDetailModel.ResultBean) bundle.getSerializable("result");
                    if (resultBean != null && mAdapter.getData().size() > mDetailPosition) {
                        SquareCommendModel.ResultBean bean = mAdapter.getData().get(mDetailPosition);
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

        } else if (resultCode == 267) {
            if (data != null) {

                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    VideoDetailModel.ResultBean resultBean = (VideoDetailModel.ResultBean) bundle.getSerializable("result");
                    if (resultBean != null && mAdapter.getData().size() > mDetailPosition) {
                        SquareCommendModel.ResultBean bean = mAdapter.getData().get(mDetailPosition);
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

    /**
     * 删除
     */
    private void showDeleteDialog() {
        // Delete sheet, built once and reused. Confirming sends deleteDynamic for the stored row
        // id and removes the row from the list at once, without waiting for the reply.
        if (mDeleteDialog == null) {
            mDeleteDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (v.getId()) {
                        case R.id.tv_block:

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
     * Report sheet for another member's row, built once and reused. Report opens
     * ReportListActivity with the row id under the "/auth/getAuthInfoByMemberId" key and type 1,
     * and block removes the row and sends dislikeDynamic.
     */
    private void showRepoetDialog() {
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (v.getId()) {
                        case R.id.tv_cancel:
                            mReportDialog.dismiss();
                            break;

                        case R.id.tv_report:

                            Intent intent = new Intent(mActivity, ReportListActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", mRepoetBean.id);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            mReportDialog.dismiss();
                            break;

                        case R.id.tv_block:
                            // The row is removed before the request is sent, so the list changes
                            // without waiting for the request.
                            mAdapter.remove(mRepoerPosition);

                            mPresenter.dislikeDynamic(mActivity, mRepoetBean.id);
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
     * The prompt is not cancelable, so neither back nor an outside tap closes it. The positive
     * button calls setLoginType on the host and then TIMHelper.doLoginType, and the negative
     * button only dismisses.
     */
    private void ifShowLoginDialog(String msg) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(msg);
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

    /**
     * Public so callers outside the fragment can scroll the feed to the top; rvVideo is null
     * before binding and after unbinding, hence the check.
     */
    public void scrollTop() {
        if (rvVideo != null) {
            rvVideo.smoothScrollToPosition(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and ButterKnife binds the annotated views to that
        // root; the returned Unbinder is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views, so any later use of them, such as in scrollTop, has
        // to check for null.
        unbinder.unbind();
    }

}
