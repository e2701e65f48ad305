package com.selvitec.project.mmy.module.burse;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Paged list of 面面币 transactions with pull-to-refresh and load-more.
 */
public class RechargeRecordActivity extends BaseActivity implements IRechargeRecordView {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.load_complete)
    LoadingLayout mLoadingLayout;
    private RechargeRecordPresenter mPresenter;
    private boolean mIsRecharge;
    private RechargeRecordAdapter mAdapter;
    private int mIntExtra;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RechargeRecordActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // Read with default 0 but not used anywhere in this class.
        mIntExtra = getIntent().getIntExtra("type", 0);
        mPresenter = new RechargeRecordPresenter(this);

        mLoadingLayout.setEmptyImage(R.drawable.ic_record_none);
        mLoadingLayout.setEmptyText("暂无交易记录~");
        mLoadingLayout.setEmptyReloadBtnVisible(false);

        mToolbarSubtitle.setText("面面币明细");

        initRecycler();
        initListener();
        initData();
    }

    private void initListener() {
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh passes mIsRecharge, which is never assigned here and so is always false,
                // matching the first load.
                mPresenter.loadRecord(RechargeRecordActivity.this, mIsRecharge);
            }
        });

        // Load-more always requests with false, the same flag as the first load.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.moreRecord(this, false), mRvRecord);
        mLoadingLayout.setOnReloadListener(v -> initData());
    }

    private void initRecycler() {
        mRvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RechargeRecordAdapter(R.layout.item_recharge_coin_record, 1);
        mRvRecord.setAdapter(mAdapter);
        mRvRecord.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));

    }

    private void initData() {
        // 4: loading state
        mLoadingLayout.setStatus(4);
        mPresenter.loadRecord(this, false);
    }

    @Override
    public void showRecordList(CoinRecordBean response) {
        // Ends the pull spinner whether or not any rows came back.
        mRefreshlayout.finishRefresh();
        List<CoinRecordBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadingLayout.setStatus(0);
            mAdapter.setNewData(result);
            // Stops load-more once the rows shown reach the server's total, e.g. 20 of 20.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // Empty or null result shows the empty view set up in init.
            mLoadingLayout.setStatus(1);
        }
    }

    @Override
    public void moreRecordList(CoinRecordBean response) {
        List<CoinRecordBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // Marks this page done before appending it; an empty page ends paging instead.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError() {
        mRefreshlayout.finishRefresh();
        mLoadingLayout.setStatus(2);
    }

    @Override
    public void moreError() {
        mAdapter.loadMoreFail();
    }
}
