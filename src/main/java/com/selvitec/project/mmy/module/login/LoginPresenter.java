/*
 * Runs the login-related server calls: sending a check code, logging in with mobile and code, and
 * logging in with a WeChat code. Each call goes through HomeNet on the io scheduler, is observed
 * on the main thread, and shows progress through ProgressSubscriber. Results reach the ILoginView
 * given at construction: check-code replies go to the BooleanBean overload, and logins go to the
 * LoginBean overload tagged 2 or 3.
 */
package com.selvitec.project.mmy.module.login;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.LoginBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.AESUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

class LoginPresenter {

    private ILoginView mView;

    LoginPresenter(ILoginView view) {
        mView = view;
    }

    /**
     * The AESUtil.encrypt() result is URL-encoded as UTF-8 and sent with the number. If encoding
     * throws, the exception is printed, no request is made and the view is never called.
     */
    public void sendCheckCode(String userMobile, BaseActivity activity) {
        String ceshiUrl = null;
        try {
            ceshiUrl = URLEncoder.encode(AESUtil.encrypt(), "utf-8");
            HomeNet.getHomeApi().sendCode(userMobile, ceshiUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                        @Override
                        public void onSuccess(BasisBean<BooleanBean> response) {
                            mView.showNext(response.getResponse());
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void login(String userMobile, String code, String openid, BaseActivity activity, String channel) {
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("mobile", userMobile);
        map.put("checkCode", NetUtil.isStringNull(code));
        map.put("wechatOpenId", NetUtil.isStringNull(openid));
        // The inviter field is always sent empty.
        map.put("inviter", "");
        map.put("channel", channel);
        // Attaches the device's current Umeng push registration id from PushAgent.
        map.put("umengDeviceToken", PushAgent.getInstance(UiUtil.getContext()).getRegistrationId());
        HomeNet.getHomeApi().login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LoginBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<LoginBean> response) {
                        // 2 marks a mobile login, matching the loginCool values documented in
                        // ILoginView.
                        mView.showNext(response.getResponse(), 2);
                    }
                });
    }

    public void loginWx(String code, BaseActivity activity) {
        // The same push registration id is attached to the WeChat login.
        HomeNet.getHomeApi().loginInWx(code, PushAgent.getInstance(UiUtil.getContext()).getRegistrationId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LoginBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<LoginBean> response) {
                        // 3 marks a WeChat login.
                        mView.showNext(response.getResponse(), 3);
                    }

                });
    }
}
