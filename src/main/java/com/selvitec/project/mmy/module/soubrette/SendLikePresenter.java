/*
 * Fetches the two paged lists and sends the chosen card, passing each reply to the ISendLikeView
 * on the main thread. page counts pages of the member search and likePage counts pages of the
 * liked list, 15 rows each. search and loadLikeList reset their counter to 1, while moreSearch and
 * loadMoreDataList step it forward and step it back on error. The activity reads these counters
 * after a reply to tell a first page from a later one.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SendLikePresenter {

    private ISendLikeView mView;
    private int page;
    private int likePage;

    public SendLikePresenter(ISendLikeView view) {
        mView = view;
    }

    public int getPage() {
        return page;
    }

    public int getLikePage() {
        return likePage;
    }
    //搜索
    public void search(BaseActivity activity, int gender, String search){
        // Reset before the request and never rolled back, so a failed first search still leaves
        // page at 1.
        page = 1;
        // Gender and query are used exactly as passed in; the activity decides which gender to
        // send.
        HomeNet.getHomeApi().searchMember(gender, search, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.showUserList(response.getResponse());
                    }
                });
    }

    //搜索列表的加载更多
    public void moreSearch(BaseActivity activity, int gender, String search){
        // The page counter is incremented before the request and rolled back if it fails, so the
        // next load-more asks for the same page again.
        page++;
        HomeNet.getHomeApi().searchMember(gender, search, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.moreUserList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });
    }

    //发送选中用户的名片
    public void sendMemberCard(Activity activity, String sessionId, String user){
        // The user argument is the selected member's id as a string.
        HomeNet.getHomeApi().sendMemberCard(sessionId, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showSendResult(response.getResponse());

                    }
                });
    }

    //获取心仪的人
    public void loadLikeList(Activity activity) {
        // Starts over at page 1. The reply goes to showLikeList, which replaces the rows shown.
        likePage = 1;
        HomeNet.getHomeApi().getLikeList(1, likePage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.showLikeList(response.getResponse());
                    }
                });
    }

    //获取更多心仪的人
    public void loadMoreDataList(Activity activity) {
        // Uses the same step-forward and roll-back-on-error scheme as moreSearch, here applied to
        // likePage.
        likePage++;
        HomeNet.getHomeApi().getLikeList(1, likePage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                        mView.moreLikeList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        likePage--;
                        super.onError(e);
                    }
                });
    }
}
