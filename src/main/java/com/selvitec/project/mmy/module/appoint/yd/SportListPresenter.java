/*
 * Loads venue pages of 15 through the home API on an IO thread and gives each response to the view
 * on the main thread. Both requests share the page field: a new search resets it to 1, and each
 * load-more raises it before asking. The view reads it through getPage to tell an empty first page
 * from an empty later one.
 */
package com.selvitec.project.mmy.module.appoint.yd;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SportListPresenter {

    private ISportListView mView;
    /**
     * Starts at 0 and is 1 after any search; load-more from there asks for pages 2, 3 and so on.
     */
    private int page;

    public SportListPresenter(ISportListView view) {
        mView = view;
    }

    public int getPage() {
        return page;
    }

    public void getAppointmentSport(BaseActivity activity, String search, String typename, String cityname, String longitude, String latitude) {
        // Reset before the request, so each new search text starts from the first page.
        page = 1;
        HomeNet.getHomeApi()
                .getAppointmentSport(page,15,search,typename,cityname,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentSportBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentSportBean> response) {
                        mView.showAppointmentSport(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void moreAppointmentSport(BaseActivity activity, String search, String typename, String cityname, String longitude, String latitude) {
        // Increased before the request and rolled back when it fails, so a failed page is
        // asked for again next time.
        page++;
        // Records the page this request asked for, so the rollback runs only while nothing has
        // changed page since. Example: page 3 fails while page is still 3, so page drops to 2 and
        // the next load-more asks for 3 again; if a search has reset page to 1 in the meantime,
        // the failed request leaves it alone.
        final int requestPage = page;
        HomeNet.getHomeApi()
                .getAppointmentSport(page,15,search,typename,cityname,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentSportBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentSportBean> response) {
                        mView.moreAppointmentSport(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls the page back for a retry; the list's load-more state is left
                        // unchanged.
                        if (page == requestPage) {
                            page--;
                        }
                        super.onError(e);
                    }
                });
    }
}
