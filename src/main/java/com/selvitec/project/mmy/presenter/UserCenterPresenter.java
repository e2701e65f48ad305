/*
 * Makes the profile screen's server calls: fetching a member's info, saving two kinds of profile
 * maps, uploading images and setting the avatar. Each request runs on an io thread, and its result
 * is delivered on the main thread through UserCenterView callbacks. The two save methods pass
 * nothing to the view on success, so the screen is not told when a save finishes. The two upload
 * methods send the same request and differ only in which callback gets the result, so the view can
 * tell a general image upload from an avatar upload. modifAvatar sends a path string, not a file.
 */
package com.selvitec.project.mmy.presenter;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.iview.UserCenterView;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class UserCenterPresenter {

    /**
     * The only state kept. It is set once in the constructor and used by every callback that
     * reports to the screen.
     */
    private UserCenterView mView;

    public UserCenterPresenter(UserCenterView view) {
        mView = view;
    }


    /* 获取用户信息 */
    public void loadUserInfo(final int id, Activity activity) {

        HomeNet.getHomeApi()
                .getMemberInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberInfoBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberInfoBean> bean) {
                        // Unlike the other callbacks here, this one unwraps two levels, response
                        // and then result, before calling showNext. A null response would throw at
                        // this point.
                        mView.showNext(bean.getResponse().getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overridden only to call the base handler, so failures behave exactly as
                        // in the base subscriber.
                        super.onError(e);
                    }
                });
    }

    /*保存个人信息*/
    public void savePerson(HashMap<String, String> map, Activity activity) {
        HomeNet.getHomeApi()
                .modifyPersonal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /*保存基本信息*/
    public void saveBasic(HashMap<String, String> map, Activity activity) {
        // Same flow as savePerson, but it calls modifyBaic with the caller's map.
        HomeNet.getHomeApi()
                .modifyBaic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadFile(MultipartBody.Part file, BaseActivity activity) {
        HomeNet.getHomeApi()
                .uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        // The upload response is handed to uploadSuccess; uploadAvatarFile sends
                        // the same request but reports to uploadAvatarSuccess instead.
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the progress shown by the BaseActivity is
                        // hidden and a short save-failure toast is shown.
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("保存图片失败");
                    }
                });
    }

    public void uploadAvatarFile(MultipartBody.Part file, BaseActivity activity) {
        HomeNet.getHomeApi()
                .uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        // The only difference from uploadFile is this callback, which lets the
                        // view treat an avatar upload apart from other images.
                        mView.uploadAvatarSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("保存图片失败");
                    }
                });
    }

    /**
     * 修改头像
     */
    public void modifAvatar(String path, Activity activity) {
        // Starts from the map returned by NetUtil.getUrlMap and adds the path under the key
        // "avatar", so any entries already in that map are sent too.
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("avatar", path);
        HomeNet.getHomeApi()
                .modifyAvatar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        // The boolean result wrapper goes to showModifyResult; failures get only
                        // the base subscriber's handling.
                        mView.showModifyResult(bean.getResponse());
                    }
                });
    }


}
