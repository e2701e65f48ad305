/*
 * Fetches the full city list, the hot list and search matches from the home API and passes each
 * result to the view. Each request runs on the io scheduler and is observed on the Android main
 * thread, so the view callbacks can touch widgets directly. This class calls the view only from
 * onSuccess, and it passes the inner response taken out of BasisBean.
 */
package com.selvitec.project.mmy.module.appoint.tour;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.locati.LocationBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class TourPresenter {

    /**
     * The view given at construction, held for the presenter's whole life and called after each
     * successful response.
     */
    private ITourView mView;

    public TourPresenter(ITourView view) {
        mView = view;
    }

    public void getAllCitys(Activity activity) {
        HomeNet.getHomeApi().getAllCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LocationBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<LocationBean> response) {
                        mView.showAllCity(response.getResponse());
                    }
                });
    }

    public void getCommendCitys(Activity activity) {
        HomeNet.getHomeApi().getHotTraveCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ListBean> response) {
                        mView.showHotCity(response.getResponse());
                    }
                });
    }

    /**
     * Uses the one-argument getAllCity overload with the query. Unlike the two initial loads, it
     * passes false to ProgressSubscriber.
     */
    public void searchCity(String search, Activity activity) {
        HomeNet.getHomeApi().getAllCity(search).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LocationBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<LocationBean> response) {
                        mView.showSearchResult(response.getResponse());
                    }
                });
    }
}
