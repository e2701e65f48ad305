/*
 * Fetches the area list from HomeNet on the io scheduler and delivers it to an IAreaView on the
 * main thread.
 */
package com.selvitec.project.mmy.module.area;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AreaPresenter {


    private IAreaView mView;

    public AreaPresenter(IAreaView view) {
        mView = view;
    }


    /**
     * Passes the activity and false to ProgressSubscriber. On success only the response payload
     * reaches the view. Errors get only ProgressSubscriber's own handling, so the view receives no
     * failure callback.
     */
    public void getAreaList(Activity activity) {
        HomeNet.getHomeApi()
                .getAreaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AreaListBean>>(activity, false) {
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

}
