package com.selvitec.project.mmy.module.burse;

import com.selvitec.project.mmy.base.BooleanBean;

/**
 * Callbacks for the take-out screen: products, records, applying and binding.
 */
interface ITakeOutView {
    void showCoinList(CoinProductListBean.ResultBean response);

    void showConvertResult();

    void moreRecordList(CoinRecordBean response);

    void showRecordList(CoinRecordBean response);

    void showError();

    void moreError();

    void applyResult(BooleanBean response);

    void showBindResult(BooleanBean response);
}
