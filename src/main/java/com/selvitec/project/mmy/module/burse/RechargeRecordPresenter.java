package com.selvitec.project.mmy.module.burse;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads paged coin records for the view, 15 items per page.
 */
class RechargeRecordPresenter{

    private IRechargeRecordView mView;
    /**
     * Holds the page last requested; loadRecord resets it to 1 and moreRecord advances it before
     * its call.
     */
    private int page;
    public RechargeRecordPresenter(IRechargeRecordView iRadioView) {
        this.mView = iRadioView;
    }

    public void loadRecord(BaseActivity mActivity, boolean isRecharge) {
        // A fresh load always restarts at page 1 so the list can be replaced instead of appended.
        page = 1;
        HomeNet.getHomeApi().memberCoinRecord(isRecharge, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CoinRecordBean>>(mActivity,false) {
                    @Override
                    public void onSuccess(BasisBean<CoinRecordBean> response) {
                        // Both callbacks run on the main thread because of observeOn, so the view
                        // can be touched directly.
                        mView.showRecordList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                    }
                });
    }

    public void moreRecord(BaseActivity mActivity, boolean isRecharge) {
        // The page is advanced before the request and is rolled back on error, so a failed
        // page is requested again by the next call.
        page++;
        HomeNet.getHomeApi().memberCoinRecord(isRecharge, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CoinRecordBean>>(mActivity,false) {
                    @Override
                    public void onSuccess(BasisBean<CoinRecordBean> response) {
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

}
