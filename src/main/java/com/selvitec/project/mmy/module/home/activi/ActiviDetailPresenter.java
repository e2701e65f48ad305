/*
 * Runs the activity screens' network calls and reports their results to an IActiviView. Each
 * method builds a request through HomeNet.getHomeApi, performs it on an RxJava io thread and
 * delivers it on the Android main thread through a ProgressSubscriber bound to the given Activity.
 * On success it unwraps BasisBean.getResponse and passes the result to the matching view callback.
 * Only successes are forwarded from here.
 */
package com.selvitec.project.mmy.module.home.activi;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActiviDetailPresenter {
    /**
     * Receives every callback; it is fixed at construction and kept for the presenter's lifetime.
     */
    private IActiviView mView;

    public ActiviDetailPresenter(IActiviView view) {
        mView = view;
    }

    public void loadActiviDetail(Activity activity, int id) {
        HomeNet
                .getHomeApi()
                .getActivityDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ActiviDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ActiviDetailBean> response) {
                        mView.showActivityDetail(response.getResponse());
                    }
                });
    }

    public void getMemberActivityCoupon(Activity activity, int id) {
        HomeNet
                .getHomeApi()
                .getMemberActivityCoupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ActivityCouponBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ActivityCouponBean> response) {
                        mView.showMemberActivityCoupon(response.getResponse());
                    }
                });
    }


    /**
     * The price is passed twice in the same request, and no coupon is attached.
     */
    public void applyActivi(Activity activity, String name, String mobile, int activityId, double price) {
        HomeNet
                .getHomeApi()
                .applyActivi(name, mobile, activityId, price, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showApplyResult(response.getResponse());
                    }
                });
    }

    /**
     * Same as the other applyActivi, with couponId added as the last argument.
     */
    public void applyActivi(Activity activity, String name, String mobile, int activityId, double price, int couponId) {
        HomeNet
                .getHomeApi()
                .applyActivi(name, mobile, activityId, price, price, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showApplyResult(response.getResponse());
                    }
                });
    }

    public void getApplyResult(Activity activity, int id) {
        HomeNet
                .getHomeApi()
                .applyActiviResult(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ActiviApplyResultBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ActiviApplyResultBean> response) {
                        mView.showActiviResult(response.getResponse());
                    }
                });
    }
}
