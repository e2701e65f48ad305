/*
 * Callbacks for a user-info view. It receives the member's ResultBean, BooleanBean results for
 * showCare, dumpCare, like and report, and two MemberDynamicBean lists through showDynamicList and
 * moreDynamicList. It also receives a GiftPresentBean after a gift is sent, and addWxResult
 * carries no data.
 */
package com.selvitec.project.mmy.module.user;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.module.home.square.MemberDynamicBean;

public interface IUserInfoView {

    void showNext(MemberInfoBean.ResultBean response);

    void showCare(BooleanBean response);

    void dumpCare(BooleanBean response);


    void showDynamicList(MemberDynamicBean response);

    void moreDynamicList(MemberDynamicBean response);

    void showSendGiftResult(GiftPresentBean response);

    void showLikeResult(BooleanBean response);

    void showReportResult(BooleanBean response);

    void addWxResult();
}
