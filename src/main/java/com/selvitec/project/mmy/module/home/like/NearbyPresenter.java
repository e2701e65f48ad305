/*
 * Fetches pages of members for the list screens and hands them back through INearbyView. Every
 * method shares one page counter: each first-page method resets it to 1, and each "more" method
 * raises it. Every request is subscribed on the IO scheduler, its result is delivered on the
 * Android main thread, and page size is always 15. The nearby pair calls getNearbyMember, the find
 * pair calls searchMember with the caller's filters, and the immediate pair calls
 * searchMemberImmediate, which returns a different response type.
 */
package com.selvitec.project.mmy.module.home.like;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.date.RecommendMemBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class NearbyPresenter {

    /**
     * The view that receives every result, supplied to the constructor.
     */
    private INearbyView mView;
    /**
     * Last page number requested; it is 1 right after any first-page call.
     */
    private int page;

    public NearbyPresenter(INearbyView view) {
        this.mView = view;
    }

    /**
     * Resets to page 1 so that a reload or a new location fix starts over; failures are left to
     * ProgressSubscriber's own handling.
     */
    public void searchUser(Activity activity) {
        page = 1;
        HomeNet.getHomeApi().getNearbyMember(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<SearchListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<SearchListBean> response) {
                        mView.showNext(response.getResponse());
                    }
                });
    }

    public void searchMoreUser(Activity activity) {
        // Raised before the request, so the first load-more asks for page 2; a failed request
        // rolls the counter back so the same page is asked for again.
        page++;
        HomeNet.getHomeApi().getNearbyMember(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<SearchListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<SearchListBean> response) {
                        mView.showMoreNext(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });

    }

    /**
     * 查询用户列表
     */
    public void findList(Activity activity, HashMap<String, String> map) {
        // Writes page and pageSize into the caller's map, overwriting earlier values, so the same
        // map can be passed again for later pages; the map must not be null.
        page = 1;
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(15));
        HomeNet.getHomeApi().searchMember(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<SearchListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<SearchListBean> response) {
                        mView.showNext(response.getResponse());
                    }
                });

    }

    /**
     * Numbers pages like searchMoreUser, but the page travels inside the filter map: after
     * findList the first call sends page 2, and a failure turns the counter back to 1.
     */
    public void findMoreList(Activity activity, HashMap<String, String> map) {
        page++;
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(15));
        HomeNet.getHomeApi().searchMember(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<SearchListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<SearchListBean> response) {
                        mView.showMoreNext(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });

    }

    /**
     * Pages like findList, but calls searchMemberImmediate and answers through showNextImmediate.
     */
    public void findListImmediate(Activity activity, HashMap<String, String> map) {
        page = 1;
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(15));
        HomeNet.getHomeApi().searchMemberImmediate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RecommendMemBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<RecommendMemBean> response) {
                        mView.showNextImmediate(response.getResponse());
                    }
                });

    }

    /**
     * Continues from whichever first-page call ran last, because all methods share the counter.
     */
    public void findMoreListImmediate(Activity activity, HashMap<String, String> map) {
        page++;
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(15));
        HomeNet.getHomeApi().searchMemberImmediate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RecommendMemBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<RecommendMemBean> response) {
                        mView.showMoreNextImmediate(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });

    }
}
