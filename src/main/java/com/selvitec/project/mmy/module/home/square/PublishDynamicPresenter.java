/*
 * Sends the publish screen's network requests for posting, nearby and searched addresses, image
 * upload and topic comments, and reports each result to one view interface. Every call is
 * subscribed on the IO scheduler and observed on the Android main thread, so the view callbacks
 * run on the UI thread. Two counters hold shared paging state: page for the nearby-address list
 * and sPage for the search list, each with 15 items per page. A first-page call resets its counter
 * to 1 and must come before the matching load-more call, which advances that counter.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.topic.TopicCommentResultBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class PublishDynamicPresenter {

    /**
     * Receives every success callback, and for publishing and upload also the error callback.
     */
    private IPublishDynamicView mView;
    /**
     * Kept apart from sPage so that paging the nearby list and paging search results do not
     * disturb each other.
     */
    private int page;
    private int sPage;


    public PublishDynamicPresenter(IPublishDynamicView mView) {
        this.mView = mView;
    }

    /**
     * 发布动态
     */
    public void publishDynamic(Activity mContext, HashMap<String, String> map) {
        // The map is sent as the request parameters as given; on success the unwrapped BooleanBean
        // goes to showNext.
        HomeNet.getHomeApi()
                .publishDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(mContext, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        mView.showNext(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then showError lets the view react
                        // to the failed post.
                        super.onError(e);
                        mView.showError();
                    }
                });
    }

    /**
     * 获取附近地址（第一页）
     *
     * @param longit     经度
     * @param latiu      纬度
     */
    public void getNearbyAddress(final Activity mContext, String longit, String latiu) {
        // Resetting to 1 means the next getMoreNearbyAddress asks for page 2; for example, first
        // load sends page 1, then two load-more calls send pages 2 and 3.
        page = 1;
        HomeNet.getHomeApi()
                .getNearbyAddress(longit, latiu, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NearbyDynamicBean>>(mContext, false) {
                    @Override
                    public void onSuccess(BasisBean<NearbyDynamicBean> bean) {
                        mView.showAddress(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handler runs here; the view gets no callback for a failed
                        // first page.
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载更多附近地址
     *
     * @param longit     经度
     * @param latiu      纬度
     */
    public void getMoreNearbyAddress(final Activity mContext, String longit, String latiu) {
        // The page is incremented before the request and is rolled back on error. After a
        // failed load-more, the next call asks for the same page again.
        page++;
        HomeNet.getHomeApi()
                .getNearbyAddress(longit, latiu, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NearbyDynamicBean>>(mContext, false) {
                    @Override
                    public void onSuccess(BasisBean<NearbyDynamicBean> bean) {
                        // Later pages go to moreAddress while the first page goes to showAddress,
                        // keeping the first load and appended pages on separate view callbacks.
                        mView.moreAddress(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The counter is restored before the base handler runs, so it is back on
                        // the failed page even if that handler throws.
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadFile(MultipartBody.Part parts, BaseActivity activity) {
        // Sends one multipart part; on success the upload result is passed to uploadSuccess.
        HomeNet.getHomeApi()
                .uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError();
                        // On failure the view is told through showError and a short toast with
                        // fixed text is shown.
                        NetUtil.getShortToastByString("上传失败");
                    }
                });
    }

    /**
     * 搜索位置信息
     */
    public void searchCity(String cityName, String search, String longit, String latiu, BaseActivity activity) {
        // Search uses the getNearbyAddress overload that also takes the keyword and city name,
        // with the same page size of 15, and starts from page 1; for example, the next
        // searchMoreCity then sends page 2.
        sPage = 1;
        HomeNet.getHomeApi()
                .getNearbyAddress(longit, latiu, sPage, 15, search, cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NearbyDynamicBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<NearbyDynamicBean> bean) {
                        mView.showSearResult(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is logged before the base handler runs, and the view
                        // is not called.
                        LogUtils.e(e.getMessage());
                        super.onError(e);
                    }
                });
    }

    public void searchMoreCity(String cityName, String search, String longit, String latiu, BaseActivity activity) {
        // Like page, sPage advances before the request, and a failed request rolls it back so the
        // same page is asked for again.
        sPage++;
        HomeNet.getHomeApi()
                .getNearbyAddress(longit, latiu, sPage, 15, search, cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NearbyDynamicBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<NearbyDynamicBean> bean) {
                        // Further search pages go to moreSearResult, while the first search page
                        // goes to showSearResult.
                        mView.moreSearResult(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For example, if sPage is 2 and the request for page 3 fails, sPage
                        // returns to 2 and the next call asks for page 3 again.
                        sPage--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 评论话题
     *
     * @param topicId 话题ID
     * @param content 内容
     */
    public void evaluateTopic(Activity mContext, int topicId, int commentId, String content, String imagePath) {
        // Sends topicId, commentId, content and imagePath as given; success goes to
        // showCommentResult, and failures get only ProgressSubscriber's own handling, as no
        // onError is overridden here.
        HomeNet.getHomeApi()
                .evaluateTopic(topicId, commentId, content, imagePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicCommentResultBean>>(mContext, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicCommentResultBean> bean) {
                        mView.showCommentResult(bean.getResponse());
                    }
                });
    }
}
