/*
 * Callbacks through which a payment presenter hands coin products, order and payment-id creation
 * results, and WeChat or Alipay payment data to its screen; showConvertResult carries no data.
 */
package com.selvitec.project.mmy.module.burse;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.pay.PayAliBean;
import com.selvitec.project.mmy.module.pay.PayWxBean;

public interface IBurseView {
    void showCoinList(CoinProductListBean.ResultBean response);

    void showCreateResult(BooleanBean response);

    void showCreatePayIdResult(BooleanBean response);

    void showWxResult(PayWxBean payoutBean);

    void showAliResult(PayAliBean payoutBean);

    void showConvertResult();
}
