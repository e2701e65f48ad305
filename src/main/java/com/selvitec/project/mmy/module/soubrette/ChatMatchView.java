/*
 * Callbacks through which ChatMatchPresenter hands data to the screen. showMessage(TIMMessage) can
 * receive null as a refresh signal, and showMessageName and showRelatedInfo receive null on
 * failure.
 */
package com.selvitec.project.mmy.module.soubrette;

import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public interface ChatMatchView {

    void showMessage(TIMMessage message);

    void clearAllMessage();

    void showMessage(List<TIMMessage> timMessages);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void showMessageName(List<TIMUserProfile> result);

    void showRelatedInfo(MsgRelInfoBean response);

    void showMemberEasy(MemberEasyBean response);

    void showSendResult();
}
