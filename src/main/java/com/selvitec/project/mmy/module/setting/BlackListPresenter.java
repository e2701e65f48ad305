package com.selvitec.project.mmy.module.setting;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.interact.IBaseListView;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用于：黑名单
 */


class BlackListPresenter {
    private IBaseListView mView;
    /**
     * Current page number, 15 rows per request. loadBlackList sets it to 1, and loadMoreBlackList
     * raises it before each request.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public BlackListPresenter(IBaseListView view) {
        this.mView = view;
    }

    public void loadBlackList(final Activity context) {
        // The reset happens before the request, so a refresh always fetches the first page. The
        // activity reads it through getPage.
        page = 1;
        HomeNet.getHomeApi()
                .getBlackList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BaseListResult>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BaseListResult> response) {
                        mView.showResultList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                    }
                });
    }

    public void loadMoreBlackList(final Activity context) {
        // The page advances before the request and is rolled back if the request fails, so the
        // next load-more asks for the same page again.
        page = page + 1;
        HomeNet.getHomeApi()
                .getBlackList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BaseListResult>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BaseListResult> response) {
                        mView.moreOrderList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                        mView.moreError();
                    }
                });
    }

    /**
     * The result goes to likeResult, which reloads the list on success.
     */
    public void removeBlack(int id, final Activity context) {
        HomeNet.getHomeApi()
                .removeBlack(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.likeResult(response.getResponse());
                    }
                });

    }

}
