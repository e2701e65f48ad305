/*
 * Issues the location screen's three requests through HomeNet's API, each subscribed on the IO
 * scheduler and delivered on the Android main thread, and forwards the unwrapped response to the
 * matching ILocationView callback. Only success is handled here; any other outcome is left to
 * ProgressSubscriber, built with the activity and true for the full city list and the county
 * lookup, but false for the keyword search.
 */
package com.selvitec.project.mmy.module.home.locati;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class LocationPresenter {
    private ILocationView mView;
    public LocationPresenter(ILocationView view){
        this.mView = view;
    }

    //请求所有的市的名称信息
    public void getAllCitys(final Activity activity){
        HomeNet.getHomeApi().getAllCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LocationBean>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<LocationBean> response) {
                        mView.showAllCity(response.getResponse());
                    }
        });
    }
    // 请求市对应的区的名称信息
    public void loadCountyByCity(final Activity activity ,int cityId){
        // cityId goes straight to the county endpoint, and the result is shown through
        // showCityCounty.
        HomeNet.getHomeApi().getBasicCounty(cityId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CountyByCityBean>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<CountyByCityBean> response) {
                        mView.showCityCounty(response.getResponse());
                    }
                });
    }

    // 请求搜索关键字的信息
    public void searchCity(String search ,final Activity activity){
        // Keyword search uses the getAllCity overload that takes the search text and reports
        // through showSearchResult rather than showAllCity.
        HomeNet.getHomeApi().getAllCity(search).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LocationBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<LocationBean> response) {
                        mView.showSearchResult(response.getResponse());
                    }
                });
    }
}
