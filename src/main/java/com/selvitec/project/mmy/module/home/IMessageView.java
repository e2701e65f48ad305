package com.selvitec.project.mmy.module.home;

import com.selvitec.project.mmy.module.chat.GiftUnreceivedBean;
import com.selvitec.project.mmy.module.home.msg.TimTokenBean;

/**
 * Callbacks through which MessagePresenter delivers message-unlock status, unreceived-gift info
 * and a chat token, plus showError when the unlock request fails.
 */
public interface IMessageView {
    void showMsgUnlock(MsgUnlockBean response);

    void showGiftUnreceivedResult(GiftUnreceivedBean response);

    void showTimToken(TimTokenBean response);

    void showError();
}
