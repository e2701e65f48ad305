package com.selvitec.project.mmy.module.married;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

/**
 * Lists married posts 15 per page. An empty first page shows the empty state, and tapping
 * ll_no_data opens the publish screen.
 */
public class MarriedListActivity extends BaseActivity implements IMarriedView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_married)
    RecyclerView mRvMarried;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    private MarriedAdapter mAdapter;
    private MarriedPresenter mPresenter;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, MarriedListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_married_list;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new MarriedPresenter(this);
        // Empty state has no reload button, so a refresh only happens through initData.
        mLoadlayout.setEmptyReloadBtnVisible(false);
        mLoadlayout.setEmptyText("暂无面面喜事~");
        initRecycler();
        initData();
    }

    private void initData() {
        mPresenter.getMarriedList(this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvMarried.setLayoutManager(manager);
        mAdapter = new MarriedAdapter(R.layout.item_married);
        mRvMarried.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.moreMarriedList(this), mRvMarried);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarriedListModel.ResultBean resultBean = mAdapter.getData().get(position);
                // The detail screen is keyed by the item's id, not by its position in the list.
                MarriedDetailActivity.startActivity(MarriedListActivity.this, resultBean.id);
            }
        });
    }

    @OnClick(R.id.ll_no_data)
    public void onViewClicked() {
        PublishMarriedActivity.startActivity(this);
    }

    @Override
    public void showMarriedList(MarriedListModel response) {
        List<MarriedListModel.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            // 0: content loaded
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // Marks paging finished once the loaded rows reach the server's totalCount. For
            // example, 12 rows with totalCount 12 means no further page is requested.
            if(mAdapter.getData().size() >= response.totalCount){
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty reply shows the empty state only on page 1. On later pages it leaves the
            // existing rows in place.
            if (mPresenter.getPage() == 1) {
                // 1: empty
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void moreMarriedList(MarriedListModel response) {
        List<MarriedListModel.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            // loadMoreComplete comes before addData so the adapter leaves its loading state before
            // new rows arrive. An empty or null page ends paging.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError() {
        // Any failed first load shows the empty state, status 1, with no retry button.
        mLoadlayout.setStatus(1);
    }
}
