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
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Shows the paged transaction record list; the other ITakeOutView callbacks are left empty here.
 */
public class TakeOutRecordActivity extends BaseActivity implements ITakeOutView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.gifView)
    GifView mGifView;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.load_complete)
    LoadingLayout mLoadComplete;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    private RechargeRecordAdapter mAdapter;

    private TakeOutPresenter mPresenter;

    /**
     * Opens the screen with no extras, so all data comes from the presenter request made in init.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TakeOutRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takeout_record;
    }

    @Override
    protected void init() {
        // The presenter must exist before initListener and initData run, since both call into it.
        initSetToolBar(mToolbar);
        mPresenter = new TakeOutPresenter(this);
        mLoadComplete.setEmptyImage(R.drawable.ic_record_none);
        mLoadComplete.setEmptyText("暂无交易记录~");
        mLoadComplete.setEmptyReloadBtnVisible(false);

        // initRecycler creates mAdapter, and initListener registers the load-more listener on it,
        // so this order must be kept.
        initRecycler();
        initListener();
        initData();

    }

    private void initListener() {
        //下拉刷新
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadRecord(TakeOutRecordActivity.this);
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.moreRecord(TakeOutRecordActivity.this);
        }, mRvRecord);
        mLoadComplete.setOnReloadListener(v -> initData());
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        mRvRecord.setLayoutManager(new LinearLayoutManager(this));

        // The second argument is passed to RechargeRecordAdapter as given; its meaning is not
        // shown here.
        mAdapter = new RechargeRecordAdapter(R.layout.item_recharge_record, 2);
        mRvRecord.setAdapter(mAdapter);
        mRvRecord.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
    }

    /**
     * 加载Adapter的数据
     */
    private void initData() {
        // Status 4 is set before the first request so the layout shows that state until
        // showRecordList replaces it with 0 or 1.
        mLoadComplete.setStatus(4);
        mPresenter.loadRecord(this);
    }

    @Override
    public void applyResult(BooleanBean bean) {

    }

    @Override
    public void showRecordList(CoinRecordBean trade) {
        // The refresh spinner is stopped first, so it also ends when the result turns out empty.
        mRefreshlayout.finishRefresh();
        List<CoinRecordBean.ResultBean> result = trade.getResult();
        if (result != null && result.size() > 0) {
            mLoadComplete.setStatus(0);
            mAdapter.setNewData(result);
            int itemCount = mAdapter.getItemCount();
            // When a single page already holds every record, for example 12 of totalCount 12,
            // load-more is closed immediately instead of waiting for an empty second page.
            if (itemCount >= trade.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // A null or empty first page switches the layout to status 1, the empty state
            // configured in init.
            mLoadComplete.setStatus(1);
        }
    }

    @Override
    public void moreRecordList(CoinRecordBean trade) {
        List<CoinRecordBean.ResultBean> result = trade.getResult();
        if (result != null && result.size() > 0) {
            // loadMoreComplete is called before addData; an empty or null page instead ends paging
            // for good.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showBindResult(BooleanBean response) {

    }

    @Override
    public void showConvertResult() {

    }

    @Override
    public void showCoinList(CoinProductListBean.ResultBean resultBean) {

    }

    @Override
    public void showError() {
        mRefreshlayout.finishRefresh();
        mLoadComplete.setStatus(2);
    }

    @Override
    public void moreError() {
        mAdapter.loadMoreFail();
    }

}
