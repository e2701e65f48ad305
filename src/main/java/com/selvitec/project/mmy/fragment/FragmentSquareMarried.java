/*
 * Shows married-event posts in a two-column staggered grid with pull-to-refresh, load-more and
 * entry points to publish a post or open one. MarriedPresenter fetches pages: the first or a
 * refreshed page arrives in showMarriedList, which replaces the adapter data, and later pages
 * arrive in moreMarriedList, which appends. The LoadingLayout status follows the results: 4 before
 * the first load, 0 once rows exist, 1 on an empty first page or an error. onCreateView binds
 * views with ButterKnife and onDestroyView unbinds them.
 */
package com.selvitec.project.mmy.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.married.IMarriedView;
import com.selvitec.project.mmy.module.married.MarriedAdapter;
import com.selvitec.project.mmy.module.married.MarriedDetailActivity;
import com.selvitec.project.mmy.module.married.MarriedListModel;
import com.selvitec.project.mmy.module.married.MarriedPresenter;
import com.selvitec.project.mmy.module.married.PublishMarriedActivity;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FragmentSquareMarried extends BaseFragment implements IMarriedView {

    @BindView(R.id.rv_married)
    RecyclerView mRvMarried;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_publish)
    LinearLayout mLlPublish;
    Unbinder unbinder;

    private MarriedPresenter mPresenter;
    private MarriedAdapter mAdapter;
    private View mHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_married;
    }

    @Override
    protected void init() {

        mPresenter = new MarriedPresenter(this);

        // The empty state shows only its text, with no reload button.
        mLoadlayout.setEmptyReloadBtnVisible(false);
        mLoadlayout.setEmptyText("暂无面面喜事~");

        mLoadlayout.setStatus(4);

        initRecycler();
        initData();

        // A pull removes the header view if one was created, then reloads through initData; the
        // page requested is decided by the presenter.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                if (mHeaderView != null) {
                    mAdapter.removeHeaderView(mHeaderView);
                }
                initData();
            }
        });

        mLlPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishMarriedActivity.startActivity(getActivity());
            }
        });
    }

    @Override
    public void showMarriedList(MarriedListModel bean) {

        // The refresh spinner is stopped before checking the data, so it also stops on an empty
        // result.
        mRefreshLayout.finishRefresh();

        List<MarriedListModel.ResultBean> result = bean.result;
        if (result != null && result.size() > 0) {

            mLoadlayout.setStatus(0);
            //数据
            mAdapter.setNewData(result);
            // Example: totalCount 20 with 20 rows loaded ends load-more; with 10 rows load-more
            // stays enabled.
            if (mAdapter.getData().size() >= (bean.totalCount)) {
                mAdapter.loadMoreEnd();
            }

            // The header is inflated once and reused; its publish button opens the same activity
            // as mLlPublish.
            if (mHeaderView == null) {
                mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_square_married_top, null);
                mHeaderView.findViewById(R.id.tv_publish_married).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublishMarriedActivity.startActivity(getActivity());
                    }
                });
            }

            mRvMarried.scrollToPosition(0);
        } else {   //空数据
            // Only an empty first page switches to status 1; an empty result on a later page
            // leaves the layout as it is.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void moreMarriedList(MarriedListModel bean) {
        List<MarriedListModel.ResultBean> result = bean.result;
        if (result != null && result.size() > 0) {

            // The pending load-more is marked complete before the new rows are appended; an empty
            // page ends load-more for good.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError() {
        // Stops the refresh spinner and shows status 1 whatever page failed.
        mRefreshLayout.finishRefresh();
        mLoadlayout.setStatus(1);
    }


    public void initData() {
        mPresenter.getMarriedList(getActivity());
    }

    private void initRecycler() {

        mRvMarried.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new MarriedAdapter(R.layout.item_square_married, 1);//瀑布流
        mRvMarried.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data directly, and only the post's id is passed
                // to the detail screen.
                MarriedListModel.ResultBean resultBean = mAdapter.getData().get(position);
                MarriedDetailActivity.startActivity(getActivity(), resultBean.id);
            }
        });
    }

    public void scrollTop() {

        // The null check covers calls made when no view is bound, for instance after unbind has
        // cleared the field.
        if (mRvMarried != null) {
            mRvMarried.smoothScrollToPosition(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
