/*
 * Drives the post detail screen. Each public method sends one request through HomeNet.getHomeApi()
 * and runs it on the RxJava io scheduler, so the network call stays off the main thread. It
 * observes on the Android main thread, so onSuccess may update widgets. Where a callback exists,
 * it takes the body from BasisBean.getResponse() and passes it to the matching IDynamicDetailView
 * method. The only state is two page counters: the comment list and the likes list each set theirs
 * to 1 on the first-page call and raise it by one on each load-more call. Like, comment and delete
 * requests leave both counters alone.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DynamicDetailPresenter {

    /**
     * Page counter for the comment list. Loading its first page resets it to 1.
     */
    private int page;

    /**
     * Page counter for the likes list. Loading its first page resets it to 1.
     */
    private int likesPage;

    /**
     * Receives every result. It is set once in the constructor and only called from onSuccess,
     * which runs on the main thread.
     */
    private IDynamicDetailView mView;

    public DynamicDetailPresenter(IDynamicDetailView view) {
        mView = view;
    }

    /**
     * 动态详情
     */

    public void loadTrendDetail(int id, final Activity activity) {
        // Fetches one post by id through the one-argument dynamicEvaluate, a different overload
        // from the three-argument one used by evaluateComment. The DynamicDetailBean body goes to
        // showDynamicDetail.
        HomeNet.getHomeApi().dynamicEvaluate(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicDetailBean> response) {
                        mView.showDynamicDetail(response.getResponse());
                    }
                });
    }

    /**
     * 动态评论列表
     */
    public void loadTrendDetailComment(int id, final Activity activity) {
        // Every call starts over at page 1, 15 comments per page, and reports through
        // showDetailComment. Later pages come from loadMoreDetailComment and report through
        // moreDetailComment, so the view can tell a first page from an added one.
        page = 1;
        HomeNet.getHomeApi().getDynamicCommentList(id, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicCommentListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicCommentListBean> response) {
                        mView.showDetailComment(response.getResponse());
                    }
                });
    }

    /**
     * 动态评论列表（加载更多）
     */
    public void loadMoreDetailComment(int id, final Activity activity) {

        // Continues from the last value set by either comment method: after loadTrendDetailComment
        // sets 1, two calls here ask for pages 2 and 3. If this is called before any first-page
        // load, page starts from the int default 0 and the first request is for page 1.
        page++;
        HomeNet.getHomeApi().getDynamicCommentList(id, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicCommentListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicCommentListBean> response) {
                        mView.moreDetailComment(response.getResponse());
                    }
                });
    }

    /**
     * 动态详情页点赞列表
     */
    public void getDynamicLikes(int id, final Activity activity) {
        // Uses likesPage rather than page, so paging through likes never moves the comment page.
        // Page 1 of 15 likers goes to getDynamicLikes on the view.
        likesPage = 1;
        HomeNet.getHomeApi().getDynamicLikes(id, likesPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicLikesBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicLikesBean> response) {
                        mView.getDynamicLikes(response.getResponse());
                    }

                });
    }

    /**
     * 动态详情页点赞列表加载更多
     */
    public void loadMoreDynamicLikes(int id, final Activity activity) {
        // Advances the likes counter, which is kept apart from the comment list counter.
        likesPage++;
        HomeNet.getHomeApi().getDynamicLikes(id, likesPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicLikesBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<DynamicLikesBean> response) {
                        // Later pages of likers go to loadMoreDynamicLikes, a separate callback
                        // from the first page's getDynamicLikes.
                        mView.loadMoreDynamicLikes(response.getResponse());
                    }

                });
    }

    /**
     * 动态评论
     */
    public void evaluateComment(final Activity activity, int id, String content, int replyCommentId) {

        // replyCommentId names the comment being answered. The result goes to mView.evaluateResult,
        // and only when the request succeeds.
        HomeNet.getHomeApi().dynamicEvaluate(content, id, replyCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<EvaluateResultBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<EvaluateResultBean> response) {
                        // The EvaluateResultBean body is passed on as is. No counter changes, so
                        // the comment list keeps its current page after a new comment is posted.
                        mView.evaluateResult(response.getResponse());
                    }
                });
    }

    /**
     * 点赞动态
     */
    public void likeDynamic(final Activity activity, int id) {
        HomeNet.getHomeApi().dynamicLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // Only the fact of success reaches the view: successLike takes no
                        // argument, and the BooleanBean in the reply is not read.
                        mView.successLike();
                    }
                });
    }

    /**
     * 取消点赞动态
     */
    public void dislikeDynamic(final Activity activity, int id) {
        HomeNet.getHomeApi().dynamicDisLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }
                });
    }

    /**
     * 删除动态
     */
    public void deleteDynamic(final Activity activity, int id) {
        HomeNet.getHomeApi().dynamicDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }
                });
    }

    /**
     * 评论删除
     */
    public void deleteComment(final Activity activity, int deleteCommentId) {
        // Takes the id of a comment, not of a post. The reply body goes to showDeleteResult.
        HomeNet.getHomeApi().dynamicCommentDelete(deleteCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showDeleteResult(response.getResponse());
                    }
                });
    }

}
