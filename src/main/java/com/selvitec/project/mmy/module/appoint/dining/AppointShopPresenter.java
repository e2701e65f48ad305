/*
 * Loads the shop list and the shop-city list for the shop screen through HomeNet's API and hands
 * each unwrapped payload to the view. Each request subscribes on the IO scheduler and observes on
 * the Android main thread, so view callbacks run on the UI thread. Both use a ProgressSubscriber
 * bound to the activity with the flag false. Their onError overrides only call the base handler,
 * so the view gets no callback when a request fails.
 */
package com.selvitec.project.mmy.module.appoint.dining;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.mian.AllShopBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class AppointShopPresenter {
    /**
     * Set once in the constructor; it receives both result callbacks.
     */
    private IAppointShopView mView;

    public AppointShopPresenter(IAppointShopView mView) {
        this.mView = mView;
    }

    /**
     * 可选择的所有门店
     *
     * @param cityId
     * @param countyId
     */
    public void getAllShop(final BaseActivity activity, int cityId, int countyId) {
        // The stored coordinates are read as strings and sent as-is with the city and county ids.
        String longtitude = SPUtil.getString(activity, "key_user_longitude");
        String latitude = SPUtil.getString(activity, "key_user_latitude");

        HomeNet.getHomeApi().getAllShop(cityId, countyId, longtitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AllShopBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AllShopBean> response) {
                        // Unwraps the response envelope and passes its payload to the view; the
                        // activity then reads its result list.
                        mView.showAllShop(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to ProgressSubscriber; showAllShop is not called on
                        // failure.
                        super.onError(e);
                    }
                });
    }

    /**
     * 门店所选城市
     *
     * @param activity
     */
    public void getShopCity(final BaseActivity activity) {

        // Takes no parameters; the same city list is requested regardless of the user's location.
        HomeNet.getHomeApi().getShopCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ShopCityBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ShopCityBean> response) {
                        mView.shopCity(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
