/*
 * Presenter for the wallet screens. Each method subscribes to a HomeNet API call on the io
 * scheduler and observes on the main thread, then forwards results to the IBurseView given to its
 * constructor. Every call goes through a ProgressSubscriber built with the caller's activity: the
 * list, order and conversion calls pass true, and the payment-id and payment-info calls pass
 * false. Order and conversion calls check isResult themselves and toast the server message on
 * failure. getPayId, payWx and payAli hand the response to the view and let it decide.
 */
package com.selvitec.project.mmy.module.burse;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.pay.PayAliBean;
import com.selvitec.project.mmy.module.pay.PayWxBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BursePresenter {

    /**
     * Receives every success callback from the methods below.
     */
    private IBurseView mView;


    public BursePresenter(IBurseView view) {
        mView = view;
    }

    /**
     * Only the inner result is passed on. showCoinList accepts a null result and then leaves the
     * screen as it is.
     */
    public void loadCoinProductList(Activity activity) {
        HomeNet.getHomeApi().getMemberGift()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CoinProductListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<CoinProductListBean> response) {
                        mView.showCoinList(response.getResponse().getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to ProgressSubscriber's own handling. The same holds for
                        // each onError override in this class.
                        super.onError(e);
                    }
                });
    }

    /**
     * Calls giftCharm with the given id. On success it signals showConvertResult with no data; on
     * failure it toasts the server message through the activity.
     */
    public void convertCoin(final BaseActivity activity, int id) {
        HomeNet.getHomeApi().giftCharm(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        BooleanBean result = response.getResponse();
                        if(result.isResult()){
                            mView.showConvertResult();
                        }else {
                            activity.getShortToastByString(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void createCoinOrder(final BaseActivity activity, int id, double price) {
        // The same price is sent as both the second and third argument. On success the whole
        // BooleanBean reaches the view, which reads the new order id from getRelatedId.
        HomeNet.getHomeApi().createCoinOrder(id,price,price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        BooleanBean bean = response.getResponse();
                        if (bean.isResult()) {
                            mView.showCreateResult(bean);
                        } else {
                            activity.getShortToastByString(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same pattern as convertCoin, but through giftVip.
     */
    public void convertVip(final BaseActivity activity, int id) {
        HomeNet.getHomeApi().giftVip(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        BooleanBean result = response.getResponse();
                        if (result.isResult()) {
                            mView.showConvertResult();
                        } else {
                            activity.getShortToastByString(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 创建支付Id
     *
     * @param orderId 订单id
     * @param payType 支付类型
     */
    public void getPayId(String orderId, int payType, Activity activity, String price) {
        // The response is forwarded whether or not isResult is true, so showCreatePayIdResult must
        // check it. With no onError override, failures get ProgressSubscriber's base handling.
        HomeNet.getHomeApi().getPayId(orderId, payType, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showCreatePayIdResult(response.getResponse());
                    }
                });
    }

    /**
     * 创建微信支付信息
     */
    public void payWx(String payId, final Activity activity) {
        // Fetches the signed WeChat request fields for a payment id. showWxResult handles a
        // missing result.
        HomeNet.getHomeApi().payWx(payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<PayWxBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<PayWxBean> response) {
                        mView.showWxResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 创建支付宝支付信息
     */
    public void payAli(String payId, final Activity activity) {
        // Fetches the Alipay pay link for a payment id. showAliResult handles a missing result.
        HomeNet.getHomeApi().payAli(payId)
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
