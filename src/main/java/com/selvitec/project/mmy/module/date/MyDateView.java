/*
 * Callback a MyDataPresenter needs from a screen that sends appointments.
 */
package com.selvitec.project.mmy.module.date;

import com.selvitec.project.mmy.base.BooleanBean;

public interface MyDateView extends DateView {
    void showSendResult(BooleanBean response);
}
