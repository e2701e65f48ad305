/*
 * Makes the network calls for the gift screen. Each method gets an observable from HomeNet's API,
 * subscribes on the IO scheduler and observes on the Android main thread. On success it passes the
 * unwrapped response to the IGiveGiftView given to the constructor. The gift-list and send calls
 * use ProgressSubscriber with true, while the balance call uses ProgressNoCode with false.
 */
package com.selvitec.project.mmy.module.burse;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.message.PushAgent;

public class GiveGiftPresenter {
    private IGiveGiftView mView;

    public GiveGiftPresenter(IGiveGiftView mView) {
        this.mView = mView;
    }

    /**
     * GiveGiftActivity uses this overload, filtering gifts by gender.
     */
    public void loadGiftList(Activity activity, int gender) {
        HomeNet.getHomeApi()
                .getGiftList(gender)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<GiftListBean> response) {
                        // getResponse unwraps the BasisBean envelope. Because the callback runs on
                        // the main thread, the view may update widgets directly.
                        mView.showGiftList(response.getResponse());
                    }
                });
    }

    /**
     * Same flow as the gender overload, but the request carries no filter.
     */
    public void loadGiftList(Activity activity) {
        HomeNet.getHomeApi().getGiftList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<GiftListBean> response) {
                        mView.showGiftList(response.getResponse());
                    }
                });
    }

    /**
     * Same flow, passing a boolean flag to the gift-list request instead of a gender.
     */
    public void loadGiftList(Activity activity, boolean isPrivateDateGift) {
        HomeNet.getHomeApi().getGiftList(isPrivateDateGift)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<GiftListBean> response) {
                        mView.showGiftList(response.getResponse());
                    }
                });
    }

    /**
     * sessionId is a String here; GiveGiftActivity converts its int id with String.valueOf before
     * calling.
     */
    public void sendGift(Activity activity, int giftId, String sessionId) {
        HomeNet.getHomeApi()
                .giftPresent(giftId,sessionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftPresentBean>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<GiftPresentBean> response) {
                        mView.showSendGiftResult(response.getResponse());
                    }

                    // This override only delegates to super, so all error handling is the base
                    // subscriber's.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadEasyMember(Activity activity) {
        // The member lookup is keyed by this device's push registration id from PushAgent, not by
        // a member id.
        String id = PushAgent.getInstance(UiUtil.getContext()).getRegistrationId();
        HomeNet.getHomeApi().getMemberEasy(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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
}
