/*
 * Shows a paged, pull-to-refresh list of shops and opens a shop's detail screen when a row is
 * tapped. The value under "data" and the coordinates come from the fragment arguments. The city
 * and county filters start at 0 and change only through notifyData. Every load and load-more sends
 * all five values to ShopListPresenter. The presenter answers through showShopList, which replaces
 * the adapter data, and moreShopList, which appends a page. Load-more is closed once the server
 * total is reached or a page comes back empty.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FragmentShop extends BaseFragment implements IShopListView {
    @BindView(R.id.rv_shop)
    RecyclerView mRvShop;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private int mId;
    private ShopAdapter mAdapter;
    private MainActivity mActivity;
    private ShopListPresenter mPresenter;
    private double mLongtitude;
    private double mLatitude;
    /**
     * cityId and countyId stay 0 until notifyData sets them; after that, refresh, reload and
     * load-more all reuse the stored values.
     */
    private int cityId;
    private int countyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getInt("data");
            mLongtitude = bundle.getDouble("longtitude");
            mLatitude = bundle.getDouble("latitude");
        }
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mActivity = (MainActivity) getActivity();
        mLoadlayout.setEmptyImage(R.drawable.search_shop_empty_ic);
        mLoadlayout.setEmptyText("暂无合作商家");

        mPresenter = new ShopListPresenter(this);
        initRefresh();
        initRecyclerView();
        initData();
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        mLoadlayout.setOnReloadListener(v -> initData());
    }

    private void initData() {
        // The first load and every refresh or reload set status 4 before asking the presenter for
        // the first page again.
        mLoadlayout.setStatus(4);
        mPresenter.loadShopList(mId, mLongtitude, mLatitude,cityId,countyId, getActivity());
    }

    private void initRecyclerView() {
        mRvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ShopAdapter(R.layout.item_shop_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvShop.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.loadMoreShop(mId, mLongtitude, mLatitude,cityId,countyId, getActivity());
        }, mRvShop);

        //列表点击事件
        mRvShop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, ShopDetailActivity.class);
                // Position indexes the adapter's current data, so the id sent as "shop_id" belongs
                // to the shop shown in that row.
                intent.putExtra("shop_id", mAdapter.getData().get(position).getId());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void showShopList(ShopListBean response) {
        mLoadlayout.setStatus(0);
        mRefreshLayout.finishRefresh();
        List<ShopListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mAdapter.setNewData(result);
            // Once the loaded rows reach the server total, for example 15 rows with a total of 15,
            // load-more is switched off so no further page is requested.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void moreShopList(ShopListBean response) {
        List<ShopListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // Marking load-more finished before appending lets the adapter ask for another page
            // later; an empty page ends load-more instead.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    public void notifyData(int cityId, int countyId) {
        this.cityId=cityId;
        this.countyId=countyId;
        // Unlike initData, this reloads without setting status 4 first.
        mPresenter.loadShopList(mId, mLongtitude, mLatitude,cityId,countyId, getActivity());
    }
}
