/*
 * Loads the shop list in pages of 15 and tracks the page number. loadShopList starts again from
 * page 1 and sends the result to showShopList, while loadMoreShop asks for the following page and
 * sends it to moreShopList. The presenter keeps only the page, so the caller must pass
 * loadMoreShop the same category, position, town and section it passed to the last loadShopList.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ShopListPresenter {
    private IShopListView mView;
    /**
     * Starts at 0, so a loadMoreShop called before any loadShopList asks for page 1.
     */
    private int page;

    public ShopListPresenter(IShopListView mView) {
        this.mView = mView;
    }

    public void loadShopList(int cid, double longtitude, double latitude, int town, int section, Activity activity) {
        // The reset happens before the request, so a failed refresh still leaves page at 1, and
        // the next load-more asks for page 2.
        page = 1;
        HomeNet.getHomeApi().getShopList(cid, longtitude, latitude, town, section, page, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ShopListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ShopListBean> response) {
                        mView.showShopList(response.getResponse());
                    }
                });
    }

    /**
     * Returns the page counter, which is 1 after any loadShopList call, even one that failed, and
     * rises only when a load-more succeeds.
     */
    public int getPage() {
        return page;
    }

    public void loadMoreShop(int cid, double longtitude, double latitude, int town, int section, Activity activity) {
        // The page is raised only once the request succeeds, so a failed load-more asks for the
        // same page on the next call. For example, if page 3 fails, the next call asks for page 3 again.
        final int nextPage = page + 1;
        HomeNet.getHomeApi().getShopList(cid, longtitude, latitude, town, section, nextPage, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ShopListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ShopListBean> response) {
                        // nextPage is fixed when the call is made, so two overlapping load-more
                        // calls both ask for the same page and both set page to that value.
                        page = nextPage;
                        mView.moreShopList(response.getResponse());
                    }
                });
    }
}
