/*
 * Keeps one page counter per list. A load call resets its counter to 1 and hands the page to
 * showGiftList; a more call advances the counter and hands the page to moreGiftList. A failed more
 * call steps the counter back so the next one asks for the same page again, while a failed load
 * leaves it at 1. Both lists report through the same two view calls, so the view is not told which
 * list a page belongs to.
 */
package com.selvitec.project.mmy.module.burse;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages through the gifts this member has sent or received, 15 at a time, for IGiftView.
 */
public class GiftPresenter {

    private IGiftView mView;
    /**
     * Both counters start at 0, so a more call made before any load asks for page 1.
     */
    private int presentPage;
    private int receivePage;

    public GiftPresenter(IGiftView view) {
        mView = view;
    }

    public int getPresentPage() {
        return presentPage;
    }

    /**
     * 已赠送礼物
     */
    public void loadGiftPresentList(Activity activity) {
        presentPage = 1;
        HomeNet.getHomeApi().giftMinePresent(presentPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftMineBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<GiftMineBean> response) {
                        mView.showGiftList(response.getResponse());
                    }
                });
    }

    /**
     * 已赠送礼物加载更多
     */
    public void moreGiftPresentList(Activity activity) {
        // Advanced before the request is sent. Two more calls in quick succession ask for pages 2
        // and 3 without waiting for each other.
        presentPage++;
        HomeNet.getHomeApi().giftMinePresent(presentPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftMineBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<GiftMineBean> response) {
                        mView.moreGiftList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rollback example: after a load the counter is 1. A more call raises it
                        // to 2 and fails, this sets it back to 1, and the next more call asks for
                        // page 2 again.
                        presentPage--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 已领取礼物
     */
    public void loadGiftReceiveList(Activity activity) {
        receivePage = 1;
        HomeNet.getHomeApi().giftMineReceive(receivePage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftMineBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<GiftMineBean> response) {
                        mView.showGiftList(response.getResponse());
                    }
                });
    }

    /**
     * 已领取礼物加载更多
     */
    public void moreGiftReceiveList(Activity activity) {
        receivePage++;
        HomeNet.getHomeApi().giftMineReceive(receivePage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftMineBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<GiftMineBean> response) {
                        mView.moreGiftList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as for the sent list, applied to receivePage.
                        receivePage--;
                        super.onError(e);
                    }
                });
    }
}
