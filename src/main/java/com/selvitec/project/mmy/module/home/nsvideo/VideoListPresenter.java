/*
 * Loads a video list of a given type page by page, 15 items per page, and passes each page to the
 * view on the main thread. getVideoList restarts at page 1. moreVideoList asks for the page after
 * the last one loaded and moves the counter only once that page arrives.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class VideoListPresenter {

    private IVideoListView mView;
    /**
     * Last page that loaded; it is 0 before any getVideoList, so a moreVideoList called first asks
     * for page 1.
     */
    private int page;

    public VideoListPresenter(IVideoListView view) {
        mView = view;
    }

    /**
     * 视频列表
     */
    public void getVideoList(Activity activity, int type) {
        // A refresh always starts over from the first page.
        page = 1;
        HomeNet.getHomeApi().getVideoList(type, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VideoListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<VideoListModel> response) {
                        mView.showVideoList(response.getResponse());
                    }
                });
    }

    /**
     * 更多视频列表
     */
    public void moreVideoList(Activity activity, int type) {
        // The counter is advanced only after the page loads, so a failed page is requested
        // again on the next call.
        final int nextPage = page + 1;
        HomeNet.getHomeApi().getVideoList(type, nextPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VideoListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<VideoListModel> response) {
                        // Example: page 2 makes the request ask for 3, and page becomes 3 only
                        // here; two calls made before either returns both ask for the same page.
                        page = nextPage;
                        mView.moreVideoList(response.getResponse());
                    }
                });
    }

}
