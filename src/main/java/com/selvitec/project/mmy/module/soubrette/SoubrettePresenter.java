/*
 * Runs the matchmaker page's four network requests and hands each response body to the
 * ISoubretteView. Every request comes from HomeNet.getHomeApi(), runs on the RxJava io scheduler
 * and is observed on the Android main thread, so the view callbacks may touch widgets. Only
 * onSuccess forwards data; failures are left to the subscriber classes.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SoubrettePresenter {
    private ISoubretteView mView;

    public SoubrettePresenter(ISoubretteView view) {
        mView = view;
    }

    public void loadEasyMember(Activity activity) {
        // The push registration id from PushAgent is the only argument sent to the member
        // endpoint.
        String registrationId = PushAgent.getInstance(UiUtil.getContext()).getRegistrationId();
        HomeNet.getHomeApi()
        .getMemberEasy(registrationId)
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

    public void getMatchmakerProduct(BaseActivity activity) {
        HomeNet.getHomeApi()
        .getMatchmakerProduct()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressNoCode<BasisBean<MatchProductBean>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<MatchProductBean> response) {
                mView.showMatchProduct(response.getResponse());
            }
        });
    }

    public void getMatchmakerHelp(BaseActivity activity) {
        HomeNet.getHomeApi()
        .getMatchmakerHelp()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressNoCode<BasisBean<MatchHelpBean>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<MatchHelpBean> response) {
                mView.showMatchHelp(response.getResponse());
            }
        });
    }

    /**
     * The single price is sent in both price arguments of createMatchOrder; this is the only
     * request that uses ProgressSubscriber, with true as its flag.
     */
    public void createOrder(int id, double price, BaseActivity activity) {
        HomeNet.getHomeApi()
        .createMatchOrder(id, price, price)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
            @Override
            public void onSuccess(BasisBean<BooleanBean> response) {
                mView.showCreateResult(response.getResponse());
            }
        });
    }
}
