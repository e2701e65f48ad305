/*
 * Callbacks that LikePresenter uses to hand each response payload to the screen, one method per
 * request.
 */
package com.selvitec.project.mmy.module.home.like;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ConfigBean;
import com.selvitec.project.mmy.bean.GreetMemberBean;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;

/**
 * 功能: 喜欢接口
 */

public interface ILikeView {

    void showSelectionList(HomeSelectionBean selectionBean);

    /**
     * showNext receives the first page of the member list and showMore each later page.
     */
    void showNext(LikeBean likeBean);

    void showMore(LikeBean likeBean);

    void showLikeResult(BooleanBean booleanBean);

    void showBasicConfig(ConfigBean configBean);

    void showBanner(AppointmentBannerBean appointmentBannerBean);

    /**
     * Receives the result of the chat-card request.
     */
    void getChatCard(BooleanBean booleanBean);

    void showGreetMembers(GreetMemberBean greetMemberBean);

    void showNewesDynamic(NewDynamicBean dynamicBean);

    void showNoticeSetting(NoticeSetBean setBean);
}
