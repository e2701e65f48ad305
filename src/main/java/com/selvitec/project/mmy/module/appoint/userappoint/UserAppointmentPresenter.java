/*
 * Runs the three network requests of the appointment screen and reports the results to the view
 * interface. Requests run on the IO scheduler and results arrive on the main thread, so the view
 * callbacks can touch widgets. page is the only shared state: the first load resets it to 1 and
 * each load-more increases it, with 15 entries per page. Errors are left to ProgressSubscriber,
 * and no view method is called for them.
 */
package com.selvitec.project.mmy.module.appoint.userappoint;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserAppointmentPresenter {


    private int page;
    private IUserAppointmentView mView;

    public UserAppointmentPresenter(IUserAppointmentView view) {
        this.mView = view;
    }

    public void loadUserAppointment(BaseActivity activity, int memberId, boolean isJustCanDate) {
        // Resetting first means a reload after scrolling starts again from page 1. For example,
        // after pages 1 to 3 a reload asks for page 1, and the next load-more asks for page 2.
        page = 1;
        HomeNet.getHomeApi().getUserAppointList(memberId, isJustCanDate, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UserAppointListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UserAppointListBean> response) {
                        // The view gets the unwrapped page from the BasisBean envelope.
                        mView.showUserAppointment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void moreUserAppointment(BaseActivity activity, int memberId, boolean isJustCanDate) {
        // The page goes up before the request and goes back down if the request fails, so the next
        // scroll asks for the same page again.
        page += 1;
        HomeNet.getHomeApi().getUserAppointList(memberId, isJustCanDate, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UserAppointListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UserAppointListBean> response) {
                        mView.moreUserAppointment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is rolled back and the rest is left to ProgressSubscriber; the
                        // view is not called back, so load-more stays in its loading state.
                        page -= 1;
                        super.onError(e);
                    }
                });
    }


    public void deleteAppoint(BaseActivity activity, int id) {
        // Leaves page untouched; the view removes the row using the position it saved itself.
        HomeNet.getHomeApi().deleteAppointment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // The result's isResult flag decides, in the view, whether the row is
                        // removed or the message is shown.
                        mView.deleteAppointment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
