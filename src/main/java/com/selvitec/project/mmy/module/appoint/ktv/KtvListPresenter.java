/*
 * Pages through KTV venues for a search text, city and coordinates, asking for 15 venues per
 * request. getAppointmentKtv restarts at page 1 and reports to showAppointmentKtv.
 * moreAppointmentKtv asks for the next page and reports to the view's moreAppointmentKtv. Both
 * share the page counter, so a fresh search must run before any load-more. Requests run on an IO
 * thread, and results are delivered on the main thread.
 */
package com.selvitec.project.mmy.module.appoint.ktv;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.appoint.yd.AppointmentSportBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class KtvListPresenter {
    /**
     * Number of the last page requested: 1 after a fresh search, and one higher for each load-more
     * that has not failed.
     */
    private int page;
    private IKtvView mView;

    /**
     * The view reads this to check whether the empty response it got was for the first page.
     */
    public int getPage() {
        return page;
    }

    public KtvListPresenter(IKtvView view) {
        mView = view;
    }

    // 获取ktv
    public void getAppointmentKtv( BaseActivity activity,String search, String cityName,String longtitude,String latitude) {
        // Resetting here makes the next load-more for the new search ask for page 2.
        page = 1;
        HomeNet.getHomeApi().getAppointmentKTV(page,15, search,cityName,longtitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentSportBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentSportBean> response) {
                        mView.showAppointmentKtv(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    // 更多ktv
    public void moreAppointmentKtv( BaseActivity activity,String search, String cityName,String longtitude,String latitude) {
        // The counter goes up before the request and is rolled back when the request fails, so
        // a failed page is asked for again on the next try.
        page++;
        HomeNet.getHomeApi().getAppointmentKTV(page,15, search,cityName,longtitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentSportBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentSportBean> response) {
                        mView.moreAppointmentKtv(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });
    }
}
