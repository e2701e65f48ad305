/*
 * Loads the data for the square home screen from the home API and passes each unwrapped response
 * to the ISquareHomeView given to the constructor. Every request subscribes on the RxJava IO
 * scheduler and observes on the Android main thread, so view callbacks run on the UI thread. List
 * loading comes in pairs: a get method resets its page field to 1 and calls the view's show
 * method, and a more method advances the page and calls the view's more method. For
 * recommendations, videos and articles, the more method rolls the page back if the request fails.
 * The like, dislike and delete requests ignore their result, while the course purchase hands its
 * result to the view.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.CourseVideoDetailBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.bean.NiceEmotionChapterBean;
import com.selvitec.project.mmy.bean.NiceEmotionClassBean;
import com.selvitec.project.mmy.bean.NiceEmotionDetailsBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Suppresses unchecked-conversion warnings for the generic subscriber instances created throughout
 * the class.
 */
@SuppressWarnings("unchecked")
public class SquarePresenter {
    /**
     * One-based page cursor for the recommendation feed, set to 1 by getRecommendList and moved by
     * moreRecommendList.
     */
    private int pageRecommend;
    /**
     * Receives every loaded result; every success callback dereferences it without a check, so it
     * must be non-null.
     */
    private ISquareHomeView mView;
    /**
     * One-based page cursor for the video list; each video request asks for 15 items.
     */
    private int videopage;
    /**
     * One-based page cursor for the article list; each article request also asks for 15 items.
     */
    private int articlepage;
    private int emotionalpage;//情感列表分页


    public SquarePresenter(ISquareHomeView mView) {
        this.mView = mView;
    }


    /**
     * 广场 推荐
     */
    public void getRecommendList(Activity activity) {
        // Restarts at the first page so a refresh replaces the feed; a following moreRecommendList
        // then asks for page 2.
        pageRecommend = 1;
        HomeNet.getHomeApi().getRecommendList(pageRecommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<SquareCommendModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<SquareCommendModel> response) {
                        // getResponse unwraps the payload from the BasisBean envelope before the
                        // view receives it.
                        mView.showRecommendList(response.getResponse());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to the default handling, so a failed refresh leaves
                        // pageRecommend at 1 and the view is not called.
                        super.onError(e);
                    }
                });
    }

    /**
     * 广场 推荐
     */
    public void moreRecommendList(Activity activity) {
        // The cursor is advanced before the request and rolled back if it fails, so a failed load
        // asks for the same page again on the next "more" call.
        pageRecommend++;
        HomeNet.getHomeApi().getRecommendList(pageRecommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<SquareCommendModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<SquareCommendModel> response) {
                        mView.moreRecommendList(response.getResponse());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: with pageRecommend at 3, a more call asks for 4; if it fails,
                        // the cursor goes back to 3, so the next call asks for 4 again.
                        pageRecommend--;
                        super.onError(e);
                    }
                });
    }


    /**
     * 广场 获得顶部Banner 图
     */
    public void getBanner(Activity activity) {
        // The banner has no paging state and no onError override, so failures are left entirely to
        // ProgressSubscriber's default handling.
        HomeNet.getHomeApi().getSquareBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentBannerBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentBannerBean> response) {

                        mView.showSquareBanner(response.getResponse());
                    }

                });
    }

    //获得视频列表

    public void getVideoList(Activity activity) {
        videopage = 1;
        // Always sends a first argument of 0 and a page size of 15; only the page number changes
        // between calls.
        HomeNet.getHomeApi().getVideoList(0, videopage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VideoListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<VideoListModel> response) {
                        mView.showVideoList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void moreVideoList(Activity activity) {
        // Example: after getVideoList the cursor is 1, so the first more call requests page 2 with
        // the same 0 and 15 arguments.
        videopage++;
        HomeNet.getHomeApi().getVideoList(0, videopage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<VideoListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<VideoListModel> response) {
                        mView.moreVideoList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment so a retry asks for the page that failed instead of
                        // skipping it.
                        videopage--;
                        super.onError(e);
                    }
                });
    }


    public void getArticleList(Activity activity) {
        articlepage = 1;
        // Resets to page 1 with 15 articles per page, which matches the size used by
        // moreArticleList.
        HomeNet.getHomeApi().getArtivleList(articlepage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ArticleListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ArticleListModel> response) {
                        mView.showArticleList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void moreArticleList(Activity activity) {
        // Advanced before the request is sent; the onError below reverts it.
        articlepage++;

        HomeNet.getHomeApi().getArtivleList(articlepage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ArticleListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ArticleListModel> response) {
                        // Successful extra pages go to the view's more method rather than
                        // showArticleList, so the view can append instead of replacing.
                        mView.moreArticleList(response.getResponse());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: with articlepage at 2, a failing more call turns it into 3 and
                        // then back to 2.
                        articlepage--;
                        super.onError(e);
                    }
                });
    }


    //动态不喜欢
    public void dislikeDynamic(Activity activity, int momentId) {
        // The success callback is empty and there is no onError override, so the view is never
        // told whether the dislike took effect.
        HomeNet.getHomeApi().dynamicDisLike(momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }
                });
    }


    /**
     * 删除自己发布的动态
     */
    public void deleteDynamic(Activity activity, int momentId) {
        // Like the dislike request, the view is not notified here; any list update after a delete
        // has to happen outside this method.
        HomeNet.getHomeApi().dynamicDelete(momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }
                });
    }

    /**
     * 点赞动态
     */
    public void likeDynamic(Activity activity, int momentId) {
        // The response body is discarded; only ProgressSubscriber's default error handling reacts
        // to a failure.
        HomeNet.getHomeApi().dynamicLike(momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }
                });
    }

    /**
     * 赞文章
     */
    public void likeArticle(Activity activity, int articleId, int id) {
        // Two-id form of the article like; the overload below adds a cancel flag that is passed
        // through to the API.
        HomeNet.getHomeApi().likeArticle(articleId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }
                });

    }

    /**
     * 赞文章
     */
    public void likeArticle(Activity activity, int articleId, int id, boolean cancel) {
        // Sends the cancel flag unchanged to the API's three-argument likeArticle; the result is
        // ignored in the same way.
        HomeNet.getHomeApi().likeArticle(articleId, id, cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }
                });

    }

    /**
     * 点赞 视频
     */
    public void likeVideo(Activity activity, int videoId, int id) {
        // The result is discarded, the same as for the other like requests.
        HomeNet.getHomeApi().likeVideo(videoId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }

                });

    }

    public void disLikeVideo(Activity activity, int videoId, int id, boolean cancel) {
        // Uses the same likeVideo API call as likeVideo, adding the cancel flag; nothing is sent
        // to the view.
        HomeNet.getHomeApi().likeVideo(videoId, id, cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }
                });
    }

    public void getTopicList(Activity activity) {
        // Always requests with the fixed arguments 1 and 4 and keeps no paging state, so each call
        // reloads the same slice.
        HomeNet.getHomeApi().getSquareTopicList(1, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TopicListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<TopicListBean> response) {
                        mView.showTopicList(response.getResponse());
                    }


                });
    }

    public void getNiceEmotion(Activity activity) {
        // A single unpaged request whose payload goes straight to showNiceEmotion.
        HomeNet.getHomeApi().getNiceEmotion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NiceEmotionBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<NiceEmotionBean> response) {
                        mView.showNiceEmotion(response.getResponse());
                    }

                });
    }

    public void getNiceEmotionClass(Activity activity) {
        // Resets the emotion paging cursor; the class request itself takes no arguments.
        emotionalpage=1;
        HomeNet.getHomeApi().getNiceEmotionClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NiceEmotionClassBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<NiceEmotionClassBean> response) {
                        mView.getNiceEmotionClass(response.getResponse());
                    }

                });

    }

    public void moreEmotionClass(Activity activity) {
        emotionalpage++;
        // Sends the same argument-free request as getNiceEmotionClass and passes the result to the
        // same view method.
        HomeNet.getHomeApi().getNiceEmotionClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NiceEmotionClassBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<NiceEmotionClassBean> response) {
                        mView.getNiceEmotionClass(response.getResponse());
                    }

                });

    }

    public void getNiceEmotionDetails(Activity activity, int courseId, int videoId) {
        // Both ids are passed through unchanged, and the details go to the view as they are.
        HomeNet.getHomeApi().getNiceEmotionDetails(courseId, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NiceEmotionDetailsBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<NiceEmotionDetailsBean> response) {
                        mView.getNiceEmotionDetails(response.getResponse());
                    }

                });
    }

    public void getNiceEmotionChapter(Activity activity, int id) {
        // Fetches the chapter data for the given id; the result goes to getNiceEmotionChapter on
        // the view.
        HomeNet.getHomeApi().getNiceEmotionChapter(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NiceEmotionChapterBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<NiceEmotionChapterBean> response) {
                        mView.getNiceEmotionChapter(response.getResponse());
                    }

                });
    }

    public void getEmotionalCourseDetail(Activity activity, int id, int videoId) {
        // Despite the emotional-course name, this calls getCourseVideoDetail and reports to the
        // view's getCourseVideoDetail.
        HomeNet.getHomeApi().getCourseVideoDetail(id, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CourseVideoDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<CourseVideoDetailBean> response) {
                        mView.getCourseVideoDetail(response.getResponse());
                    }

                });
    }

    public void buyEmotionalCourse(Activity activity, int id) {
        // The only request here that subscribes with ProgressNoCode instead of ProgressSubscriber;
        // its BooleanBean result is forwarded to the view.
        HomeNet.getHomeApi().buyEmotionalCourse(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.buyEmotionalCourse(response.getResponse());
                    }

                });
    }
}
