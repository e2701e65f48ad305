package com.selvitec.project.mmy.module.burse;

import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;

/**
 * Callbacks that GiveGiftPresenter calls on the main thread with the gift list, the send result
 * and the member's coin data. GiveGiftActivity implements them.
 */
public interface IGiveGiftView {

    void showGiftList(GiftListBean response);

    void showSendGiftResult(GiftPresentBean response);

    void showMemberEasy(MemberEasyBean response);
}
