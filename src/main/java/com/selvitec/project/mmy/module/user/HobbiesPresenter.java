/*
 * Runs the three network requests for the hobbies screen on the io scheduler and delivers their
 * results on the Android main thread. Each response is unwrapped with getResponse() and passed to
 * the IHobbiesView given at construction. Every request uses a ProgressSubscriber built with the
 * calling activity and false. Only onSuccess forwards data, so failures never reach the view.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.login.OccListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

class HobbiesPresenter {

    /**
     * Receives each callback on the main thread, so implementations may touch views directly.
     */
    private IHobbiesView mView;

    public HobbiesPresenter(IHobbiesView mView) {
        this.mView = mView;
    }

    //获取兴趣列表
    public void getHobbiesList(Activity mActivity) {
        HomeNet.getHomeApi().getHobbiesList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<HobbiesListBean>>(mActivity, false) {
            @Override
            public void onSuccess(BasisBean<HobbiesListBean> response) {
                mView.showHobbiesList(response.getResponse());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //编辑兴趣列表
    public void modifyHobbiesList(Activity mActivity, HashMap<String, String> map) {
        // The map is sent as given; HobbiesListActivity puts the JSON selection under the single
        // "hobbies" key.
        HomeNet.getHomeApi().modifyHobbiesList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(mActivity, false) {
            @Override
            public void onSuccess(BasisBean<BooleanBean> response) {
                mView.showModifyResult(response.getResponse());
            }
        });
    }

    /**
     * Takes a BaseActivity rather than a plain Activity; HobbiesListActivity passes itself.
     */
    public void loadOccList(BaseActivity context) {
        HomeNet.getHomeApi().getProfessionList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<OccListBean>>(context, false) {
            @Override
            public void onSuccess(BasisBean<OccListBean> response) {
                mView.loadOccList(response.getResponse());
            }
        });
    }
}
