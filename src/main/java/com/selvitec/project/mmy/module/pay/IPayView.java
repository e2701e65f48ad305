/*
 * Callbacks through which PayPresenter hands coupon, bill, WeChat and Alipay payment replies to a
 * screen.
 */
package com.selvitec.project.mmy.module.pay;

import com.selvitec.project.mmy.base.BooleanBean;

interface IPayView {
    void showCouponDetail(CouponAvailBean response);

    void showCreateResult(BooleanBean response);

    void showWxResult(PayWxBean response);

    void showAliResult(PayAliBean response);
}
