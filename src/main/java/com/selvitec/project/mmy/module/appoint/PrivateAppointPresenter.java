/*
 * Runs the two server calls of the private appointment screen on the io scheduler and hands each
 * unwrapped response to the view on the main thread. Each request subscribes with a
 * ProgressSubscriber bound to the calling activity. The view is called only from onSuccess, so
 * that subscriber handles every other outcome.
 */
package com.selvitec.project.mmy.module.appoint;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrivateAppointPresenter {
    private IPrivateAppointView mView;

    public PrivateAppointPresenter(IPrivateAppointView view) {
        mView = view;
    }

    /**
     * The flag goes straight to getGiftList; the activity always passes true.
     */
    public void loadGiftList(Activity activity, boolean isPrivateDateGift) {
        HomeNet.getHomeApi().getGiftList(isPrivateDateGift)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<GiftListBean> response) {
                        mView.showGiftList(response.getResponse());
                    }
                });
    }

    /**
     * giftId is the selected gift's id, and appointmentWords is the trimmed message from commit.
     */
    public void privateAppointMeet(Activity activity, int privateMemberId, int giftId, String appointmentWords) {
        HomeNet.getHomeApi().privateAppointMeet(privateMemberId, giftId, appointmentWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showMeetResult(response.getResponse());
                    }
                });
    }
}
