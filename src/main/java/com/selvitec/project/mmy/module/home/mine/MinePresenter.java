/*
 * Runs the profile screen's network requests. Each method calls a HomeNet API, subscribes on the
 * io scheduler, and delivers on the Android main thread. It then passes the payload inside the
 * BasisBean wrapper to the matching IMineView callback. Requests subscribe with either
 * ProgressNoCode or ProgressSubscriber, both built with the calling activity and false. Error
 * handling is left to those subscriber classes, except in uploadFile, which also hides the
 * activity's progress and shows a toast.
 */
package com.selvitec.project.mmy.module.home.mine;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class MinePresenter {
    /**
     * Set once in the constructor and never cleared here.
     */
    private IMineView mView;

    public MinePresenter(IMineView view) {
        this.mView = view;
    }


    /**
     * 用户简要信息接口
     */
    public void loadEasyMember(Activity activity) {
        // The device's push registration id is sent with the request; it is read from the
        // PushAgent instance of the app context.
        String registrationId = PushAgent.getInstance(UiUtil.getContext()).getRegistrationId();
        HomeNet.getHomeApi().getMemberEasy(registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<MemberEasyBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberEasyBean> response) {
                        mView.showMemberEasy(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 绑定微信接口
     */
    public void bindWx(String wxName, Activity activity) {
        HomeNet.getHomeApi().bindInWx(wxName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // The bind outcome arrives as a BooleanBean, the same type modifAvatar
                        // reports its result with.
                        mView.showBindResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取用户信息接口
     */
    public void loadUserInfo(int memberId, Activity activity) {
        HomeNet.getHomeApi().getMemberInfo(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberInfoBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberInfoBean> response) {
                        mView.showNext(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 修改头像
     */
    public void modifAvatar(String avatar, Activity activity) {
        // Starts from the common parameter map returned by NetUtil.getUrlMap and adds the avatar
        // value under the key "avatar" before sending.
        HashMap<String, String> urlMap = NetUtil.getUrlMap();
        urlMap.put("avatar", avatar);
        HomeNet.getHomeApi().modifyAvatar(urlMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showModifyResult(response.getResponse());
                    }
                });

    }

    /**
     * 关注列表
     */
    public void loadWatchList(Activity activity) {
        // Unlike the other requests this one takes no argument, and the BaseListResult payload is
        // handed to the view as is.
        HomeNet.getHomeApi().getWatchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BaseListResult>>(activity, false){
                    @Override
                    public void onSuccess(BasisBean<BaseListResult> response) {
                        mView.showWatchList(response.getResponse());
                    }
                });

    }


    /**
     * tim上传图片
     */
    public void uploadFile(MultipartBody.Part part, BaseActivity activity) {
        // The part is sent as given; building the multipart body is up to the caller.
        HomeNet.getHomeApi().uploadFile(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The subscriber's own error handling runs first. Then the activity's
                        // progress indicator is hidden and a "failed to send image" toast is
                        // shown, because IMineView has no callback for a failed upload.
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }


}
