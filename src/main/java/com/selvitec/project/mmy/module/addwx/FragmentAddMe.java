/*
 * Lists the people who added the user, 15 per page, using the page counter of its own
 * MemberWechatPresenter. init sets up the empty-state image and text and the adapter, then asks
 * for page 1. The presenter answers through showApplyList for the first page. The adapter's
 * load-more callback requests each later page, and those results arrive through moreApplyList.
 */
package com.selvitec.project.mmy.module.addwx;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FragmentAddMe extends BaseFragment implements IMemberWechatView {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private AddWechatListAdapter mAdapter;
    private MemberWechatPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_me;
    }

    @Override
    protected void init() {
        mLoadlayout.setStatus(0);
        mPresenter = new MemberWechatPresenter(this);
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("暂时还没有人加我微信~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initView();
        initData();
    }

    private void initView() {
        mRvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AddWechatListAdapter(R.layout.item_add_wechat);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvData.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvData.setAdapter(mAdapter);
        // Reaching the end of the list asks the presenter for the next type-1 page; the rows come
        // back through moreApplyList.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreDataList(mContext);

            }
        }, mRvData);
    }

    private void initData() {
        mPresenter.loadWechatList(mContext);
    }

    @Override
    public void showApplyList(AddWechatBean response) {
        mRefreshlayout.finishRefresh();
        List<AddWechatBean.ResultBean> result = response.getResult();
        // A null or empty result switches the loading layout to status 1 only while on page 1;
        // either way the adapter keeps its current rows.
        if (result == null || result.size() <= 0) {
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
            return;
        }
        mLoadlayout.setStatus(0);
        mAdapter.setNewData(result);
        // Closes load-more when the first page already holds every record, e.g. totalCount 12 with
        // 12 rows; with totalCount 40 and 15 rows, paging stays open.
        if (mAdapter.getData().size() >= response.getTotalCount()) {
            mAdapter.loadMoreEnd();
            return;
        }

    }

    @Override
    public void moreApplyList(AddWechatBean response) {
        List<AddWechatBean.ResultBean> result = response.getResult();
        // There is no totalCount check here, so paging ends only on an empty page: with 30
        // records, page 2 brings 15 more and page 3 returns none, which calls loadMoreEnd.
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
            return;
        } else {
            mAdapter.loadMoreEnd();
            return;
        }
    }
}
