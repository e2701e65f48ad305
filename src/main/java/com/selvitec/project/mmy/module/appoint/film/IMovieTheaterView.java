/*
 * Callbacks through which cinema pages and film detail reach MovieTheaterActivity.
 */
package com.selvitec.project.mmy.module.appoint.film;

interface IMovieTheaterView {
    void showAppointmentCinema(CinemaBean cinemaBean);

    void moreAppointmentCinema(CinemaBean cinemaBean);

    void showFilmDetail(FilmDetailBean detailBean);
}
