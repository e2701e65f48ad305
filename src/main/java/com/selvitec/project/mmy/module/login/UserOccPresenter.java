/*
 * Fetches the profession list for an IUserOccView and passes the unwrapped OccListBean to its
 * showNext.
 */
package com.selvitec.project.mmy.module.login;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class UserOccPresenter {

    private IUserOccView mView;

    public UserOccPresenter(IUserOccView view) {
        mView = view;
    }

    /**
     * 请求职业数据
     */
    public void loadOccList(BaseActivity context) {
        // The request runs on an IO thread and is observed on the Android main thread, so showNext
        // can update views directly. On success, BasisBean.getResponse is unwrapped and handed to
        // the view.
        HomeNet.getHomeApi()
                .getProfessionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<OccListBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<OccListBean> response) {
                        mView.showNext(response.getResponse());
                    }
                });
    }
}
