package com.selvitec.project.mmy.module.addwx;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：申请微信
 */

public class MemberWechatPresenter {

    private IMemberWechatView mView;
    /**
     * page backs the type-1 list and mePage the type-2 list; both stay 0 until the matching
     * initial load runs.
     */
    private int page, mePage;

    public int getMePage() {
        return mePage;
    }

    public int getPage() {
        return page;
    }

    public MemberWechatPresenter(IMemberWechatView mView) {
        this.mView = mView;
    }

    /**
     * 加我的人
     *
     * @param activity
     */
    public void loadWechatList(Activity activity) {
        page = 1;
        // Only onSuccess is overridden, so errors go to ProgressSubscriber's own handling and page
        // stays 1.
        HomeNet.getHomeApi().getAddWxList(1, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AddWechatBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AddWechatBean> response) {
                        mView.showApplyList(response.getResponse());
                    }
                });
    }

    /**
     * 加我的人  加载更多
     *
     * @param activity
     */
    public void loadMoreDataList(Activity activity) {
        // Incrementing before the request makes the call ask for the next page; e.g. after
        // loadWechatList page is 1, so this requests page 2.
        page++;
        HomeNet.getHomeApi().getAddWxList(1, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AddWechatBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AddWechatBean> response) {
                        mView.moreApplyList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolling the counter back on failure makes the next load-more ask for the
                        // same page again instead of skipping it.
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 我加的人
     *
     * @param activity
     */
    public void loadMeAddList(Activity activity) {
        mePage = 1;
        HomeNet.getHomeApi().getAddWxList(2, mePage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AddWechatBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AddWechatBean> response) {
                        mView.showApplyList(response.getResponse());
                    }
                });
    }

    /**
     * 我加的人 加载更多
     *
     * @param activity
     */
    public void loadMoreMeAddList(Activity activity) {
        mePage++;
        HomeNet.getHomeApi().getAddWxList(2, mePage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AddWechatBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AddWechatBean> response) {
                        mView.moreApplyList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the type-1 list, the failed page number is undone so a retry
                        // asks for it again.
                        mePage--;
                        super.onError(e);
                    }
                });
    }
}
