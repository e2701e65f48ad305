/*
 * Loads a paged cinema list and a film's details from the home API, running each request on the io
 * scheduler and delivering the result on the Android main thread to the IMovieTheaterView given at
 * construction. The shared page counter ties the two list calls together: getAppointmentCinema
 * resets it to 1 and moreAppointmentCinema advances it for the next page of 15, so a first load
 * should come before any load-more. The view gets a callback only on success; errors go to
 * ProgressSubscriber's own handling.
 */
package com.selvitec.project.mmy.module.appoint.film;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class MovieTheaterPresenter {

    private IMovieTheaterView mView;
    /**
     * Last cinema page requested: 0 until the first load, 1 after getAppointmentCinema, then one
     * higher for each load-more that has not failed.
     */
    private int page;

    public MovieTheaterPresenter(IMovieTheaterView view) {
        this.mView = view;
    }

    public int getPage() {
        return page;
    }

    //获取放映厅
    public void getAppointmentCinema(BaseActivity activity, String search, String cityName, String longitude, String latitude) {
        // A new search always restarts at page 1 and drops any load-more progress.
        page = 1;

        HomeNet.getHomeApi().getAppointmentCinema(page, 15, search, cityName, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CinemaBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<CinemaBean> response) {
                        mView.showAppointmentCinema(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //影片详情
    public void getFilmDetail(BaseActivity activity, int id) {
        HomeNet.getHomeApi().getFilmDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<FilmDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<FilmDetailBean> response) {
                        mView.showFilmDetail(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    //加载更多放映厅
    public void moreAppointmentCinema(BaseActivity activity, String search, String cityName, String longitude, String latitude) {
        // The counter goes up before the request is sent. If the request fails, it is moved back
        // so the next call asks for the same page again.
        page++;
        // Captured so the error handler can tell whether a later call has moved the counter since
        // this request was sent.
        final int requestedPage = page;
        HomeNet.getHomeApi().getAppointmentCinema(page, 15, search, cityName, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<CinemaBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<CinemaBean> response) {
                        mView.moreAppointmentCinema(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Roll back only if nothing has moved the counter meanwhile, e.g. page 2
                        // fails after a new search reset page to 1, so the check (1 != 2) leaves
                        // page at 1 instead of dropping it to 0.
                        if (page == requestedPage) {
                            page--;
                        }
                        super.onError(e);
                    }
                });

    }
}
