/*
 * The callbacks the appointment detail presenter uses to deliver its results.
 */
package com.selvitec.project.mmy.module.appoint;

import com.selvitec.project.mmy.base.BooleanBean;

public interface IAppointmentDetailView {

    void showResult(AppointmentDetailBean response);

    void showApplyResult(BooleanBean response);
}
