/*
 * Sends profile edits, a file upload and an area-list request through HomeNet's API and hands each
 * decoded payload to the IBooleanView given at construction. Each request runs on the IO
 * scheduler, and its callbacks come back on the Android main thread. Every call is wrapped in a
 * ProgressSubscriber built with isShowLoading false, so that subscriber shows no loading dialog of
 * its own. Responses whose code is not 0 never reach the view; ProgressSubscriber handles the
 * login redirects, frozen-account dialogs and error toasts for those. The view is the only shared
 * state, so the methods can be called in any order.
 */
package com.selvitec.project.mmy.info;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class SavePresenter {

    /**
     * Receives every successful payload. It is set once here and never null-checked, so a null
     * view fails only when a request succeeds.
     */
    private final IBooleanView mView;

    public SavePresenter(IBooleanView view) {
        mView = view;
    }

    /**
     * Sends the member edit in params and passes the BooleanBean payload to showNext only when the
     * response code is 0; activity is used by the subscriber for redirects, dialogs and toasts.
     */
    public void save(HashMap<String, String> params, final Activity activity) {

        // subscribeOn moves the network call off the caller's thread and observeOn brings the
        // callbacks back to the main thread, which the view and toasts need; the same chain is
        // used by every method here.
        HomeNet.getHomeApi().modifyMember(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showNext(response.getResponse());
                    }

                    // Only the default error mapping runs, so the view is never told that the
                    // request failed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as save but calls modifyBaic, and on failure also clears the activity's own
     * progress indicator.
     */
    public void saveBasic(HashMap<String, String> params, final Activity activity) {

        HomeNet.getHomeApi().modifyBaic(params)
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
                        // The subscriber was created with no dialog, so this hides the
                        // BaseActivity's separate progress indicator; other Activity types are
                        // left as they are.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideProgess();
                        }
                    }
                });
    }

    /**
     * Same flow as save, calling modifySpecific.
     */
    public void saveSpec(HashMap<String, String> params, final Activity activity) {

        HomeNet.getHomeApi().modifySpecific(params)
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
                    }
                });
    }


    /**
     * Same flow as save, calling modifyPersonal.
     */
    public void savePerson(HashMap<String, String> params, final Activity activity) {

        HomeNet.getHomeApi().modifyPersonal(params)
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
                    }
                });
    }

    /**
     * Same flow as save, calling modifyMate.
     */
    public void saveMate(HashMap<String, String> params, final Activity activity) {

        HomeNet.getHomeApi().modifyMate(params)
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
                    }
                });
    }


    /**
     * Uploads one multipart file part and passes the UpLoadFileBean payload to uploadSuccess. It
     * takes a BaseActivity so the error path can call hideProgess without a cast.
     */
    public void uploadFile(MultipartBody.Part file, final BaseActivity activity) {

        HomeNet.getHomeApi().uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> upLoadFileBeanBasisBean) {
                        mView.uploadSuccess(upLoadFileBeanBasisBean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any transport or parse failure, hides the activity's progress
                        // indicator and shows a short toast saying the image send failed.
                        activity.hideProgess();
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }


    /**
     * Fetches the area list with no parameters and passes its payload to showAreaList; failures
     * only get the default error mapping.
     */
    public void getAreaList(Activity activity) {

        HomeNet.getHomeApi().getAreaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AreaListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AreaListBean> areaListBeanBasisBean) {
                        mView.showAreaList(areaListBeanBasisBean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

}
