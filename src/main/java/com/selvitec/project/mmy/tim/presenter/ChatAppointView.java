/*
 * Callbacks the chat logic uses to hand results to the chat screen: received and sent messages,
 * drafts, gifts, the chat card, revocation, related info, read status and sender profiles.
 */
package com.selvitec.project.mmy.tim.presenter;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;

/**
 * C2C聊天界面回调
 */
public interface ChatAppointView {
    /**
     * 收到新消息
     * @param msg
     */
    void showMessage(TIMMessage msg);

    /**
     * Batch form of showMessage for several messages at once.
     */
    void showMessage(List<TIMMessage> msgs);

    /**
     * 发送消息返回
     * @param message 消息体
     */
    void onSendMessageSuccess(TIMMessage message);

    /**
     * Failure counterpart of onSendMessageSuccess, giving the error code and text along with the
     * message that was not sent.
     */
    void onSendMessageFail(int code, String errmsg, TIMMessage message);

    /**
     * 显示草稿
     */
    void showDraft(TIMMessageDraft draft);
    /**
     * 清除消息
     */
    void clearAllMessage();

    void showToast(String text);

    void getChatCard(BooleanBean booleanBean);

    void showGiftList(GiftListBean giftListBean);

    void showUseResult(BooleanBean booleanBean);

    void showSendGiftResult(GiftPresentBean giftPresentBean);

    void showRevokeMessage();

    void showRelatedInfo(MsgRelInfoBean msgRelInfoBean);

    void showReadSuccess();

    void showMessageName(List<TIMUserProfile> timUserProfiles);
}
