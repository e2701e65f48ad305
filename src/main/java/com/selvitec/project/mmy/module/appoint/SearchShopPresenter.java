/*
 * Loads shop search results from the home API in pages of 15 and passes each page to an
 * ISearchShioView. loadSearchShop restarts at page one and calls showShopList; loadMoreSearchShop
 * asks for the next page and calls moreShopList. Both switch to the IO scheduler for the request
 * and back to the main thread before the view is called. The shared page counter links the two
 * methods and is what getPage reports.
 */
package com.selvitec.project.mmy.module.appoint;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SearchShopPresenter {
    private ISearchShioView mView;
    /**
     * Current page, 1-based; a new search resets it and load-more moves it forward.
     */
    private int page;

    public SearchShopPresenter(ISearchShioView view) {
        mView = view;
    }

    public void loadSearchShop(String search, String longtitude, String latitude, Activity activity) {
        // Reset before the request so a new query always starts from the first page, whatever page
        // the previous query reached.
        page = 1;
        HomeNet.getHomeApi().getShopSearch(search, longtitude, latitude, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<SearchShopBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<SearchShopBean> response) {
                        mView.showShopList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadMoreSearchShop(String search, String longtitude, String latitude, Activity activity) {
        // The page is raised before the request and lowered again if it fails, so the next
        // load-more asks for the same page. The onError override runs the default subscriber
        // handling first.
        page++;
        // The requested page is captured so the failure handler can tell whether the counter has
        // moved since.
        final int requested = page;
        HomeNet.getHomeApi().getShopSearch(search, longtitude, latitude, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<SearchShopBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<SearchShopBean> response) {
                        mView.moreShopList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The counter is lowered only if nothing moved it in the meantime. If page
                        // 3 fails after a new search has reset page to 1, it stays 1 rather than
                        // dropping to 0.
                        if (page == requested) {
                            page--;
                        }
                    }
                });
    }

    /**
     * The activity reads this to tell whether an empty response belongs to the first page.
     */
    public int getPage() {
        return page;
    }
}
