package com.selvitec.project.mmy.module.order;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class UserOrderPresenter {
    private IOrderView mView;
    /**
     * page and buyPage count separately so the two fragments can share this class; each fragment
     * creates its own presenter.
     */
    private int page;
    private int buyPage;

    public int getPage() {
        return page;
    }

    public int getBuyPage() {
        return buyPage;
    }

    public UserOrderPresenter(IOrderView view) {
        mView = view;
    }
    public void loadOrderList(Activity activity) {
        // Resetting to 1 before the request makes a refresh restart from the first page, with 15
        // items per page.
        page = 1;
        HomeNet.getHomeApi().getOrderList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<OrderListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<OrderListBean> response) {
                        mView.showOrderList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                    }
                });
    }

    public void loadMoreOrderList(Activity activity) {
        // The counter is increased before the request and lowered again if it fails, so the next
        // attempt asks for the same page.
        page++;
        HomeNet.getHomeApi().getOrderList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<OrderListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<OrderListBean> response) {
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

    public void loadBuyOrderList(Activity activity) {
        buyPage = 1;
        HomeNet.getHomeApi().getBuyOrderList(buyPage,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<OrderListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<OrderListBean> response) {
                        mView.showOrderList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                    }
                });
    }

    public void loadMoreBuyOrderList(Activity activity) {
        // Advanced before the request; for example buyPage goes 1 to 2 and asks for items 16 to
        // 30.
        buyPage ++;
        HomeNet.getHomeApi().getBuyOrderList(buyPage,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<OrderListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<OrderListBean> response) {
                        mView.moreOrderList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        buyPage--;
                        super.onError(e);
                        mView.moreError();
                    }
                });
    }
}
