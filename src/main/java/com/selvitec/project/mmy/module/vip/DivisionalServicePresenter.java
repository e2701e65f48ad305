/*
 * Runs the three network calls of the VIP screen through HomeNet.getHomeApi(): the product list, a
 * purchase by product id, and a member summary. Each request runs on the RxJava io scheduler and
 * is delivered on the Android main thread. There the payload unwrapped by BasisBean.getResponse()
 * goes to the DivisionalServiceView given to the constructor. Error handling is left to the
 * subscriber base classes.
 */
package com.selvitec.project.mmy.module.vip;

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

/**
 * vip开通
 */

public class DivisionalServicePresenter {

    /**
     * Set once by the constructor and used by every success callback.
     */
    private DivisionalServiceView mView;

    public DivisionalServicePresenter(DivisionalServiceView view) {
        mView = view;
    }

    /**
     * 获取分成服务列表
     */
    public void getMemberDivisionalServiceList(Activity activity)
    {
        // The list inside the response is forwarded without checks; showNext deals with null or
        // empty lists.
        HomeNet.getHomeApi().getMemberDivisionalServiceList()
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

    /**
     * 开通vip
     */
    public void buyDivisionalService(BaseActivity activity, int productId)
    {
        // The BooleanBean outcome goes to showBuyResult, which chooses between the success and
        // failure messages.
        HomeNet.getHomeApi().buyDivisionalService(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showBuyResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }
    /**
     * 获取个人金钱值
     */
    public void loadEasyMember(Activity activity)
    {
        // The device's Umeng push registration id is sent with the member request.
        String clientId = PushAgent.getInstance(UiUtil.getContext()).getRegistrationId();

        HomeNet.getHomeApi().getMemberEasy(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<MemberEasyBean>>(activity,false) {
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
