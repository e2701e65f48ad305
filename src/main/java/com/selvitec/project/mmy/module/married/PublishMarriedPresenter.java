/*
 * Runs the two network calls for publishing, upload and post, on the RxJava io scheduler and
 * delivers results on the Android main thread. uploadFile sends one multipart file and passes the
 * response body to uploadSuccess; publishMarried sends the parameter map and passes its body to
 * showNext. On failure, publishMarried calls showError, while uploadFile hides progress and shows
 * a toast without calling the view, so the activity's upload chain simply stops.
 */
package com.selvitec.project.mmy.module.married;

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

class PublishMarriedPresenter {
    /**
     * The view that receives every success callback, and showError when publishing fails.
     */
    private IPublishMarriedView mView;

    public PublishMarriedPresenter(IPublishMarriedView view) {
        mView = view;
    }

    /**
     * 发布动态
     */
    public void publishMarried(Activity activity, HashMap<String, String> urlMap) {
        HomeNet.getHomeApi().publishMarried(urlMap)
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
     * 上传文件
     */
    public void uploadFile(MultipartBody.Part file, BaseActivity activity) {
        HomeNet.getHomeApi().uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        // Only the inner response is handed over, so the activity reads
                        // getResult() from it to get the server path.
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activity passed in, not mView, hides the progress shown when
                        // publishing began.
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("发送文件失败");
                    }
                });
    }
}
