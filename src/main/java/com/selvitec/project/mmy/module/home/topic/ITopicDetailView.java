/*
 * Callbacks through which the topic detail presenter delivers topic data, comment pages, comment
 * results, upload results and refresh requests.
 */
package com.selvitec.project.mmy.module.home.topic;

import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

interface ITopicDetailView {

    void showTopicDetail(TopicDetailBean bean);

    void showTopicComment(TopicCommentBean bean);

    void moreTopicComment(TopicCommentBean bean);

    void showCommentResult(TopicCommentResultBean bean);

    void uploadSuccess(UpLoadFileBean bean);

    void notifyDetail();
}
