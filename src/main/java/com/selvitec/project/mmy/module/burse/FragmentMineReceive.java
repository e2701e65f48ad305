/*
 * Shows received gifts in a paged list with pull-to-refresh and an empty state. init creates the
 * GiftPresenter, and onViewCreated wires the views and asks for the first page. The presenter
 * answers through showGiftList for a first page or a refresh, and through moreGiftList for later
 * pages. mAdapter holds every loaded entry, and tapping a row's child view opens UserInfoActivity
 * for that entry's member.
 */
package com.selvitec.project.mmy.module.burse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The gifts this member has received (giftMineReceive), paged like FragmentMinePresent and in its
 * layout; it binds no fields, so the views are looked up once the view exists.
 */
public class FragmentMineReceive extends BaseFragment implements IGiftView {

    private TextView mTvGiftNumber;
    private LoadingLayout mLoadComplete;
    private SmartRefreshLayout mRefreshlayout;
    private GiftPresenter mPresenter;
    private GiftAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_receive;
    }

    @Override
    protected void init() {
        // onViewCreated, the refresh listener and the load-more listener all use this presenter.
        mPresenter = new GiftPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvGiftNumber = view.findViewById(R.id.tv_gift_number);
        mLoadComplete = view.findViewById(R.id.load_complete);
        mRefreshlayout = view.findViewById(R.id.refreshlayout);
        // The shared layout has a charm count that this screen hides.
        view.findViewById(R.id.tv_charm_number).setVisibility(View.GONE);
        RecyclerView list = view.findViewById(R.id.rv_complete);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GiftAdapter(R.layout.item_mine_gift, 2);
        list.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        list.setAdapter(mAdapter);
        // position indexes the adapter's data, so it reads the entry behind the tapped row. Its
        // member id goes under the extra key "/auth/getAuthInfoByMemberId" and its avatar under
        // "AVATAR".
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            GiftMineBean.ResultBean resultBean = mAdapter.getData().get(position);
            Intent intent = new Intent(mContext, UserInfoActivity.class);
            intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.getMemberId());
            intent.putExtra("AVATAR", resultBean.getAvatar());
            startActivity(intent);
        });
        // Load-more is tied to the list: when the list nears its end, the presenter fetches the
        // next page, which arrives in moreGiftList.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.moreGiftReceiveList(mContext), list);
        mRefreshlayout.setOnRefreshListener(refreshLayout -> mPresenter.loadGiftReceiveList(mContext));

        mLoadComplete.setEmptyImage(R.drawable.ic_chat_gift_none);
        mLoadComplete.setEmptyText("还未收到礼物~");
        mLoadComplete.setEmptyReloadBtnVisible(false);
        // Status is set before the first request; showGiftList later sets 0 when there are entries
        // and 1 when there are none.
        mLoadComplete.setStatus(4);
        mPresenter.loadGiftReceiveList(mContext);
    }

    @Override
    public void showGiftList(GiftMineBean response) {
        // The refresh is finished first so the spinner stops even when the page is empty.
        mRefreshlayout.finishRefresh();
        List<GiftMineBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mTvGiftNumber.setText("共收到 " + response.getTotalCount() + " 个礼物");
            mLoadComplete.setStatus(0);
            // setNewData replaces rather than appends, so a refresh drops earlier pages.
            mAdapter.setNewData(result);
            // For example, a totalCount of 8 with 8 entries loaded stops further loading, while 10
            // of 25 leaves load-more on.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mLoadComplete.setStatus(1);
        }
    }

    @Override
    public void moreGiftList(GiftMineBean response) {
        List<GiftMineBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            // Only an empty page ends paging. With 25 entries in pages of 10, the loads hold 10,
            // 20 and 25 entries, and a fourth request that returns nothing ends it.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showGiftHelps(GiftHelpsBean response) {

    }
}
