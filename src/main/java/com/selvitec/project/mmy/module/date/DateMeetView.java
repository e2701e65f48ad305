/*
 * Callbacks through which the presenter delivers the gift list and the request result.
 */
package com.selvitec.project.mmy.module.date;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.chat.GiftListBean;

public interface DateMeetView extends DateView {
    void showGiftList(GiftListBean response);

    void showResult(BooleanBean response);
}
