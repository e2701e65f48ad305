package com.selvitec.project.mmy.module.data;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds separate page counters for the two lists so the two fragments can page on their own.
 */
public class DataListPresenter {
    private int page;
    private int promisePage;

    public int getPage() {
        return page;
    }

    public int getPromisePage() {
        return promisePage;
    }

    private IDataListView mView;

    public DataListPresenter(IDataListView view) {
        mView = view;
    }

    /**
     * Resets the page to 1, so a pull-to-refresh always starts from the first page of 15.
     */
    public void loadDataList(Activity activity) {
        page = 1;
        HomeNet.getHomeApi().getDataList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.showDataList(response.getResponse());
                    }
                });
    }

    /**
     * The page is raised before the request and is rolled back if it fails, so a failed load
     * asks for the same page next time.
     */
    public void loadMoreDataList(Activity activity) {
        page = page + 1;
        HomeNet.getHomeApi().getDataList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        page = page - 1;
                    }
                })
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.moreDataList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.moreError();
                    }
                });
    }

    /**
     * Uses promisePage rather than page, so the invite counter is left alone.
     */
    public void loadDataPromiseList(Activity activity) {
        promisePage = 1;
        HomeNet.getHomeApi().getDataPromiseList(promisePage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        // Both list kinds report through the same view callbacks; the view decides
                        // which page counter to check.
                        mView.showDataList(response.getResponse());
                    }
                });
    }

    public void loadMoreDataPromiseList(Activity activity) {
        promisePage = promisePage + 1;
        HomeNet.getHomeApi().getDataPromiseList(promisePage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        promisePage = promisePage - 1;
                    }
                })
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.moreDataList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.moreError();
                    }
                });
    }


}
