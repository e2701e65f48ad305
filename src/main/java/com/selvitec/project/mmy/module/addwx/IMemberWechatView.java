/*
 * Callbacks delivering a first page or a further page of add-WeChat records.
 */
package com.selvitec.project.mmy.module.addwx;

/**
 * 功能描述：加微信列表
 *
 */

public interface IMemberWechatView {
    void showApplyList(AddWechatBean response);

    void moreApplyList(AddWechatBean response);
}
