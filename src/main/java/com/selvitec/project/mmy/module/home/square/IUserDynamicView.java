/*
 * Callbacks for a member's content: activity, topic and dynamic lists each have show and more
 * variants, plus a notice after deletion.
 */
package com.selvitec.project.mmy.module.home.square;

import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;

public interface IUserDynamicView {

    void showActivityList(ActivityListBean bean);

    void moreActivityList(ActivityListBean bean);

    void showTopicList(TopicListBean bean);

    void moreTopicList(TopicListBean bean);

    void showDynamicList(MemberDynamicBean bean);

    void moreDynamicList(MemberDynamicBean bean);

    void deleteDynamic();
}
