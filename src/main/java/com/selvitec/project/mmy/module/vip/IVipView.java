/*
 * Screen callbacks for a product list, a BooleanBean outcome through showCreate, and member
 * details.
 */
package com.selvitec.project.mmy.module.vip;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;

import java.util.List;

/**
 * vip开通
 */

public interface IVipView {
    void showNext(List<VipProductListBean.ResultBean> result);

    void showCreate(BooleanBean response);

    void showMemberEasy(MemberEasyBean response);
}
