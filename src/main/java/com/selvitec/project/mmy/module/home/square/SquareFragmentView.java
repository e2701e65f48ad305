/*
 * Callbacks that SquareFragmentPresenter calls on the main thread with each request's payload;
 * showCase and cancelCase get the follow and unfollow results.
 */
package com.selvitec.project.mmy.module.home.square;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;

public interface SquareFragmentView {
    void getEmotional(NiceEmotionBean response);
    void showCase(BooleanBean deleteSuccess);
    void cancelCase(BooleanBean deleteSuccess);

    //头部简易用户信息
    void showMemberEasy(MemberEasyBean easyBean);
}
