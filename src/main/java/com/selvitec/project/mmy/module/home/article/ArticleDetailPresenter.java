/*
 * Fetches article details and comments and sends likes, comments and deletions through HomeNet's
 * API. Each request runs on the IO scheduler and delivers its result on the Android main thread.
 * Detail, comment, post and delete responses are unwrapped from BasisBean and passed to
 * IArticleDetailView, while like requests ignore their results. The page field ties the comment
 * calls together: getArticleComment restarts at page 1 and moreArticleComment moves forward from
 * there, 15 comments per page.
 */
package com.selvitec.project.mmy.module.home.article;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ArticleDetailPresenter {
    /**
     * Set once at construction and called only from main-thread callbacks, so its methods can
     * touch widgets directly.
     */
    private IArticleDetailView mView;
    /**
     * Starts at 0, so calling moreArticleComment before getArticleComment requests page 1.
     */
    private int page;

    public ArticleDetailPresenter(IArticleDetailView mView) {
        this.mView = mView;
    }


    public void getArticleDetail(BaseActivity activity, int id) {
        HomeNet.getHomeApi().getArticleDetail(id)

                .subscribeOn(Schedulers.io())               //使事件发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //使结果显示在主线程
                .subscribe(new ProgressSubscriber<BasisBean<ArticleDetailModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ArticleDetailModel> response) {
                        mView.showArticleDetail(response.getResponse());
                    }

                });
    }

    public void getArticleComment(BaseActivity activity, int id) {
        // Reset before the request: refreshing after several more-loads, say at page 4, fetches
        // page 1, and the next more-load asks for page 2.
        page = 1;
        HomeNet.getHomeApi().getArticleComment(id, page, 15)

                .subscribeOn(Schedulers.io())               //使事件发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //使结果显示在主线程
                .subscribe(new ProgressSubscriber<BasisBean<DynamicCommentListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicCommentListBean> response) {
                        mView.showArticleComment(response.getResponse());
                    }

                });
    }

    public void moreArticleComment(BaseActivity activity, int id) {
        // Incremented before the request and rolled back if it fails, so a failed load asks for
        // the same page again on the next call.
        page++;
        HomeNet.getHomeApi().getArticleComment(id, page, 15)

                .subscribeOn(Schedulers.io())               //使事件发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //使结果显示在主线程
                .subscribe(new ProgressSubscriber<BasisBean<DynamicCommentListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicCommentListBean> response) {
                        // Follow-up pages go to a different view method than the first page, so
                        // the view can tell them apart.
                        mView.moreArticleComment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        // The rollback happens first, then ProgressSubscriber's own error handling
                        // still runs.
                        super.onError(e);
                    }
                });
    }

    //点赞文章
    public void likeArticle(BaseActivity activity, int userId, int articleId) {
        // The response is discarded, so the like state shown on screen is not changed here.
        HomeNet.getHomeApi().likeArticle(userId, articleId)
                .subscribeOn(Schedulers.io())               //使事件发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //使结果显示在主线程
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }

                });

    }

    //取消点赞
    public void likeArticle(BaseActivity activity, int userId, int articleId, boolean isLike) {
        // The isLike flag is forwarded to the API; as with the three-argument form, the result is
        // discarded.
        HomeNet.getHomeApi().likeArticle(userId, articleId, isLike)
                .subscribeOn(Schedulers.io())               //使事件发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //使结果显示在主线程
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }

                });

    }

    //评论文章
    public void evaluateTopic(Activity activity, int articleId, int replyCommentId, String content) {
        // Sends the text with the article id and replyCommentId; the ArticleCommentResultBean in
        // the response goes to showCommentResult.
        HomeNet.getHomeApi().evaluateArticle(articleId, replyCommentId, content)
                .subscribeOn(Schedulers.io())               //使事件发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //使结果显示在主线程
                .subscribe(new ProgressSubscriber<BasisBean<ArticleCommentResultBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ArticleCommentResultBean> response) {
                        mView.showCommentResult(response.getResponse());
                    }

                });

    }

    //删除评论
    public void deleteComment(Activity activity, int topicCommentId) {
        // The BooleanBean result goes to showDeleteResult; no adapter list is changed here.
        HomeNet.getHomeApi().deleteArticleComment(topicCommentId)
                .subscribeOn(Schedulers.io())               //使事件发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //使结果显示在主线程
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showDeleteResult(response.getResponse());
                    }

                });
    }
}
