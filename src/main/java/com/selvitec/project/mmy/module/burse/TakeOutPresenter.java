package com.selvitec.project.mmy.module.burse;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：提现的数据业务交互的Presenter
 */

class TakeOutPresenter {
    private ITakeOutView mView;
    private int page;

    public TakeOutPresenter(ITakeOutView mView) {
        this.mView = mView;
    }

    /**
     * 获取明细
     */
    public void loadRecord(BaseActivity activity) {
        // Refresh restarts paging at the first page, so a later moreRecord asks for page 2 no
        // matter how far the list had been scrolled.
        page = 1;
        // Both record calls request 15 entries per page; changing the size in one but not the
        // other would skip or repeat entries between pages.
        HomeNet.getHomeApi()
                .memberRecord(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CoinRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<CoinRecordBean> response) {
                        mView.showRecordList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                    }
                });
    }

    /**
     * 加载更多明细
     */
    public void moreRecord(BaseActivity activity) {
        // The counter is incremented before the request and rolled back on error, so a failed
        // load-more is retried with the same page on the next attempt.
        page++;
        HomeNet.getHomeApi()
                .memberRecord(page, 15)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CoinRecordBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<CoinRecordBean> response) {
                        // Appended results go to moreRecordList rather than showRecordList, so the
                        // view adds to its list instead of replacing it.
                        mView.moreRecordList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                        mView.moreError();
                    }
                });
    }

    /**
     * 申请魅力值提现
     *
     * @param charm
     * @param password
     */
    public void applyCharm(BaseActivity activity,String charm, String password) {
        // Network work runs on the io scheduler and results are delivered on the main thread, so
        // view callbacks may touch widgets directly.
        HomeNet.getHomeApi()
                .memberCharm(charm, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // The BooleanBean is handed to the view unchecked; the view decides how to
                        // present success or failure.
                        mView.applyResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 绑定微信账号
     */
    public void bindWx(String wxCode, final BaseActivity activity) {
        HomeNet.getHomeApi()
                .bindInWx(wxCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showBindResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 魅力值兑换vip
     */
    public void convertVip(final BaseActivity activity,int productId) {
        HomeNet.getHomeApi()
                .giftVip(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // A false result is reported by toasting the server message instead of
                        // calling the view, so showConvertResult runs only on success.
                        BooleanBean response1 = response.getResponse();
                        if (response1.isResult()) {
                            mView.showConvertResult();
                        } else {
                            activity.getShortToastByString(response1.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取魅币和vip的商品列表接口
     *
     * @param activity
     */
    public void loadCoinProductList(Activity activity) {
        HomeNet.getHomeApi()
                .getMemberGift()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CoinProductListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<CoinProductListBean> response) {
                        // Only the inner result is passed on, so the view never sees the outer
                        // wrapper fields.
                        mView.showCoinList(response.getResponse().getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
