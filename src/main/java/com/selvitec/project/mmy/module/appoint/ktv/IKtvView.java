/*
 * Callback contract the KTV list screen implements to receive the first page and each following
 * page.
 */
package com.selvitec.project.mmy.module.appoint.ktv;

import com.selvitec.project.mmy.module.appoint.yd.AppointmentSportBean;

interface IKtvView {

    void showAppointmentKtv(AppointmentSportBean response);

    void moreAppointmentKtv(AppointmentSportBean response);
}
