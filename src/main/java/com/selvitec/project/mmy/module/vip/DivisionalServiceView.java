/*
 * Callbacks the presenter uses to hand the screen the product list, the purchase outcome and
 * refreshed member details.
 */
package com.selvitec.project.mmy.module.vip;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;

import java.util.List;

/**
 * vip开通
 */

public interface DivisionalServiceView {
    void showNext(List<VipProductListBean.ResultBean> result);

    void showBuyResult(BooleanBean response);

    void showMemberEasy(MemberEasyBean response);
}
