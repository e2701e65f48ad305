/*
 * Sends profile-related requests through HomeNet.getHomeApi() and passes each reply to the
 * IBindUserView given at construction. Every call subscribes on the RxJava io scheduler, observes
 * on the Android main thread, and is consumed by a ProgressSubscriber bound to the caller's
 * activity. On success, the unwrapped getResponse() goes to the matching view callback. Form
 * requests start from NetUtil.getUrlMap() and add string values, so numbers are converted with
 * String.valueOf. Error handling varies by call: uploadFile shows a toast, modifyMember calls
 * showError, and the other overrides only call super.
 */
package com.selvitec.project.mmy.module.login;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class BindUserPresenter {


    /**
     * The single receiver of every callback, held for the presenter's lifetime.
     */
    private IBindUserView mView;

    public BindUserPresenter(IBindUserView view) {
        this.mView = view;
    }

    /**
     * The area ids arrive as strings and are put as given. The bitmap argument is itself a String,
     * sent under "avatar". Gender is sent as its number, for example 2 becomes "2". There is no
     * onError override, so failures go only to ProgressSubscriber.
     */
    public void perfectMember(BaseActivity activity, String birth, String bitmap,
                              int gender, String name, String provinceId, String cityId, String countyId) {
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("birthday", birth);
        map.put("avatar", bitmap);
        map.put("gender", String.valueOf(gender));
        map.put("nickname", name);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("countyId", countyId);
        // getAreaList passes its isShowLoading flag in the same second-argument position where
        // this call passes false.
        HomeNet.getHomeApi().perfectMember(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());
                    }
                });
    }

    /**
     * Sends one multipart part. Success hands the parsed UpLoadFileBean to uploadSuccess; failure
     * keeps the base handling and adds a toast.
     */
    public void uploadFile(MultipartBody.Part file, Activity activity) {
        HomeNet.getHomeApi().uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }


    /**
     * The caller chooses the second ProgressSubscriber argument here, unlike the fixed false used
     * by the other requests.
     */
    public void getAreaList(Activity activity, boolean isShowLoading) {
        HomeNet.getHomeApi().getAreaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AreaListBean>>(activity, isShowLoading) {
                    @Override
                    public void onSuccess(BasisBean<AreaListBean> bean) {
                        mView.showAreaList(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }


    /**
     * Each int is converted to its decimal string, for example a height of 170 is sent as "170".
     * Preference fields are sent under the "like…" keys, and tag must already be comma-joined.
     */
    public void modifyMember(BaseActivity activity, int hei, int wei, int birthProvinceId, int birthCityId,
                             int birthCountyId, int degree, int minIncome, int maxIncome, String occ, int minAge,
                             int maxAge, int provinceId, int cityId, int countyId, String tag) {
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("height", String.valueOf(hei));
        map.put("weight", String.valueOf(wei));
        map.put("birthProvinceId", String.valueOf(birthProvinceId));
        map.put("birthCityId", String.valueOf(birthCityId));
        map.put("birthCountyId", String.valueOf(birthCountyId));
        map.put("degree", String.valueOf(degree));
        map.put("minIncome", String.valueOf(minIncome));
        map.put("maxIncome", String.valueOf(maxIncome));
        // A null occupation is sent as an empty value.
        map.put("profession", occ == null ? "" : occ);
        map.put("likeMinAge", String.valueOf(minAge));
        map.put("likeMaxAge", String.valueOf(maxAge));
        map.put("likeProvinceId", String.valueOf(provinceId));
        map.put("likecityId", String.valueOf(cityId));
        map.put("likeCountyId", String.valueOf(countyId));
        map.put("likeDescription", tag);

        HomeNet.getHomeApi().modifyMember(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());
                    }

                    // After the base error handling, the view is told through showError.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                    }
                });
    }

    /**
     * 通过服务端把经纬度转换为位置信息
     */
    public void convertLocation(double longitude, double latitude, Activity activity) {
        // Longitude is passed before latitude, as raw doubles rather than through the URL map.
        HomeNet.getHomeApi().convertLocation(longitude, latitude)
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
}
