/*
 * Callbacks through which the private appointment screen receives the gift list and send result.
 */
package com.selvitec.project.mmy.module.appoint;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.chat.GiftListBean;

public interface IPrivateAppointView {
    void showGiftList(GiftListBean response);

    void showMeetResult(BooleanBean response);
}
