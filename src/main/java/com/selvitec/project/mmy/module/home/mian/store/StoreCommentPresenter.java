/*
 * Loads a shop's comments page by page and deletes a comment, handing each result to an
 * IStoreCommentView. Requests run on the io scheduler and deliver on the main thread, so view
 * callbacks run on the UI thread. The page counter is shared state: getShopTrendList resets it to
 * 1 and moreShopTrendList advances it, so a load-more must follow a first load to ask for page 2
 * onward.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class StoreCommentPresenter {
    private IStoreCommentView mView;
    /**
     * Last page number requested, at 15 items per page.
     */
    private int page;

    public StoreCommentPresenter(IStoreCommentView storyView) {
        mView = storyView;
    }

    public void getShopTrendList(BaseActivity activity,int shopid) {
        page = 1;
        // Page size is fixed at 15, and the view receives the whole response without a check for
        // remaining pages.
        HomeNet.getHomeApi().getShopTrendList(shopid,page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<StoreCommentBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<StoreCommentBean> response) {
                            mView.showShopComment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public void moreShopTrendList(BaseActivity activity,int shopid) {
        // The page is advanced before the request and rolled back on error, so a failed
        // load is retried on the next call.
        page = page + 1;
        // Captures this request's page so the error handler can tell whether a later call has
        // moved the counter since.
        final int requestedPage = page;
        HomeNet.getHomeApi().getShopTrendList(shopid,page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<StoreCommentBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<StoreCommentBean> response) {
                            mView.moreShopComment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if no newer call changed page: after a failed page 3
                        // with page still 3, page becomes 2 and the next call asks for 3 again,
                        // but if a refresh has reset page to 1 it is left alone.
                        if (page == requestedPage) {
                            page = requestedPage - 1;
                        }
                        super.onError(e);
                    }
                });
    }

    public void deleteDynamic(final Activity activity, int id) {
        HomeNet.getHomeApi().dynamicDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                            // With no onError override, failures get only ProgressSubscriber's own
                            // handling.
                            mView.showDeleteResult(response.getResponse());

                    }
                });
    }
}
