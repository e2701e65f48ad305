/*
 * Drives the shop detail screen: it fetches the shop detail, redeems a coupon, deletes a post and
 * loads the shop's appointments in pages, passing each result to an IStoreDetailView. Every
 * request subscribes on the io scheduler and observes on the main thread, so view methods run on
 * the UI thread. The page field serves only the appointment list: loadAppointList resets it to 1
 * and loadMoreAppointList advances it, so load-more relies on a first load having run.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.shop.AppointListBean;
import com.selvitec.project.mmy.module.home.shop.ShopDetailBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class StoreDetailPresenter {
    private IStoreDetailView mView;
    /**
     * Appointment page last requested, at 15 items per page.
     */
    private int page;

    public StoreDetailPresenter(IStoreDetailView storyView) {
        mView = storyView;
    }

    public void getStoreDetail(BaseActivity activity,int shopid) {
        HomeNet.getHomeApi().getShopDetail(shopid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ShopDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ShopDetailBean> response) {
                        mView.showShopDetail(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void exchangeCoupon(String couponId,Activity activity) {
        // The view gets the BooleanBean exactly as returned; failures get only
        // ProgressSubscriber's own handling.
        HomeNet.getHomeApi().exchangeCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                            mView.showCouponResult(response.getResponse());
                    }

                });
    }



    /**
     * Issues the same request and view callback as the comment screen's deleteDynamic.
     */
    public void deleteDynamic(final Activity activity, int id) {
        HomeNet.getHomeApi().dynamicDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                            mView.showDeleteResult(response.getResponse());

                    }
                });
    }

    public void loadAppointList(int shopId, Activity context) {
        page = 1;
        // Resets paging so a refresh starts again from the first page.
        HomeNet.getHomeApi().getAppointList(shopId,page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointListBean>>(context, false) {
                        @Override
                        public void onSuccess(BasisBean<AppointListBean> response) {
                                mView.showAppoint(response.getResponse());
                        }

                        @Override
                        public void onError(Throwable e) {
                                super.onError(e);
                        }
                       });

    }

    public void loadMoreAppointList(int shopId, Activity context) {
        // The counter advances before the request and stays advanced whatever the outcome, so the
        // next call asks for the page after it.
        page = page+1;
        HomeNet.getHomeApi().getAppointList(shopId,page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointListBean>>(context, false) {
                        @Override
                        public void onSuccess(BasisBean<AppointListBean> response) {
                                // showMoreAppoint receives only this page's response, not the
                                // accumulated list.
                                mView.showMoreAppoint(response.getResponse());
                                }
                       });
    }

}
