/*
 * Sends appointment detail requests and passes the results to the IAppointmentDetailView given at
 * construction. Each method builds its request from HomeNet's API, runs it on the io scheduler and
 * observes on the Android main thread, so the view callbacks can touch the UI. A
 * ProgressSubscriber tied to the calling activity handles the response. appointInfo delivers the
 * detail to showResult. The four action methods all deliver a BooleanBean to showApplyResult, so
 * the view must track which action it started. onError only calls the superclass, so the view gets
 * no callback on failure.
 */
package com.selvitec.project.mmy.module.appoint;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppointmentDetailPresenter {
    /**
     * Set once in the constructor and called from every success handler.
     */
    private IAppointmentDetailView mView;

    public AppointmentDetailPresenter(IAppointmentDetailView view) {
        mView = view;
    }

    /**
     * dataId and otherMemberId are passed to the API in that order. The subscriber gets false as
     * its second argument, where every action method passes true.
     */
    public void appointInfo(String dataId, Activity activity, String otherMemberId) {
        HomeNet.getHomeApi()
                .appointDetail(dataId,otherMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentDetailBean> response) {
                        // getResponse unwraps the BasisBean so the view receives only the
                        // AppointmentDetailBean.
                        mView.showResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This only delegates to the superclass. No view method runs, so the
                        // screen keeps its current state.
                        super.onError(e);
                    }
                });
    }

    /**
     * Applies to attend the appointment with this id. The outcome arrives through showApplyResult.
     */
    public void applyAttend(Activity activity, int appointmentId) {
        HomeNet.getHomeApi()
                .applyAttend(appointmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showApplyResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends a reply status for a private appointment. The id and status go to the API unchanged.
     */
    public void replyPrivateAttend(Activity activity, int id, int status) {
        HomeNet.getHomeApi()
                .replyPrivateAttend(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showApplyResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * SreplyId is passed as a string between id and status, the same order the replyAttend API
     * call takes.
     */
    public void replyAttend(Activity activity, int id, String SreplyId, int status) {
        HomeNet.getHomeApi()
                .replyAttend(id,SreplyId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showApplyResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Replies to an invitation with the given status. Like the other actions, the result goes to
     * showApplyResult.
     */
    public void replyInvite(Activity activity, int id, int status) {
        HomeNet.getHomeApi()
                .replyInvite(id,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showApplyResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
