/*
 * Callbacks a chat room screen implements. Messages arrive either as a TIMMessage batch or one at
 * a time. Other callbacks cover a user dialog, clearing messages, a gift list and a BooleanBean
 * result for breakOffmicro. Room details come in two forms, and the entrance result stays wrapped
 * in BasisBean so its code and message are still readable. The rest cover a reply list, hiding the
 * bottom area and a toast.
 */
package com.selvitec.project.mmy.iview;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.bean.RoomDetailBean;
import com.selvitec.project.mmy.bean.RoomUserDialogBean;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface ChatRoomView {

    void showMessage(List<TIMMessage> list);

    void showMessage(TIMMessage timMessage);

    void showUserDialog(RoomUserDialogBean bean);

    void clearAllMessage();

    void showGiftList(GiftListBean item);

    void breakOffmicro(BooleanBean booleanBean);

    void showRoomDetailList(RoomDetailBean roomDetailBean);

    void showRoomDetail(RoomDetailBean roomDetailBean);

    void showEntranceResult(BasisBean<BooleanBean> basisBean);

    void showReplyList(ListBean listBean);

    void hideBottom();

    void showToast(String msg);
}
