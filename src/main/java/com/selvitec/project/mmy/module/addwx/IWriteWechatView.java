/*
 * Callbacks reporting the outcome of a reply, a WeChat ID change and an add.
 */
package com.selvitec.project.mmy.module.addwx;

import com.selvitec.project.mmy.base.BooleanBean;

interface IWriteWechatView {

    void showReplyResult(BooleanBean response);

    void modifyResult();

    void addWxResult();
}
