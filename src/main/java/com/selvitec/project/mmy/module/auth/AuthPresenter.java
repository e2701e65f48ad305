/*
 * Sends identity, housing and education verification requests and file uploads through HomeNet's
 * API, then reports the results to an IAuthView. Each method builds its parameters, most starting
 * from NetUtil.getUrlMap. It runs the request on the io scheduler and handles the outcome on the
 * main thread through a ProgressSubscriber or ProgressNoCode. EduAuthActivity first uploads an
 * image with uploadFile, receives its path in uploadSuccess, and then passes that path into
 * commitEdu as authImage1.
 */
package com.selvitec.project.mmy.module.auth;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.StringBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class AuthPresenter {

    private IAuthView mView;

    public AuthPresenter(IAuthView view) {
        mView = view;
    }

    /**
     * Three-image variant of the applyAuth request. isManual is sent as its decimal text, and each
     * image URL passes through NetUtil.isStringNull before going into authImage1 to authImage3.
     * The view learns the result only through showNext.
     */
    public void commitRealName(final BaseActivity activity, int isManual, String name, String cardNum, String iconUrl, String twoZhengUrl, String twoFanUrl) {
        // The map from NetUtil.getUrlMap is the base; keys put below are added to it, replacing
        // any existing entry with the same name.
        final HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("isManual", String.valueOf(isManual));
        map.put("realname", name);
        map.put("cardNumber", cardNum);
        map.put("authImage1", NetUtil.isStringNull(iconUrl));
        map.put("authImage2", NetUtil.isStringNull(twoZhengUrl));
        map.put("authImage3", NetUtil.isStringNull(twoFanUrl));

        HomeNet.getHomeApi()
                .applyAuth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());
                    }
                });
    }

    /**
     * Same request as the three-image overload but without authImage3, so the server receives two
     * images.
     */
    public void commitRealName(final BaseActivity activity, int isManual, String name, String cardNum, String iconUrl, String twoZhengUrl) {
        final HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("isManual", String.valueOf(isManual));
        map.put("realname", name);
        map.put("cardNumber", cardNum);
        map.put("authImage1", NetUtil.isStringNull(iconUrl));
        map.put("authImage2", NetUtil.isStringNull(twoZhengUrl));

        HomeNet.getHomeApi()
                .applyAuth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());
                    }
                });
    }

    /**
     * Goes to applyAuthIdentity instead of applyAuth and sends no isManual field; otherwise the
     * fields match the three-image commitRealName.
     */
    public void commitIdentity(final BaseActivity activity, String name, String cardNum, String iconUrl, String twoZhengUrl, String twoFanUrl) {
        final HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("realname", name);
        map.put("cardNumber", cardNum);
        map.put("authImage1", NetUtil.isStringNull(iconUrl));
        map.put("authImage2", NetUtil.isStringNull(twoZhengUrl));
        map.put("authImage3", NetUtil.isStringNull(twoFanUrl));

        HomeNet.getHomeApi()
                .applyAuthIdentity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());
                    }
                });
    }


    /**
     * Single-image overload. Unlike the others, it passes false to ProgressSubscriber and
     * overrides onError to call mView.showError after the default handling, so only this path
     * tells the view about a failure.
     */
    public void commitRealName(final BaseActivity activity, int isManual, String name, String cardNum, String iconUrl) {
        final HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("isManual", String.valueOf(isManual));
        map.put("realname", name);
        map.put("cardNumber", cardNum);
        map.put("authImage1", NetUtil.isStringNull(iconUrl));

        HomeNet.getHomeApi()
                .applyAuth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                    }
                });
    }


    /**
     * Sends a single authImage1 entry to applyAuthHouse; no other fields are added to the base
     * map.
     */
    public void commitHouse(final BaseActivity activity, String imgUrl) {


        final HashMap<String, String> map = NetUtil.getUrlMap();

        map.put("authImage1", NetUtil.isStringNull(imgUrl));
        HomeNet.getHomeApi()
                .applyAuthHouse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());

                    }
                });

    }


    /**
     * Sends the school name, year text and one certificate image to applyAuthEdu. The year arrives
     * already formatted by the caller; for example, EduAuthActivity passes "2015届".
     */
    public void commitEdu(final BaseActivity activity, String school, String year, String iconUrl) {


        final HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("schoolName", school);
        map.put("schoolYear", year);
        map.put("authImage1", NetUtil.isStringNull(iconUrl));
        HomeNet.getHomeApi()
                .applyAuthEdu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());

                    }
                });

    }
    /**
     * Uploads one multipart part. Success hands the UpLoadFileBean to uploadSuccess. Failure hides
     * the activity's progress indicator, which EduAuthActivity opens before calling, and shows a
     * toast.
     */
    public void uploadFile(MultipartBody.Part part, final BaseActivity activity) {
        HomeNet.getHomeApi()
                .uploadFile(part)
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
                        activity.hideProgess();
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }


    public void getZmxyUrl(Activity activity,String name, String cardNum) {
        HomeNet.getHomeApi()
                .getZMXYurl(name, cardNum,"content://first/demo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<StringBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<StringBean> bean) {
                        mView.showZmxyUrl(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        NetUtil.getShortToastByString("发起失败");
                    }
                });
    }

    /**
     * Looks up the result for relatedName and forwards the BooleanBean to showZmxyResult. Errors
     * get only ProgressNoCode's default handling, so the view hears nothing on failure.
     */
    public void getZmxyResult(Activity activity,String relatedName) {
        HomeNet.getHomeApi()
                .getZMXYResult(relatedName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        mView.showZmxyResult(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }


}
