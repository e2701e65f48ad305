/*
 * Sends help-and-feedback requests to the home API and reports back through IHelpView. saveHelp
 * posts the feedback fields as a string map, and uploadFile sends one multipart image part. Both
 * run on the io scheduler and deliver results on the main thread. On failure, each handler first
 * lets ProgressSubscriber handle the error and then hides the activity's progress indicator.
 */
package com.selvitec.project.mmy.module.setting;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

class HelpPresenter {
    private IHelpView mView;

    public HelpPresenter(IHelpView view) {
        this.mView = view;
    }

    /**
     * The map is passed unchanged to feebackMember, and its keys are chosen by the caller.
     */
    public void saveHelp(final HashMap<String, String> map, final Activity context) {
        HomeNet.getHomeApi()
                .feebackMember(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context,true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The Activity parameter may not be a BaseActivity, so the progress
                        // indicator is hidden only after this type check.
                        if (context instanceof BaseActivity)
                            ((BaseActivity) context).hideProgess();
                    }
                });
    }

    public void uploadFile(MultipartBody.Part body, BaseActivity context) {
        HomeNet.getHomeApi()
                .uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(context,false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Here the context is typed BaseActivity, so progress is hidden without a
                        // check before the failure toast is shown.
                        context.hideProgess();
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }
}
