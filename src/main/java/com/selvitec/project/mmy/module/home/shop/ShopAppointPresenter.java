/*
 * Sends the shop-appointment requests for a view: the first page, further pages, and an answer to
 * one appointment. Each request runs on the io scheduler and reports on the Android main thread,
 * passing the unwrapped response to the matching IShopAppointView method. The page number is kept
 * here and read back by the view through getPage. loadAppointList must run before
 * loadMoreAppointList: with page still at its default of 0, a load-more would ask for page 1.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ShopAppointPresenter {
    private IShopAppointView mView;
    /**
     * The last page requested. Every first-page load resets it to 1, each load-more raises it by
     * one, and a failed load-more lowers it again.
     */
    private int page;

    public ShopAppointPresenter(IShopAppointView view) {

        mView = view;
    }

    public void loadAppointList(int shopId, Activity activity) {
        page = 1;
        // Pages hold 15 items, the same size the load-more request uses.
        HomeNet.getHomeApi()
                .getAppointList(shopId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointListBean> response) {
                        mView.showAppoint(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadMoreAppointList(int shopId, Activity activity) {
        // The page is raised before the request, and a failed request lowers it again, so that
        // page is asked for again on the next load more.
        page++;
        final int requestedPage = page;
        HomeNet.getHomeApi()
                .getAppointList(shopId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointListBean> response) {
                        // Errors lower the page and then go to ProgressSubscriber's default
                        // handling; the adapter's loading state is not reset.
                        mView.showMoreAppoint(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if nothing has changed page since this request began.
                        // For example, if a first-page load reset page to 1 while page 2 was in
                        // flight, 2 does not equal 1 and the reset is kept.
                        if (page == requestedPage) {
                            page = requestedPage - 1;
                        }
                        super.onError(e);
                    }
                });

    }

    public int getPage() {
        return page;
    }

    public void applyJoin(int id, Activity activity) {
        // The result is passed on unchanged; the view decides what to show and whether to reload.
        HomeNet.getHomeApi()
                .applyJoin(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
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
