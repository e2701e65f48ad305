/*
 * Loads one video's detail, its list of past videos and its comments from the home API. It also
 * sends like, unlike, comment and delete requests, and hands loaded results to the view. Every
 * request subscribes on the io scheduler and delivers on the Android main thread through a
 * ProgressSubscriber built with false. Two counters page the two lists at 15 items each: the get
 * methods set their counter to 1 and the more methods advance it. A more call therefore continues
 * from page 2 only after the matching get call has run.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class VideoDetailPresenter {

    /**
     * Receives every loaded result; the like, unlike and delete calls never call it, so the screen
     * learns nothing from them.
     */
    private IVideoDetailView mView;
    /**
     * Page of past videos last asked for: set to 1 by getPastVideoList, raised by
     * morePastVideoList and lowered again if that request fails.
     */
    private int page;
    /**
     * Comment page counter, kept by getVideoComment and moreVideoComment in the same way as page.
     */
    private int commentPage;

    public VideoDetailPresenter(IVideoDetailView view) {
        mView = view;
    }

    /**
     * 获取视频详情
     */
    public void getVideoDetail(Activity activity, int id) {
        // onError is not overridden here, so a failed detail load gets only ProgressSubscriber's
        // own handling and the view is not told.
        HomeNet.getHomeApi().getVideoDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VideoDetailModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<VideoDetailModel> response) {
                        mView.showVideoDetail(response.getResponse());
                    }
                });
    }

    /**
     * 过往视频列表
     */
    public void getPastVideoList(Activity activity, int type, int id) {
        // A fresh list always restarts at page 1, dropping whatever page morePastVideoList had
        // reached.
        page = 1;
        HomeNet.getHomeApi().getPastVideoList(type, id, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VideoListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<VideoListModel> response) {
                        mView.showPastVideoList(response.getResponse());
                    }
                });
    }

    /**
     * 更多过往视频
     */
    public void morePastVideoList(Activity activity, int type, int id) {
        // The counter advances before the request is sent and is rolled back if the request
        // fails, so a failed load asks for the same page again on the next call.
        page++;
        // Example: after two successful more calls page is 3; the next call asks for page 4, and
        // if it fails page returns to 3, so the call after asks for 4 again.
        HomeNet.getHomeApi().getPastVideoList(type, id, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VideoListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<VideoListModel> response) {
                        mView.morePastVideoList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment so page again names the last page that loaded.
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 评论列表
     */
    public void getVideoComment(Activity activity, int id) {
        // Restarting at 1 means a reload shows the first 15 comments again.
        commentPage = 1;
        HomeNet.getHomeApi().getVideoComment(id, commentPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicCommentListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicCommentListBean> response) {
                        mView.showCommentResult(response.getResponse());
                    }
                });
    }

    /**
     * 更多评论列表
     */
    public void moreVideoComment(Activity activity, int id) {
        // The counter advances before the request and is rolled back on failure, the same as
        // morePastVideoList.
        commentPage++;
        HomeNet.getHomeApi().getVideoComment(id, commentPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicCommentListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicCommentListBean> response) {
                        mView.moreCommentResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: commentPage 2 becomes 3 for the request and drops back to 2 on
                        // failure.
                        commentPage--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 点赞视频
     */
    public void likeVideo(BaseActivity activity, int videoId, int id) {
        // The server's answer is ignored, so any like count or state on screen has to be changed
        // by the caller.
        HomeNet.getHomeApi().likeVideo(videoId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }
                });
    }

    /**
     * 取消点赞视频
     */
    public void cancelLikeVideo(BaseActivity activity, int videoId, int id, boolean cancel) {
        // Calls the three-argument likeVideo overload, passing cancel through as given; the answer
        // is ignored, as in likeVideo.
        HomeNet.getHomeApi().likeVideo(videoId, id, cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }
                });
    }

    /**
     * 评论
     */
    public void evaluateVideo(BaseActivity activity, int videoId, int replyId, String content) {
        // replyId is passed through as given, and the view receives the unwrapped result of the
        // posted comment.
        HomeNet.getHomeApi().evaluateVideo(videoId, replyId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VideoCommentResultBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<VideoCommentResultBean> response) {
                        mView.showCommentEvaluate(response.getResponse());
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteComment(BaseActivity activity, int id) {
        // Nothing reaches the view on success, so removing the comment from a shown list is left
        // to the caller.
        HomeNet.getHomeApi().deleteVideoComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }
                });
    }

}
