/*
 * Shows a paged list of articles in a RecyclerView and implements ISquareHomeView so that
 * SquarePresenter can deliver results to it. init creates the presenter and wires the adapter. The
 * first load, the reload button and pull-to-refresh all call initData, which asks for the first
 * page. showArticleList replaces the rows, and moreArticleList appends later pages; every other
 * view callback is empty. View fields are bound with ButterKnife in onCreateView and released in
 * onDestroyView.
 */
package com.selvitec.project.mmy.module.home.square;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.CourseVideoDetailBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.bean.NiceEmotionChapterBean;
import com.selvitec.project.mmy.bean.NiceEmotionClassBean;
import com.selvitec.project.mmy.bean.NiceEmotionDetailsBean;
import com.selvitec.project.mmy.module.home.article.ArticleAdapter;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FragmentSquareArticle extends BaseFragment implements ISquareHomeView {
    @BindView(R.id.ll_commend)
    LinearLayout mLlCommend;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_article)
    TextView mTvArticle;
    @BindView(R. id.tv_video)
    TextView mTvVideo;
    @BindView(R. id.rl_tab)
    RelativeLayout mRlTab;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.gifView)
    GifView mGifView;
    /**
     * Holds the binding returned in onCreateView; onDestroyView unbinds it, which sets every bound
     * view field back to null.
     */
    Unbinder unbinder;
    private SquarePresenter mPresenter;
    private ArticleAdapter mAdapter;
    /**
     * Same list object the adapter holds after setNewData; moreArticleList appends to it through
     * the adapter.
     */
    private List<ArticleListModel.ResultBean> mResult;
    /**
     * Total reported with each page. Only showArticleList compares it against the adapter's row
     * count; moreArticleList stores it without checking it.
     */
    private int mTotalCount;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_commend;
    }

    @Override
    protected void init() {
        mPresenter = new SquarePresenter(this);
        // Status 0 is the same value showArticleList sets when a page has rows, and 1 is the value
        // it sets when a page is empty.
        mLoadlayout.setStatus(0);

        mRvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ArticleAdapter(R.layout.item_article);
        mRvVideo.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvVideo.setAdapter(mAdapter);
        // The listener is tied to mRvVideo, so it fires when that list scrolls near its end. Later
        // pages are appended in moreArticleList.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreArticleList(getActivity());
            }
        }, mRvVideo);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and the cast is needed because
                // the callback gets a raw BaseQuickAdapter. Only the row's id is passed on to the
                // detail screen.
                ArticleListModel.ResultBean resultBean = (ArticleListModel.ResultBean) mAdapter.getData().get(position);
                ArticleDetailActivity.startActivity(getActivity(), resultBean.id);
            }
        });

        // Reload, pull-to-refresh and the first load all go through initData, so each of them
        // re-requests the first page.
        mLoadlayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });


        initData();

        // The refresh spinner started here is stopped by finishRefresh at the top of
        // showArticleList.
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

    }


    public void scrollTop() {
        // The check is needed because unbind sets mRvVideo to null after onDestroyView, and the
        // fragment itself may still be called later.
        if (mRvVideo != null) {
            mRvVideo.smoothScrollToPosition(0);
        }
    }

    public void initData() {
        // The result arrives in showArticleList, which replaces the rows rather than appending
        // them.
        mPresenter.getArticleList(getActivity());

    }

    /**
     * This fragment shows only articles, so the recommend, banner, video, topic, emotion, course
     * and care callbacks do nothing here.
     */
    @Override
    public void showRecommendList(SquareCommendModel bean) {

    }


    @Override
    public void moreRecommendList(SquareCommendModel bean) {

    }

    @Override
    public void showSquareBanner(AppointmentBannerBean bean) {

    }

    @Override
    public void showVideoList(VideoListModel bean) {

    }

    @Override
    public void moreVideoList(VideoListModel bean) {

    }

    @Override
    public void showArticleList(ArticleListModel bean) {
        // Runs before the emptiness check, so a refresh stops both when rows arrive and when none
        // do.
        mRefreshlayout.finishRefresh();
        mResult = bean.result;
        mTotalCount = bean.totalCount;
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // For example, if totalCount is 20 and the first page brings 20 rows, then 20 >= 20,
            // so load-more is ended and disabled. If totalCount is 50, load-more stays on.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            // On a null or empty page the adapter keeps whatever rows it already had, and only the
            // loading layout changes.
            mLoadlayout.setStatus(1);
        }
    }

    /**
     * Called for each further page; appends through the adapter so the inserted rows are notified.
     */
    @Override
    public void moreArticleList(ArticleListModel bean) {
        List<ArticleListModel.ResultBean> result = bean.result;
        // Here the end of the list is detected from an empty page, not from this total.
        mTotalCount = bean.totalCount;
        if (result != null && result.size() > 0) {
            // addData appends to the adapter's data and notifies the insert; loadMoreComplete then
            // lets it accept the next scroll trigger.
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            // A null or empty page marks the end of the list, so no further load-more requests are
            // made.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showTopicList(TopicListBean bean) {

    }

    @Override
    public void showNiceEmotion(NiceEmotionBean bean) {

    }

    @Override
    public void getNiceEmotionClass(NiceEmotionClassBean bean) {

    }

    @Override
    public void getNiceEmotionDetails(NiceEmotionDetailsBean bean) {

    }

    @Override
    public void getNiceEmotionChapter(NiceEmotionChapterBean bean) {

    }

    @Override
    public void buyEmotionalCourse(BooleanBean bean) {

    }

    @Override
    public void getCourseVideoDetail(CourseVideoDetailBean bean) {

    }

    @Override
    public void showCare(boolean b) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the superclass created; the view fields stay
        // null until this line runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws IllegalStateException, so this method relies on
        // being called once for each bind.
        unbinder.unbind();
    }

}
