/*
 * Fetches and changes topic data over the network and hands the results to the view. Each method
 * builds a request from HomeNet's API, runs it on the io scheduler and receives the result on the
 * Android main thread through a ProgressSubscriber. On success it passes the response body to one
 * view callback. Comments are paged 15 at a time: loadTopicComment starts at page 1 and each
 * moreTopicComment asks for the next page, so a first load should come first. Liking and deleting
 * return no data to the view; they only ask it to refresh through notifyDetail.
 */
package com.selvitec.project.mmy.module.home.topic;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class TopicDetailPresenter {

    /**
     * The view that receives every result, held for the presenter's whole life.
     */
    private ITopicDetailView mView;

    public TopicDetailPresenter(ITopicDetailView iTopicDetailView) {
        mView = iTopicDetailView;
    }


    /**
     * Loads the topic itself and passes the response body to showTopicDetail. Failures are left to
     * ProgressSubscriber's default handling.
     */
    public void loadTopicDetail(Activity activity, int topicId) {
        HomeNet.getHomeApi()
                .getTopicDetail(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicDetailBean> response) {
                        mView.showTopicDetail(response.getResponse());
                    }
                });
    }

    /**
     * Current comment page; reset to 1 by the first load, advanced by each "more" request and
     * rolled back when that request fails.
     */
    private int page;

    public void loadTopicComment(Activity activity, int topicId) {//第一次加载评论
        // Resets paging to page 1 before the request, so that a later moreTopicComment asks for
        // page 2.
        page = 1;
        HomeNet.getHomeApi()
                .getTopicComment(topicId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicCommentBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicCommentBean> response) {
                        mView.showTopicComment(response.getResponse());
                    }
                });

    }

    public void moreTopicComment(Activity activity, int topicId) {
        // Page is advanced before the request and rolled back if it fails, so the same page is
        // asked for on the next call.
        page = page + 1;
        // The page size of 15 matches the first load, so the next page starts right after the
        // items already shown.
        HomeNet.getHomeApi()
                .getTopicComment(topicId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicCommentBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicCommentBean> response) {
                        mView.moreTopicComment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });

    }

    /**
     * Sends a like for the given topic and comment ids. On success it only calls notifyDetail,
     * leaving the redraw or reload to the view.
     */
    public void likeTopic(Activity activity, int topicId, int topicCommentId) {
        HomeNet.getHomeApi().likeTopic(topicId, topicCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.notifyDetail();
                    }
                });
    }


    /**
     * Posts a comment with its text and image string for the given topic and comment ids, and
     * hands the server's result to showCommentResult.
     */
    public void evaluateTopic(Activity activity, int topicId, int topicCommentId, String content, String image) {
        HomeNet.getHomeApi().evaluateTopic(topicId, topicCommentId, content, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicCommentResultBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicCommentResultBean> response) {
                        mView.showCommentResult(response.getResponse());
                    }
                });
    }

    /**
     * Uploads one multipart file part and, on success, passes the upload result to uploadSuccess.
     */
    public void uploadFile(MultipartBody.Part body, final BaseActivity activity) {
        HomeNet.getHomeApi().uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view callback runs on error, so after the default handling the
                        // activity's progress indicator is hidden and a failure toast is shown.
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("发送文件失败");

                    }
                });
    }

    /**
     * Deletes a comment by its id. Like likeTopic, on success it only asks the view to refresh
     * through notifyDetail.
     */
    public void deleteComment(Activity activity, int id) {
        HomeNet.getHomeApi().deleteTopicComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.notifyDetail();
                    }
                });

    }
}
