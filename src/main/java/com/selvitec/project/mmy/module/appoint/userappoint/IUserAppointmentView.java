/*
 * Callbacks through which the presenter hands the first page, further pages and delete results to
 * the screen.
 */
package com.selvitec.project.mmy.module.appoint.userappoint;

import com.selvitec.project.mmy.base.BooleanBean;

public interface IUserAppointmentView {

    void showUserAppointment(UserAppointListBean data);

    void moreUserAppointment(UserAppointListBean data);

    void deleteAppointment(BooleanBean data);
}
