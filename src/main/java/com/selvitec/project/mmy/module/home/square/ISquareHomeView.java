/*
 * Callbacks for the square home screen, each handing over one loaded result. They cover the
 * banner, the article, topic, video and recommendation lists, a care status passed as a plain
 * boolean, and emotion course data: the course, its details, chapters and classes. They also cover
 * a purchase outcome and a course video detail.
 */
package com.selvitec.project.mmy.module.home.square;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.CourseVideoDetailBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.bean.NiceEmotionChapterBean;
import com.selvitec.project.mmy.bean.NiceEmotionClassBean;
import com.selvitec.project.mmy.bean.NiceEmotionDetailsBean;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;

public interface ISquareHomeView {

    void showSquareBanner(AppointmentBannerBean bean);

    /**
     * Articles, videos and recommendations each have a show and a more callback, so the two kinds
     * of delivery reach separate methods.
     */
    void showArticleList(ArticleListModel model);

    void moreArticleList(ArticleListModel model);

    void showTopicList(TopicListBean bean);

    void showVideoList(VideoListModel model);

    void moreVideoList(VideoListModel model);

    void moreRecommendList(SquareCommendModel model);

    void showRecommendList(SquareCommendModel model);

    void showCare(boolean status);

    void showNiceEmotion(NiceEmotionBean bean);

    void getNiceEmotionDetails(NiceEmotionDetailsBean bean);

    void getNiceEmotionChapter(NiceEmotionChapterBean bean);

    void buyEmotionalCourse(BooleanBean bean);

    void  getNiceEmotionClass(NiceEmotionClassBean bean);

    void getCourseVideoDetail(CourseVideoDetailBean bean);

}
