/*
 * Runs the three VIP network requests through HomeNet, subscribing on the IO scheduler and
 * observing on the main thread, so view callbacks can touch widgets. Results go to the IVipView
 * given in the constructor. Only success paths forward to the view; failures go to
 * ProgressSubscriber's own onError, so on error the view receives no callback. The boolean given
 * to ProgressSubscriber is true for the list and order requests and false for the member summary.
 */
package com.selvitec.project.mmy.module.vip;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VipDredgePresenter {

    private IVipView mView;

    public VipDredgePresenter(IVipView view) {
        this.mView = view;
    }

    public void loadVipProductList(Activity activity) {
        HomeNet.getHomeApi()
                .getVipProductList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VipProductListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<VipProductListBean> response) {
                        mView.showNext(response.getResponse().getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void create(int id, double price, Activity activity) {
        // The same price is passed for both price arguments of the order request.
        HomeNet.getHomeApi()
                .createVipOrder(id, price, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showCreate(response.getResponse());
                    }
                });
    }

    public void loadEasyMember(Activity activity) {
        HomeNet.getHomeApi()
                .getMemberEasy(PushAgent.getInstance(UiUtil.getContext()).getRegistrationId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberEasyBean>>(activity, false) {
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

}
