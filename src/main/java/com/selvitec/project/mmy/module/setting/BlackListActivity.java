package com.selvitec.project.mmy.module.setting;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.interact.IBaseListView;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 黑名单
 */

public class BlackListActivity extends BaseActivity implements IBaseListView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.rv_complete)
    RecyclerView mRvComplete;
    @BindView(R.id.gifView)
    GifView mGifView;

    private BlackListPresenter mPresenter;
    private BlackListAdapter mAdapter;
    @BindView(R.id.load_complete)
    LoadingLayout mLoadlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * The presenter must exist before initData, and initRecycler must run before initListener,
     * which uses mAdapter. The response is delivered on the main thread, so it cannot arrive
     * before init returns and overwrite status 4 set below.
     */
    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new BlackListPresenter(this);
        mToolbarSubtitle.setText("黑名单");
        initRecycler();
        initData();
        initListener();
        mLoadlayout.setEmptyText("暂无数据~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        mLoadlayout.setStatus(4);
    }

    private void initListener() {
        // Pull-to-refresh reloads from page 1, because loadBlackList resets the presenter's page.
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });

        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.loadMoreBlackList(BlackListActivity.this);
        }, mRvComplete);

        mLoadlayout.setOnReloadListener((view) -> initData());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data. A successful removal reloads the
                // whole list through likeResult instead of removing this row locally.
                mPresenter.removeBlack(mAdapter.getData().get(position).getId(), BlackListActivity.this);
            }
        });
        // initListener runs once from init, so only one divider decoration is added.
        ListDeviderDecoration mDecoration = new ListDeviderDecoration(UiUtil.getContext());
        mRvComplete.addItemDecoration(mDecoration);
    }

    private void initData() {
        mPresenter.loadBlackList(this);
    }

    private void initRecycler() {
        mRvComplete.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BlackListAdapter(R.layout.item_black);
        mAdapter.openLoadAnimation(1);
        mRvComplete.setAdapter(mAdapter);
    }

    @Override
    public void showResultList(BaseListResult response) {
        // The refresh indicator is stopped first, so it also stops when the result is empty.
        mRefreshlayout.finishRefresh();
        List<BaseListResult.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // Paging stops once the loaded rows reach the server total. For example, a total of 12
            // with a first page of 12 rows ends load-more immediately.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // The empty status is set only on page 1. An empty result otherwise leaves the adapter
            // data as it is.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void moreOrderList(BaseListResult response) {
        List<BaseListResult.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            // An empty page ends load-more. The presenter's page number has already advanced.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void likeResult(BooleanBean response) {
        // On success the list is fetched again from page 1. On failure the server's message is
        // shown and the list is left unchanged.
        if (response.isResult())
            this.initData();
        else getShortToastByString(response.getMessage());
    }

    @Override
    public void showError() {
        mRefreshlayout.finishRefresh();
        mLoadlayout.setStatus(2);
    }

    @Override
    public void moreError() {
        mAdapter.loadMoreFail();
    }
}
