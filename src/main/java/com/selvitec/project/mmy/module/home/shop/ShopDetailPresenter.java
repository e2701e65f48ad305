/*
 * Sends the shop detail screen's three requests, which load the detail, exchange a coupon and
 * apply to join, and passes each result to the IShopDetailView. Every request subscribes on the io
 * scheduler and observes on the Android main thread, so the view callbacks run on the UI thread.
 * Failures are left to ProgressSubscriber's own handling, and this class calls the view only from
 * onSuccess.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ShopDetailPresenter {
    private IShopDetailView mView;

    public ShopDetailPresenter(IShopDetailView mView) {
        this.mView = mView;
    }

    /**
     * shop_id goes to the API unchanged, and activity is handed to ProgressSubscriber together
     * with false.
     */
    public void loadShopDetail(int shop_id, Activity activity) {

        HomeNet.getHomeApi().getShopDetail(shop_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ShopDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ShopDetailBean> response) {
                        // The view receives the unwrapped payload of the BasisBean response.
                        mView.showShopDetail(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override only delegates to ProgressSubscriber, so an error never
                        // reaches the view from here.
                        super.onError(e);
                    }
                });
    }

    /**
     * Unlike the other two requests, this one does not override onError, so errors take
     * ProgressSubscriber's default path.
     */
    public void exchangeCoupon(String cid, Activity activity) {
        HomeNet.getHomeApi().exchangeCoupon(cid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showCouponResult(response.getResponse());
                    }
                });
    }

    public void applyJoin(int shopId, Activity context) {
        HomeNet.getHomeApi().applyJoin(shopId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showApplyResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
