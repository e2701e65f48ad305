/*
 * Runs the network calls behind the publish-appointment screen and reports results to an
 * IPublishAppointView. existAppoint calls the home API's isExist endpoint on an IO thread,
 * switches to the main thread and hands the BooleanBean payload to the view's showExistNext.
 * commit turns the form's values into a string map based on NetUtil's common URL parameters.
 */
package com.selvitec.project.mmy.module.appoint;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

class PublishAppointPresenter {
    private IPublishAppointView mView;

    public PublishAppointPresenter(IPublishAppointView view) {
        mView = view;
    }

    /**
     * Every numeric argument is written with String.valueOf, so for example cityId 12 becomes "12"
     * and latitude 31.2 becomes "31.2".
     */
    public void commit(int appointmentType, int shopId, String appointmentDate, String appointmentTime, int payMethod, String shuttleMethod,
                       String appointmentWords, int genderLimit, int giftId,
                       String appointmentTopic, String filmName, String placeAddress,
                       String placeName, double latitude, double longitude, int cityId,
                       int countyId, String uid,boolean isCheck,Activity activity) {
        // Starts from NetUtil's base map so the appointment fields are added alongside whatever
        // entries that map already carries.
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("appointmentType",String.valueOf(appointmentType));
        map.put("shopId",String.valueOf(shopId));
        map.put("appointmentDate",appointmentDate);
        map.put("appointmentTime",appointmentTime);
        map.put("payMethod",String.valueOf(payMethod));
        map.put("shuttleMethod",shuttleMethod);
        map.put("appointmentWords",appointmentWords);
        map.put("genderLimit",String.valueOf(genderLimit));
        map.put("giftId",String.valueOf(giftId));
        map.put("appointmentTopic",appointmentTopic);
        map.put("filmName",filmName);
        map.put("placeAddress",placeAddress);
        map.put("placeName",placeName);
        map.put("latitude",String.valueOf(latitude));
        map.put("longitude",String.valueOf(longitude));
        map.put("cityId",String.valueOf(cityId));
        map.put("countyId",String.valueOf(countyId));
        map.put("uid",NetUtil.isStringNull(uid));
        // The boolean isCheck is sent under the isTop key as "1" when true and "0" when false.
        map.put("isTop",isCheck?"1":"0");

    }

    public void existAppoint(Activity activity) {
        HomeNet.getHomeApi().isExist().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // Only the payload of the BasisBean wrapper reaches the view.
                        mView.showExistNext(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only the default ProgressSubscriber handling; the view is not
                        // notified.
                        super.onError(e);
                    }
                });

    }
}
