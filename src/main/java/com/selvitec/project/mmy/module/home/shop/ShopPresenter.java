/*
 * Drives the shop home screen. It loads the shop categories, sends a longitude and latitude pair
 * to the convertLocation endpoint, and pages through square topics and activities in pages of 15.
 * Topics and activities keep separate counters, page and pageActivity, so paging one list never
 * moves the other. Each counter is reset to 1 by its load method and raised by its more method.
 * Every request runs on the io scheduler and delivers its result to IShopView on the Android main
 * thread.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopPresenter {
    private IShopView mView;
    /**
     * Topic page counter; it is 0 until loadTopicList runs, so calling moreTopicList first asks
     * for page 1.
     */
    private int page;
    /**
     * Activity page counter, kept apart from page so the two lists page on their own.
     */
    private int pageActivity;

    public ShopPresenter(IShopView mView) {
        this.mView = mView;
    }

    public void loadShopCategory(Activity activity) {
        HomeNet.getHomeApi().getShopCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ShopCategoryBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ShopCategoryBean> response) {
                        mView.showCategory(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Longitude is passed before latitude, in the same order the API call takes them.
     */
    public void convertLocation(double longitude, double latitude, Activity activity) {
        HomeNet.getHomeApi().convertLocation(longitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LocationTencentBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<LocationTencentBean> response) {
                        mView.showLocation(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadTopicList(Activity activity) {
        // Reset before the request, so a failed refresh still leaves the counter at 1 and the next
        // moreTopicList asks for page 2.
        page = 1;
        HomeNet.getHomeApi().getSquareTopicList(page, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicListBean> response) {
                        mView.showTopicList(response.getResponse());
                    }
                });
    }

    public void moreTopicList(Activity activity) {
        // The counter is raised before the request and rolled back if the request fails, so the
        // same page is asked for again.
        page++;
        HomeNet.getHomeApi().getSquareTopicList(page, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicListBean> response) {
                        mView.moreTopicList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: with page at 2, moreTopicList raises it to 3; if that request
                        // fails, page goes back to 2, and the next call asks for page 3 again.
                        page--;
                        super.onError(e);
                    }
                });
    }

    public void loadActivityList(Activity activity) {
        // Reset before the request, as with topics, so a failed refresh still leaves pageActivity
        // at 1.
        pageActivity = 1;
        HomeNet.getHomeApi().getActivityList(pageActivity, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ActivityListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ActivityListBean> response) {
                        mView.showActivityList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void moreActivityList(Activity activity) {
        // This follows the same rule as topics: the counter is raised before the request and rolled
        // back if the request fails.
        pageActivity++;
        HomeNet.getHomeApi().getActivityList(pageActivity, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ActivityListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ActivityListBean> response) {
                        mView.moreActivityList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: pageActivity 4 becomes 5 for the request, and a failure returns
                        // it to 4, so page 5 is requested again next time.
                        pageActivity--;
                        super.onError(e);
                    }
                });
    }
}
