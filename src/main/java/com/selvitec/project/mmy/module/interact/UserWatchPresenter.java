package com.selvitec.project.mmy.module.interact;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages the watch list 15 rows at a time and reports through IBaseListView.
 */
class UserWatchPresenter {
    /**
     * Tracks the last page loaded; 1 after a reload, one more for each successful load-more.
     */
    private int page;
    private IBaseListView mView;

    public int getPage() {
        return page;
    }

    public UserWatchPresenter(IBaseListView view) {
        this.mView = view;
    }

    public void loadWatchList(Activity activity) {
        // A reload resets to page 1 so a later load-more asks for page 2.
        this.page = 1;
        HomeNet.getHomeApi()
                .getWatchList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BaseListResult>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BaseListResult> response) {
                        mView.showResultList(response.getResponse());
                    }
                });
    }

    public void loadMoreWatchList(Activity activity) {
        // The page only goes up once the request succeeds, so a failed call is retried next time.
        final int nextPage = page + 1;
        HomeNet.getHomeApi()
                .getWatchList(nextPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BaseListResult>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BaseListResult> response) {
                        page = nextPage;
                        mView.moreOrderList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.moreError();
                    }
                });
    }

    //设置是否喜欢；
    public void setLike(int memberId, int isLike, Activity activity) {
        // The result goes back through likeResult; the activity shows a progress subscriber,
        // flagged false here.
        HomeNet.getHomeApi()
                .setIsLike(memberId, isLike, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.likeResult(response.getResponse());
                    }

                });
    }

}
