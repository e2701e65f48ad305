/*
 * Fetches pages of a like list and sends like or remove actions to the home API, handing each
 * result to an IFeelView. Requests run on the io scheduler and deliver on the main thread through
 * ProgressSubscriber, whose onSuccess forwards the unwrapped response. The page counter is shared
 * state: loadLikeList resets it to 1, loadMoreDataList advances it, and getPage lets the view tell
 * a first page from a later one.
 */
package com.selvitec.project.mmy.module.interact;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeelPresenter {

    private IFeelView mView;
    /**
     * Last requested page, starting at 1; it stays 0 until the first load.
     */
    private int page;
    public int getPage() {
        return page;
    }

    public FeelPresenter(IFeelView view) {
        mView = view;
    }

    public void loadLikeList(int likeType,Activity activity){
        // Resetting here means a refresh after several later pages restarts paging at page 1, with
        // 15 items per page.
        page = 1;
        HomeNet.getHomeApi()
                .getLikeList(likeType,page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                       mView.showLikeList(response.getResponse());
                    }
                });
    }


    public void loadMoreDataList(int likeType,Activity activity){
        // The page is raised before the request and is rolled back if it fails, so a retry
        // asks for the same page again.
        page++;
        HomeNet.getHomeApi()
                .getLikeList(likeType,page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DataListBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<DataListBean> response) {
                      mView.moreLikeList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For example, if a request for page 3 fails, the counter returns to 2,
                        // and the next load-more asks for page 3 again.
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * isLike is passed through as given, along with a fixed third argument of true; the result
     * goes to likeResult.
     */
    public void setLike(int memberId, int isLike, Activity activity) {
        HomeNet.getHomeApi()
                .setIsLike( memberId, isLike,true )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.likeResult(response.getResponse());
                    }
                });

    }

    /**
     * Reports through the same likeResult callback as setLike, so the view handles a removal the
     * same way as a like.
     */
    public void remove(int memberId, FragmentActivity activity) {
        HomeNet.getHomeApi()
                .removeMember( memberId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.likeResult(response.getResponse());
                    }
                });
    }
}
