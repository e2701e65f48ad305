/*
 * Loads the shop user list in pages of 15 and remembers which page was last loaded. A fresh load
 * resets the counter to 1 and reports through showAppoint. Load-more requests the following page
 * and reports through showMoreAppoint. Requests run on the io scheduler and results arrive on the
 * Android main thread, so view callbacks can touch widgets.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class InshopPresenter {
    private IShopAppointView mView;
    /**
     * Read by the view to tell a first page from a later one; it is 1 after every fresh load.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public InshopPresenter(IShopAppointView view) {
        this.mView = view;
    }

    public void loadShopUserList(Activity activity, int inshopId, int type) {
        // The counter is reset before the request, so even a failed refresh makes later load-more
        // calls start from page 2.
        page = 1;
        HomeNet.getHomeApi().getShopUserList(inshopId, type, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointListBean> response) {
                        mView.showAppoint(response.getResponse());
                    }
                });
    }

    public void loadMoreShopUserList(Activity activity, int inshopId, int type) {
        // The page counter only advances once the request succeeds, so a failed call asks for
        // the same page next time.
        final int nextPage = page + 1;
        HomeNet.getHomeApi().getShopUserList(inshopId, type, nextPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointListBean> response) {
                        page = nextPage;
                        mView.showMoreAppoint(response.getResponse());
                    }
                });
    }
}
