/*
 * Loads the user's coupon list from the home API in pages of 15, running each request on an IO
 * thread and passing the result to the view on the main thread. The page counter is shared by both
 * loaders. loadCouponList restarts at page 1 and hands results to showCouponList.
 * loadMoreCouponList asks for the page after the counter and hands results to moreCouponList.
 */
package com.selvitec.project.mmy.module.home.mine;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class UserCouponPresenter {
    private ICouponView mView;
    private int page;

    /**
     * Holds 1 right after a refresh starts, or the last page that load-more fetched.
     */
    public int getPage() {
        return page;
    }

    public UserCouponPresenter(ICouponView iCouponView) {
        mView = iCouponView;
    }

    public void loadCouponList(Activity activity){
        // The reset happens before the request, so it holds even if the refresh fails, and the
        // next load-more then asks for page 2.
        page =1;
        HomeNet.getHomeApi().getCouponList(page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CouponListBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<CouponListBean> response) {
                        mView.showCouponList(response.getResponse());
                    }
                });
    }

    public void loadMoreCouponList(Activity activity){
        // The page counter advances only once the next page has loaded, so a failed
        // load-more asks for the same page again on the next call.
        final int nextPage = page + 1;
        HomeNet.getHomeApi().getCouponList(nextPage,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CouponListBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<CouponListBean> response) {
                        // onSuccess runs on the main thread, so the counter is only written there.
                        page = nextPage;
                        mView.moreCouponList(response.getResponse());
                    }
                });
    }
}
