/*
 * Shows a two-column grid of videos fetched through VideoListPresenter with the constant 1, moving
 * the first returned video into a header above the grid. init sets up the status bar and loading
 * layout, then builds the adapter and listeners before the first request, so the adapter exists
 * before any response arrives. Pull-to-refresh repeats the first-page request, and showVideoList
 * replaces the grid. Reaching the list end calls moreVideoList, which appends rows. Tapping a grid
 * row or the header opens VideoDetailActivity with that video's id and the same constant 1.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 动画视频
 */

public class DjVideoListActivity extends BaseActivity implements IVideoListView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;
    private VideoListPresenter mPresenter;
    private VideoListTypeAdapter mAdapter;
    /**
     * Latest first-page list; after showVideoList it holds only the grid rows, because the first
     * item has gone to the header.
     */
    private List<VideoListModel.ResultBean> mResult;
    /**
     * Server total from the latest response, compared with the grid size to close load-more.
     */
    private int mTotalCount;
    private ImageView mTopIcon;
    private TextView mTopName;
    /**
     * Video shown in the header; it is null until a non-empty first page arrives, which is why the
     * header click listener checks it.
     */
    private VideoListModel.ResultBean mTopResultBean;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, DjVideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dj_video;
    }

    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        //设置页面加载时的样式
        loadlayout.setStatus(4);
        mPresenter = new VideoListPresenter(this);
        initRecycler();
        initListener();
        initData();
    }

    private void initData() {
        // Both refresh and the first load go through here, so every pull-to-refresh asks for the
        // first page again and ends in showVideoList.
        mPresenter.getVideoList(this, 1);
    }

    private void initListener() {
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void initRecycler() {
        // Two columns; the headers added below sit above the grid.
        mRvVideo.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new VideoListTypeAdapter(R.layout.item_video_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvVideo.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRvVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        // Item change animations were turned off just above, so rows rebound by notify calls
        // redraw without the default fade. This listener asks the presenter for the next page when
        // the list end is reached.
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.moreVideoList(this, 1);
        }, mRvVideo);

        //列表头
        View listTop = View.inflate(this, R.layout.layout_video_list_top, null);
        // Header 0 holds the featured video's cover and title; header 1 is a layout with nothing
        // bound to it here.
        mAdapter.addHeaderView(listTop, 0);
        mTopIcon = listTop.findViewById(R.id.iv_top_icon);
        mTopName = listTop.findViewById(R.id.tv_top_name);
        View oldVideo = View.inflate(this, R.layout.layout_old_video, null);
        mAdapter.addHeaderView(oldVideo, 1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's data list, which no longer contains the featured video
                // removed in showVideoList.
                VideoListModel.ResultBean resultBean = (VideoListModel.ResultBean) mAdapter.getData().get(position);
                VideoDetailActivity.startActivity(DjVideoListActivity.this, resultBean.id, 1);
            }
        });

        //首个item点击事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first non-empty page arrives do nothing, because the header has
                // no video yet.
                if (mTopResultBean != null) {
                    VideoDetailActivity.startActivity(DjVideoListActivity.this, mTopResultBean.id, 1);
                }
            }
        };

        mTopIcon.setOnClickListener(onClickListener);
        mTopName.setOnClickListener(onClickListener);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showVideoList(VideoListModel response) {
        // The refresh spinner stops whatever the response holds, including an empty page.
        mRefreshlayout.finishRefresh();
        mResult = response.result;
        mTotalCount = response.totalCount;
        if (mResult != null && mResult.size() > 0) {
            // Status 0 replaces the 4 set in init; an empty or null list sets 1 instead.
            loadlayout.setStatus(0);
            mTopResultBean = mResult.get(0);
            NetUtil.glideNoneImg388(this, mTopResultBean.videoCover, mTopIcon);
            mTopName.setText(mTopResultBean.title);
            // The first item is removed before setNewData, so the header shows it and the grid
            // starts at the second. A page of 8 gives one header video and 7 grid rows.
            mResult.remove(0);
            mAdapter.setNewData(mResult);
            // Counts grid rows only, without the header video; once that number reaches
            // totalCount, load-more is closed.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            loadlayout.setStatus(1);
        }
    }

    @Override
    public void moreVideoList(VideoListModel response) {
        List<VideoListModel.ResultBean> result = response.result;
        // totalCount is stored but not compared here; load-more ends only when a page comes back
        // null or empty.
        mTotalCount = response.totalCount;
        if (result != null && result.size() > 0) {
            // Appends through the adapter to the same list passed to setNewData, so mResult stays
            // in step and the rows are notified.
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
