/*
 * Shows customer-service coupons the user can share, paged like the user coupon list. init sets up
 * the toolbar, presenter, list and empty view, then requests page 1 through
 * ServiceCouponPresenter. The presenter calls back showCouponList for that page and moreCouponList
 * on each load-more. Tapping a row's share button stores that coupon in mShareInfo and opens a
 * WeChat mini-program share built from its shareInfo. Toasts report the share outcome.
 */
package com.selvitec.project.mmy.module.home.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.List;

/**
 * 客服专享优惠券
 */
public class ServiceCouponActivity extends BaseActivity implements IServiceCouponView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;

    private ServiceCouponAdapter mAdapter;
    private ServiceCouponPresenter mPresenter;
    /**
     * The coupon whose share button was tapped last; showShareDialog reads it.
     */
    private ShareCouponBean.ResultBean mShareInfo;

    /**
     * Opens this screen with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ServiceCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_coupon;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new ServiceCouponPresenter(this);
        initRecycler();
        mLoadlayout.setEmptyImage(R.drawable.coupon_none_ic);
        mLoadlayout.setEmptyText("暂时没有可用优惠券哦~");
        mLoadlayout.setEmptyReloadBtnVisible(false);

        initListener();
        mLoadlayout.setStatus(4);

        initData();
    }

    private void initRecycler() {
        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ServiceCouponAdapter(R.layout.item_coupon);
        mAdapter.openLoadAnimation(1);
        mRvCoupon.setAdapter(mAdapter);
    }


    private void initListener() {
        // Load-more asks the presenter for the page after the last loaded one. Reload repeats the
        // page-1 request.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreCouponList(ServiceCouponActivity.this), mRvCoupon);
        mLoadlayout.setOnReloadListener(v -> initData());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the share button fires this, and ServiceCouponAdapter registers it on every
                // row.
                mShareInfo = mAdapter.getData().get(position);
                showShareDialog();
            }
        });

    }

    private void initData() {
        mPresenter.getShareCouponList(this);
    }

    @Override
    public void showCouponList(ShareCouponBean response) {

        List<ShareCouponBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // The presenter's page size is 15, so a first page of 15 with totalCount 15 ends
            // load-more at once. With totalCount 40 it stays open for later pages.
            if (mAdapter.getData().size() >= response.totalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // getPage is already 1 here because getShareCouponList sets it before requesting, so
            // an empty or null first page sets status 1.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }

    }

    @Override
    public void moreCouponList(ShareCouponBean response) {
        List<ShareCouponBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            // Later pages are not compared with totalCount; load-more ends only when a page comes
            // back empty or null.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    private void showShareDialog() {
        if (mShareInfo != null) {
            ShareCouponBean.ResultBean.ShareInfoBean shareInfo = mShareInfo.shareInfo;
            // The mini-program share carries the thumbnail, title, description, path and
            // originalId from the tapped coupon's shareInfo. The URL passed to UMMin is fixed.
            UMMin umMin = new UMMin("http://wap.coupon-app.example");
            umMin.setThumb(new UMImage(this, shareInfo.thumb));
            umMin.setTitle(shareInfo.title);
            umMin.setDescription(shareInfo.description);
            umMin.setPath(shareInfo.path);
            umMin.setUserName(shareInfo.originalId);
            // Shares to SHARE_MEDIA.WEIXIN; the outcome reaches shareListener.
            new ShareAction(this)
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Reports the share outcome with a toast for success, failure or cancel; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            getShortToastByString("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            getShortToastByString("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            getShortToastByString("分享取消");
        }
    };

}
