/*
 * Callbacks through which ActiviDetailPresenter hands each network result back to the screen on
 * the main thread.
 */
package com.selvitec.project.mmy.module.home.activi;

import com.selvitec.project.mmy.base.BooleanBean;

interface IActiviView {

    void showActivityDetail(ActiviDetailBean response);

    void showApplyResult(BooleanBean response);

    void showActiviResult(ActiviApplyResultBean response);

    void showMemberActivityCoupon(ActivityCouponBean response);
}
