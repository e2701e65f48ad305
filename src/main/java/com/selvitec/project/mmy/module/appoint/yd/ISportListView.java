/*
 * Callbacks for the venue list: one for a fresh first page, one for each further page added by
 * load-more.
 */
package com.selvitec.project.mmy.module.appoint.yd;

interface ISportListView {
    void showAppointmentSport(AppointmentSportBean response);

    void moreAppointmentSport(AppointmentSportBean response);
}
