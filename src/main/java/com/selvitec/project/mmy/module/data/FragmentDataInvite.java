package com.selvitec.project.mmy.module.data;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FragmentDataInvite extends BaseFragment implements IDataListView {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private DataListPresenter mPresenter;
    private DataListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void init() {
        // Sets status 4 twice, once before the empty view is set up and once after.
        mLoadlayout.setStatus(4);
        mPresenter = new DataListPresenter(this);

        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("您还没发出邀约");
        mLoadlayout.setEmptyReloadBtnVisible(true);
        mLoadlayout.setReloadButtonText("去邀约");
        mLoadlayout.setStatus(4);
        initRecycler();
        initData();
        initListener();
    }

    private void initListener() {
        // A refresh reloads page 1 and replaces the list through showDataList.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreDataList(getActivity()), mRvData);
        if (getActivity() != null) {
            mLoadlayout.setOnReloadListener(v -> {
                // Result code 13 tells the caller that the user tapped the empty-view button to go
                // and invite.
                getActivity().setResult(13);
                getActivity().finish();
            });
        }
    }

    private void initData() {
        mPresenter.loadDataList(getActivity());
    }

    private void initRecycler() {
        mRvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DataListAdapter(R.layout.item_data);
        mAdapter.openLoadAnimation(1);
        mRvData.setAdapter(mAdapter);

        //头像点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_icon:
                        if (getActivity() != null) {
                            DataListBean.ResultBean resultBean = (DataListBean.ResultBean) mAdapter.getData().get(position);
                            int memberId = resultBean.getMemberId();
                            // Only member ids above 20000 open a profile; smaller ids do nothing
                            // on a tap.
                            if (memberId > 20000) {
                                String avatar = resultBean.getAvatar();
                                Intent user = new Intent(getActivity(), UserInfoActivity.class);
                                // The member id is passed under this path-like string as its key,
                                // so the receiver must read the same key.
                                user.putExtra("/auth/getAuthInfoByMemberId", memberId);
                                user.putExtra("AVATAR", avatar);
                                startActivity(user);

                            }

                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showDataList(DataListBean response) {
        // Stops the refresh spinner on every result, even an empty one.
        mRefreshLayout.finishRefresh();
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // Ends paging once the shown rows reach the server's total, so no extra page is asked
            // for.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // Only an empty first page shows the empty view; an empty later page leaves the list
            // as it is.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void moreDataList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            // An empty or null page means there are no more rows, so paging stops.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void moreError() {
        mAdapter.loadMoreFail();
    }
}
