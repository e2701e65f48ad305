/*
 * Loads outdoor places from HomeNet in pages of 15 and passes them to an IOutDoorsView. getOutdoor
 * resets the shared page counter to 1 and reports through showOutdoor. moreOutdoor advances the
 * counter and reports through the view's moreOutdoor. Requests run on the io scheduler, results
 * come back on the Android main thread, and ProgressSubscriber handles errors.
 */
package com.selvitec.project.mmy.module.appoint.outdoor;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OutDoorsPresenter {
    private IOutDoorsView mView;
    /**
     * Holds 0 until getOutdoor runs, so a moreOutdoor call before then would request page 1.
     */
    private int page;

    public OutDoorsPresenter(IOutDoorsView view) {
        this.mView = view;
    }

    public int getPage() {
        return page;
    }

    public void getOutdoor(BaseActivity activity, String search, String typename, String longitude,
                           String latitude, String typeName) {
        // Set before the request, so the next moreOutdoor asks for page 2 even if this request
        // fails.
        page = 1;
        HomeNet.getHomeApi().getAppointmentOutdoor(page, 15, search, typename, longitude, latitude, typeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<OutdoorBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<OutdoorBean> response) {
                        mView.showOutdoor(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void moreOutdoor(BaseActivity activity, String search, String typename, String longitude,
                            String latitude, String typeName) {
        // page is raised before the request and lowered again on failure, so a failed load asks
        // for that page next time.
        page++;
        // Keeps the page this call asked for, so the error handler can tell whether the counter
        // has moved since.
        final int requested = page;
        HomeNet.getHomeApi().getAppointmentOutdoor(page, 15, search, typename, longitude, latitude, typeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<OutdoorBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<OutdoorBean> response) {
                        mView.moreOutdoor(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: a failed page 3 that is still current sets page back to 2; if
                        // getOutdoor has reset page to 1 in the meantime, page is left alone.
                        if (page == requested) {
                            page--;
                        }
                        super.onError(e);
                    }
                });
    }

}
