package com.selvitec.project.mmy.module.appoint.film;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads films that can be booked, 15 per page, for ISelectFilmView.
 */
class SelectFilmPresenter {

    private ISelectFilmView mView;
    private int page;

    public SelectFilmPresenter(ISelectFilmView view) {
        this.mView = view;
    }

    public int getPage() {
        return page;
    }

    /**
     * 获取可预约的影片列表
     */
    public void getAppointmentFilm(BaseActivity activity) {
        // Reset to the first page, so a later load-more continues from page 2.
        page = 1;
        HomeNet.getHomeApi().getAppointmentFilm(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentFilmBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentFilmBean> response) {
                        mView.showAppointmentFilm(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * 加载更多可预约的影片列表
     */
    public void moreAppointmentFilm(BaseActivity activity) {
        // The counter is incremented before the request. A failed request rolls it back, so the
        // next load-more asks for the same page again.
        page++;

        HomeNet.getHomeApi().getAppointmentFilm(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentFilmBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentFilmBean> response) {
                        mView.moreAppointmentFilm(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors roll back the page counter and use the base handling. The view gets
                        // no callback, so the adapter's load-more state is not updated here.
                        page--;
                        super.onError(e);
                    }
                });
    }
}
