/*
 * Loads one member's posts, topics and activities, and the general topic and activity lists, page
 * by page, and sends unlike, delete and like requests for posts. Each list has a first-page method
 * that sets its counter to 1 and reports to a show callback. Each also has a load-more method that
 * raises the counter before the request, lowers it again in onError, and reports to a more
 * callback. All three member lists parse into MemberDynamicBean and report through showDynamicList
 * and moreDynamicList, so the callback alone does not say which list a result came from. Requests
 * run on the io scheduler and report on the main thread.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DynamicUserPresenter {

    /**
     * Shared by the member post list and the general topic list. A first-page load of either
     * resets it, and a load-more of either moves it for both.
     */
    private int page;
    /**
     * Counter for the member activity list.
     */
    private int activiPage;
    /**
     * Counter for the member topic list, kept apart from page.
     */
    private int topicPage;
    /**
     * Counter for the general activity list, separate from activiPage, which pages one member's
     * activities.
     */
    private int pageActivity;
    private IUserDynamicView mView;

    public DynamicUserPresenter(IUserDynamicView view) {
        mView = view;
    }

    /**
     * 某个用户动态
     */
    public void loadUserDynamicList(final Activity activity, int MemberId) {
        // Member posts for MemberId, page 1, 15 per page.
        page = 1;
        HomeNet.getHomeApi().getMemberDynamic(MemberId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberDynamicBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberDynamicBean> response) {
                        mView.showDynamicList(response.getResponse());
                    }
                });
    }

    /**
     * 某个用户动态加载更多
     */
    public void moreUserDynamicList(final Activity activity, int MemberId) {
        // Example: after loadUserDynamicList, page is 1, so this asks for page 2. If that fails,
        // onError sets page back to 1 and the next call asks for page 2 again.
        page++;
        HomeNet.getHomeApi().getMemberDynamic(MemberId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberDynamicBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberDynamicBean> response) {
                        mView.moreDynamicList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        // The error still reaches ProgressSubscriber's own handling after the
                        // rollback.
                        super.onError(e);
                    }
                });
    }

    /**
     * 某个用户话题
     */
    public void loadUserTopicList(final Activity activity, int MemberId) {
        topicPage = 1;
        // Member topics come back as MemberDynamicBean and go to the same showDynamicList as
        // member posts, but keep their own counter, topicPage.
        HomeNet.getHomeApi().getMemberTopic(MemberId, topicPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberDynamicBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberDynamicBean> response) {
                        mView.showDynamicList(response.getResponse());
                    }
                });
    }

    /**
     * 某个用户话题加载更多
     */
    public void moreUserTopicList(final Activity activity, int MemberId) {
        // Raises topicPage only; onError below puts it back, so 3 becomes 2 again after a failed
        // request for page 3.
        topicPage++;
        HomeNet.getHomeApi().getMemberTopic(MemberId, topicPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberDynamicBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberDynamicBean> response) {
                        mView.moreDynamicList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        topicPage--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 某个用户活动
     */
    public void loadUserActiviList(final Activity activity, int MemberId) {
        activiPage = 1;
        // Member activities use getMemberActivitys with activiPage and also report through
        // showDynamicList.
        HomeNet.getHomeApi().getMemberActivitys(MemberId, activiPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberDynamicBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberDynamicBean> response) {
                        mView.showDynamicList(response.getResponse());
                    }
                });
    }

    /**
     * 某个用户活动加载更多
     */
    public void moreUserActiviList(final Activity activity, int MemberId) {
        // Same raise-then-rollback as the other load-more methods, on activiPage.
        activiPage++;
        HomeNet.getHomeApi().getMemberActivitys(MemberId, activiPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberDynamicBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberDynamicBean> response) {
                        mView.moreDynamicList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        activiPage--;
                        super.onError(e);
                    }
                });
    }


    /**
     * 话题列表
     */
    public void loadTopicList(final Activity activity) {
        // Resets the page counter that the member post list also uses, so a moreUserDynamicList
        // after this would ask for page 2.
        page = 1;
        HomeNet.getHomeApi().getTopicList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicListBean> response) {
                        // Topic pages are TopicListBean and have their own callbacks,
                        // showTopicList and moreTopicList.
                        mView.showTopicList(response.getResponse());
                    }
                });
    }

    /**
     * 话题列表加载更多
     */
    public void moreTopicList(final Activity activity) {
        page++;
        HomeNet.getHomeApi().getTopicList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicListBean> response) {
                        mView.moreTopicList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 活动列表
     */
    public void loadActivityList(final Activity activity) {
        pageActivity = 1;
        // General activities, 15 per page, counted by pageActivity and parsed as ActivityListBean.
        HomeNet.getHomeApi().getActivityList(pageActivity, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ActivityListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ActivityListBean> response) {
                        mView.showActivityList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is undone here: pageActivity was set to 1, not raised, so the
                        // error is only passed on.
                        super.onError(e);

                    }

                });
    }

    /**
     * 活动列表加载更多
     */
    public void moreActivityList(final Activity activity) {
        pageActivity++;
        HomeNet.getHomeApi().getActivityList(pageActivity, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ActivityListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ActivityListBean> response) {
                        mView.moreActivityList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: pageActivity 2 is raised to 3. If page 3 fails, it drops back
                        // to 2 and the next call asks for page 3 again.
                        pageActivity--;
                        super.onError(e);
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
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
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
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // Of the three post requests here, only delete tells the view of success,
                        // through deleteDynamic() with no data from the reply.
                        mView.deleteDynamic();
                    }
                });
    }

    /**
     * 点赞动态
     */
    public void likeDynamic(final Activity activity, int id) {
        // Takes the post id. The reply is not read and no page counter changes.
        HomeNet.getHomeApi().dynamicLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }
                });
    }

}
