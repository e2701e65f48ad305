package com.selvitec.project.mmy.module.burse;

/**
 * First page and later pages of the coin record list, and their failures.
 */
interface IRechargeRecordView {
    void showRecordList(CoinRecordBean response);

    void moreRecordList(CoinRecordBean response);

    void showError();

    void moreError();
}
