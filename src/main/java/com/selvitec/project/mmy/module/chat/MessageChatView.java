/*
 * Callbacks through which the chat presenter hands loaded messages, sender profiles, read and
 * revoke signals, and server replies to the chat screen.
 */
package com.selvitec.project.mmy.module.chat;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public interface MessageChatView {
    /**
     * Receives a whole page of history, while the single-message overload receives one new message
     * or null.
     */
    void showMessage(List<TIMMessage> message);

    void showMessage(TIMMessage message);

    void clearAllMessage();

    void showReadSuccess();

    void showMessageName(List<TIMUserProfile> timUserProfile);

    void showRevokeMessage();

    void getChatCard(BooleanBean data);

    void showReplyResult(BooleanBean data);

    void showUnprocessedt(UnprocessedBean data);

    void showDynamicOtherResult(NewDynamicBean data);

    void showGiftList(GiftListBean data);
}
