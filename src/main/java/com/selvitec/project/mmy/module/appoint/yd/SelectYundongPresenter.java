/*
 * Fetches the appointment types for an id through the home API on an IO thread, then gives the
 * unwrapped response to the view on the main thread.
 */
package com.selvitec.project.mmy.module.appoint.yd;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SelectYundongPresenter {


    private ISelectYundongView mView;

    public SelectYundongPresenter(ISelectYundongView view){
        mView = view;
    }

    /**
     * The type parameter is the value the activity read as appointment_id, and it goes straight to
     * the API.
     */
    public void getAppointmentType(BaseActivity activity ,int type) {
        HomeNet.getHomeApi()
                .getAppointmentType(type)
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
}
