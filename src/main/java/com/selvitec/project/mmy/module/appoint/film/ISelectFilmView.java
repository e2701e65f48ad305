/*
 * Callbacks receiving a first page and further pages of film results.
 */
package com.selvitec.project.mmy.module.appoint.film;

interface ISelectFilmView {
    void showAppointmentFilm(AppointmentFilmBean bean);

    void moreAppointmentFilm(AppointmentFilmBean moreBean);

}
