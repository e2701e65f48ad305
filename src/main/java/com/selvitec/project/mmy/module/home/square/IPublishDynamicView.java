/*
 * Callbacks for the publish flow. NearbyDynamicActivity uses the address and search pairs,
 * replacing its list on show calls and appending on more calls, and leaves the rest empty.
 */
package com.selvitec.project.mmy.module.home.square;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.topic.TopicCommentResultBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

public interface IPublishDynamicView {

    void showError();

    void showAddress(NearbyDynamicBean bean);

    void moreAddress(NearbyDynamicBean bean);

    void showSearResult(NearbyDynamicBean bean);

    void moreSearResult(NearbyDynamicBean bean);

    void showCommentResult(TopicCommentResultBean bean);

    void uploadSuccess(UpLoadFileBean bean);

    void showNext(BooleanBean bean);
}
