/*
 * Turns each payment-related request into an RxJava call on HomeNet's API that runs on the io
 * scheduler and delivers on the Android main thread. The unwrapped response is forwarded to the
 * IPayView given at construction. Every request subscribes through a ProgressSubscriber built with
 * the calling activity and false, and only onSuccess acts on the reply. createBill and getPayId
 * both report through showCreateResult, so the receiving view decides what success means:
 * PayActivity opens the payment screen, while PayTypeActivity starts the chosen channel.
 */
package com.selvitec.project.mmy.module.pay;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class PayPresenter {
    /**
     * Receiver of every result, kept for the presenter's lifetime and called on the main thread.
     */
    private IPayView mView;

    public PayPresenter(IPayView view) {
        this.mView = view;
    }

    /**
     * The amount text is sent as given, so an empty or partial amount reaches the server
     * unchanged.
     */
    public void loadAvailableCoupon(int shopid, String price, Activity activity) {
        HomeNet.getHomeApi()
                .availableCoupon(shopid, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CouponAvailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<CouponAvailBean> response) {
                        mView.showCouponDetail(response.getResponse());
                    }
                });
    }

    /**
     * The price is sent as String.valueOf(double), so 80.5 becomes "80.5" and 80 becomes "80.0".
     */
    public void createBill(int shopId, String money, int coupId, double price, Activity activity) {
        HomeNet.getHomeApi()
                .createBill(shopId, money, coupId, String.valueOf(price))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showCreateResult(response.getResponse());
                    }
                });
    }

    /**
     * The arguments reach the API as (orderId, type, price), and the reply goes to
     * showCreateResult, the same as createBill's.
     */
    public void getPayId(String orderId, int type, Activity activity, String price) {
        HomeNet.getHomeApi()
                .getPayId(orderId, type, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showCreateResult(response.getResponse());
                    }
                });

    }

    public void payWx(String payId, Activity activity) {
        HomeNet.getHomeApi()
                .payWx(payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<PayWxBean>>(activity, false) {
                    // This override only passes the error on to ProgressSubscriber's own handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<PayWxBean> response) {
                        mView.showWxResult(response.getResponse());
                    }
                });
    }

    /**
     * Alipay counterpart of payWx; its reply carries the order string that PayTypeActivity passes
     * to the Alipay SDK.
     */
    public void payAli(String payId,Activity activity) {
        HomeNet.getHomeApi()
                .payAli(payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<PayAliBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<PayAliBean> response) {
                        mView.showAliResult(response.getResponse());
                    }
                });
    }
}
