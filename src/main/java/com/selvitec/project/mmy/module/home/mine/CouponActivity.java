/*
 * Lists the user's coupons in a paged RecyclerView with a LoadingLayout around it. init sets up
 * the toolbar, presenter and list, requests the first page, and sets up the empty view. The
 * presenter then calls showCouponList for the first page. It calls moreCouponList for each page
 * fetched when the list scrolls to its end. Tapping a row's action button opens the coupon's shop,
 * or its activity detail when it has no shop.
 */
package com.selvitec.project.mmy.module.home.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.shop.ShopDetailActivity;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity implements ICouponView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;

    private CouponAdapter mAdapter;
    private UserCouponPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        mPresenter = new UserCouponPresenter(this);
        initRecycler();
        initData();
        mLoadlayout.setEmptyImage(R.drawable.coupon_none_ic);
        mLoadlayout.setEmptyText("暂时没有可用优惠券哦~");
        mLoadlayout.setEmptyReloadBtnVisible(false);

        initListener();
        mLoadlayout.setStatus(4);
    }

    private void initData() {
        mPresenter.loadCouponList(this);
    }

    private void initRecycler() {
        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponAdapter(R.layout.item_coupon);
        mAdapter.openLoadAnimation(1);
        mRvCoupon.setAdapter(mAdapter);
    }

    private void initListener() {
        // Load-more events fetch the next page. A reload from the LoadingLayout repeats the
        // first-page request.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreCouponList(CouponActivity.this), mRvCoupon);
        mLoadlayout.setOnReloadListener(v -> initData());
        // Only child views registered by CouponAdapter fire this. The adapter registers the action
        // button only for status-1 coupons, so expired or invalid coupons never navigate.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponListBean.ResultBean resultBean = mAdapter.getData().get(position);
                int shopId = resultBean.getShopId();
                // A shopId of 0 means the coupon has no shop, so the activity detail is opened
                // with activityId instead.
                if (shopId != 0) {
                    Intent intent = new Intent(CouponActivity.this, ShopDetailActivity.class);
                    intent.putExtra("shop_id", shopId);
                    startActivity(intent);
                } else {
                    ActiviDetailActivity.startActivity(CouponActivity.this, resultBean.getActivityId());
                }
            }
        });
    }


    @Override
    public void showCouponList(CouponListBean response) {
        List<CouponListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // Stops load-more when the first page already covers the total: 8 items with
            // totalCount 8 ends it, while 8 of 20 keeps it open.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty or null first page sets status 1. An empty result on any other page leaves
            // the view unchanged.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }


    @Override
    public void moreCouponList(CouponListBean response) {
        List<CouponListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // This path never compares with totalCount, so load-more ends only when a page comes
            // back empty or null.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }


}
