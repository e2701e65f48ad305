/*
 * Sends date-related requests through HomeNet's API and hands each server reply to the one view
 * given at construction. Every method builds the same pipeline: the request runs on an io
 * scheduler, the result is observed on the Android main thread, and a progress subscriber's
 * onSuccess casts mView to the view type that owns the callback. The casts decide which screen may
 * call which method: send needs a MyDateView, loadGiftList and applyMeet a DateMeetView, and the
 * recommend and publish methods an ImmediateDateView.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MyDataPresenter {
    /**
     * Kept for the presenter's lifetime and cast on each reply; a view that lacks the needed
     * interface makes the matching onSuccess throw ClassCastException on the main thread.
     */
    private DateView mView;

    public MyDataPresenter(DateView view) {
        mView = view;
    }

    public void send(BaseActivity activity, int id, int memberId) {
        // Sends the appointment id together with the member id; the BooleanBean reply goes to
        // showSendResult, which decides whether the sending screen closes.
        HomeNet.getHomeApi().sendAppointment(id, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        ((MyDateView) mView).showSendResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only defers to ProgressSubscriber's own handling; no view callback runs
                        // on failure.
                        super.onError(e);
                    }
                });
    }

    /**
     * The flag is passed unchanged as the gift-list query, and the reply's payload goes to
     * showGiftList.
     */
    public void loadGiftList(Activity activity, boolean isPrivateDateGift) {
        HomeNet.getHomeApi().getGiftList(isPrivateDateGift).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftListBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<GiftListBean> response) {
                        ((DateMeetView) mView).showGiftList(response.getResponse());
                    }
                });
    }

    /**
     * The arguments reach the API in a different order from this signature: memberId, giftId, then
     * title.
     */
    public void applyMeet(Activity activity,String title, int memberId, int giftId) {
        HomeNet.getHomeApi().applyMeetAppointment(memberId, giftId, title).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        ((DateMeetView) mView).showResult(response.getResponse());
                    }
                });
    }

    public void getAppointmentRecommendMembers(Activity activity, int page) {
        // The second argument is a fixed 15; only page changes from one call to the next.
        HomeNet.getHomeApi().getAppointmentRecommendMembers(page,15).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RecommendMemBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<RecommendMemBean> response) {
                        ((ImmediateDateView)mView).showRecommendResult(response.getResponse());
                    }
                });
    }

    public void publishAppointment(Activity activity, HashMap<String, Object> urlmap) {
        // The map goes through exactly as the caller built it; this request uses ProgressNoCode
        // rather than ProgressSubscriber, and its reply goes to showPublishResult.
        HomeNet.getHomeApi().publishAppointment(urlmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        ((ImmediateDateView)mView).showPublishResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
