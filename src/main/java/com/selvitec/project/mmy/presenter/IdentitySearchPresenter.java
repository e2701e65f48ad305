/*
 * Runs keyword searches fifteen results a page on an io thread and hands each page's response to
 * the view on the main thread: the first page goes to showList and later pages to moreList. Both
 * methods share the page counter, so searchByKeywords should run before moreSearchByKeywords;
 * otherwise the first "more" call starts from 0 and asks for page 1.
 */
package com.selvitec.project.mmy.presenter;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.bean.IdentitySearchBean;
import com.selvitec.project.mmy.iview.IdentitySearchView;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IdentitySearchPresenter {


    private IdentitySearchView mView;
    /**
     * Last page number requested. It is 0 until the first call, 1 after searchByKeywords, and one
     * higher after each successful moreSearchByKeywords.
     */
    private int page;

    public IdentitySearchPresenter(IdentitySearchView view) {
        mView = view;
    }

    //搜索内容
    public void searchByKeywords(BaseActivity activity, String keywords) {
        // A new search always restarts at page 1. This method has no onError override, so a failed
        // first search still leaves page at 1 and the next "more" call asks for page 2.
        page = 1;
        HomeNet.getHomeApi()
                .searchByKeywords(keywords, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<IdentitySearchBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<IdentitySearchBean> bean) {
                        // The response is passed on unchanged; no check is made for an empty
                        // result list.
                        mView.showList(bean.getResponse());
                    }

                });
    }

    /**
     * Page is raised before the request and rolled back on failure, so a failed call asks for
     * the same page again on the next try.
     */
    public void moreSearchByKeywords(BaseActivity activity, String keywords) {
        page = page + 1;
        HomeNet.getHomeApi()
                .searchByKeywords(keywords, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<IdentitySearchBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<IdentitySearchBean> bean) {
                        mView.moreList(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs on the main thread because of observeOn, the same thread the
                        // other method writes page from.
                        page--;
                        super.onError(e);
                    }
                });
    }


}
