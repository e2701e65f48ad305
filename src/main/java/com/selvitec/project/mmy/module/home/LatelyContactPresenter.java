/*
 * Runs the network calls behind the recent-contact screen and passes each response to
 * ILatelyContactView. Every request runs on the io scheduler and is delivered on the main thread
 * through a ProgressSubscriber, built with false for the list calls and true for the share calls.
 * Search paging lives in page: search resets it to 1, and moreSearch advances it and rolls it back
 * if the request fails.
 */
package com.selvitec.project.mmy.module.home;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class LatelyContactPresenter {
    private ILatelyContactView mView;
    /**
     * Last search page requested, 0 until the first search. showUserList reads it through getPage.
     */
    private int page;

    public LatelyContactPresenter(ILatelyContactView view) {
        mView = view;
    }

    public void getRecentlyMsgMember(Activity activity) {

        // Recent contacts come in one unpaged call, and only the inner response reaches the view.
        HomeNet.getHomeApi().getRecentlyMsgMember()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.showMemberList(response.getResponse());
                    }
                });
    }

    public void search(BaseActivity activity, int gender, String search) {
        // Each new search restarts at page 1 with 15 rows per page.
        page = 1;
        HomeNet.getHomeApi().searchMember(gender, search, page, 15).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.showUserList(response.getResponse());
                    }
                });
    }

    public void moreSearch(BaseActivity activity, int gender, String search) {
        // The page is advanced before the request so that it asks for the next page. For example,
        // after a search, moreSearch asks for page 2; if that fails, page returns to 1 and the
        // next try asks for 2 again.
        page++;
        HomeNet.getHomeApi().searchMember(gender, search, page, 15).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.moreUserList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        // The base error handling still runs after the rollback.
                        super.onError(e);
                    }
                });
    }


    public int getPage() {
        return page;
    }

    /**
     * id is the shared video and memberid the recipient. The whole wrapper is passed on, so the
     * view reads the result flag itself.
     */
    public void shareVideo(BaseActivity activity, int id, int memberid) {
        HomeNet.getHomeApi().shareVideo(id, memberid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showShareResult(response);
                    }
                });

    }

    public void shareArticle(BaseActivity activity, int id, int memberid) {
        // Same flow as shareVideo, but for an article.
        HomeNet.getHomeApi().shareArticle(id, memberid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showShareResult(response);
                    }
                });
    }
}
