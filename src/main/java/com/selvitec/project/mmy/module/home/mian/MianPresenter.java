/*
 * Drives the home screen's network loads. Each public method requests one kind of data through
 * HomeNet's API, runs the call on the RxJava io scheduler and delivers the result on the Android
 * main thread. The unwrapped payload of the BasisBean then goes to a matching IMianView method.
 * The view given to the constructor receives every success callback. The only shared state is the
 * page counter used by the appointment search pair: getAppointmentSearch starts a fresh search at
 * page 1, and getAppointmentSearchMore moves forward from the page last requested.
 */
package com.selvitec.project.mmy.module.home.mian;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MianPresenter {
    /**
     * View that receives each successful response; it is assigned only in the constructor.
     */
    private IMianView mView;

    /**
     * Last requested search page. It starts at 0, so a load-more issued before any fresh search
     * asks for page 1.
     */
    private int page;

    public MianPresenter(IMianView view) {
        mView = view;
    }

    /**
     * Converts the given longitude and latitude and shows the result; errors go only to
     * ProgressSubscriber's own handling.
     */
    public void convertLocation(double lon, double lat, Activity activity) {
        HomeNet.getHomeApi()
                .convertLocation(lon, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LocationTencentBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<LocationTencentBean> response) {
                        mView.showLocation(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getAppointmentType(BaseActivity activity) {
        HomeNet.getHomeApi()
                .getAppointmentType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentTypeBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentTypeBean> response) {
                        mView.showAppointmentType(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getAppointmentBanner(BaseActivity activity) {
        HomeNet.getHomeApi()
                .getAppointmentBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentBannerBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentBannerBean> response) {
                        mView.showAppointmentBanner(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fresh search: resets to page 1 and asks for 15 results. The API takes the arguments in a
     * different order than this method: gender limit, gift flag, pay method, then search type,
     * appointment type, city and county.
     */
    public void getAppointmentSearch(BaseActivity activity, int searchType, int genderLimit, int payMethod,
                                     boolean isGift, int mAppointmentType, int cityId, int countyId) {
        page = 1;
        HomeNet.getHomeApi()
                .getAppointmentSearch(page, 15, genderLimit, isGift, payMethod, searchType, mAppointmentType, cityId, countyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentSearchBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentSearchBean> response) {
                        mView.showAppointmentSearch(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the next 15 results. This method keeps no filters, so the caller must pass the same
     * ones used for the fresh search. For example, after a fresh search and two successful loads
     * the page is 3; a third load asks for 4, and if it fails onError puts the counter back to 3.
     */
    public void getAppointmentSearchMore(BaseActivity activity, int searchType, int genderLimit,
                                         int payMethod, boolean isGift, int mAppointmentType, int cityId, int countyId) {
        // The page is advanced before the request and rolled back if it fails, so a failed
        // load-more asks for the same page again on the next try.
        page++;
        HomeNet.getHomeApi()
                .getAppointmentSearch(page, 15, genderLimit, isGift, payMethod, searchType, mAppointmentType, cityId, countyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentSearchBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentSearchBean> response) {
                        mView.moreAppointmentSearch(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment made before the request so that the failed page is
                        // retried. It runs before super.onError, so the counter is restored
                        // whatever the base handler does.
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the shops for a city, county and appointment type; the result feeds showAllShop.
     */
    public void getAllShop(BaseActivity activity, int cityId, int countyId, int appointmentTypeId) {
        HomeNet.getHomeApi()
                .getAllShop(cityId, countyId, appointmentTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AllShopBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AllShopBean> response) {
                        mView.showAllShop(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getAllUnfinishedActivitys(BaseActivity activity) {
        HomeNet.getHomeApi()
                .getAllUnfinishedActivitys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AllUnFinishedActivityBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AllUnFinishedActivityBean> response) {
                        mView.showAllUnfinishedActivitys(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
