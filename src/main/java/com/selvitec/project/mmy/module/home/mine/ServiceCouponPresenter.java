/*
 * Fetches shareable coupons 15 per page. It hands page 1 to showCouponList and each later page to
 * moreCouponList, and tracks the last loaded page in page.
 */
package com.selvitec.project.mmy.module.home.mine;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ServiceCouponPresenter {
    private IServiceCouponView mView;
    /**
     * The last page loaded: getShareCouponList sets it to 1, and it advances only in
     * loadMoreCouponList's success callback.
     */
    private int page;

    public ServiceCouponPresenter(IServiceCouponView view) {
        this.mView = view;
    }

    public int getPage() {
        return page;
    }

    public void getShareCouponList(BaseActivity activity) {
        // A reload always starts over from page 1, even after further pages were loaded.
        page = 1;
        HomeNet.getHomeApi().getShareCouponList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ShareCouponBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ShareCouponBean> response) {
                        mView.showCouponList(response.getResponse());
                    }
                });
    }

    public void loadMoreCouponList(Activity activity) {
        // The page counter goes up only once the next page has loaded.
        final int nextPage = page + 1;
        HomeNet.getHomeApi().getShareCouponList(nextPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ShareCouponBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ShareCouponBean> response) {
                        // If the request fails, page keeps its value, so the next load-more asks
                        // for the same page again: with page at 1, a failed request for page 2 is
                        // followed by another request for page 2.
                        page = nextPage;
                        mView.moreCouponList(response.getResponse());
                    }
                });

    }
}
