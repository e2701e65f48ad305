/*
 * Fetches the married list 15 items per page through the home API on the io scheduler and delivers
 * results to the IMarriedView on the main thread. getMarriedList resets page to 1 and
 * moreMarriedList advances it. The view reads the counter back through getPage to tell an empty
 * first page from a later one.
 */
package com.selvitec.project.mmy.module.married;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MarriedPresenter {
    private IMarriedView mView;

    /**
     * Exposed so the view can tell whether an empty response belongs to the first page.
     */
    public int getPage() {
        return page;
    }

    private int page;

    public MarriedPresenter(IMarriedView mView) {
        this.mView = mView;
    }

    /**
     * Only this first-page request reports a failure to the view, and it does so after the
     * subscriber's own error handling.
     */
    public void getMarriedList(Activity activity) {
        page = 1;
        HomeNet.getHomeApi()
                .getMarriedList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MarriedListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MarriedListModel> response) {
                        mView.showMarriedList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called after super.onError, so the subscriber's own handling runs first
                        // and the view then switches to its empty status.
                        mView.onError();
                    }
                });
    }

    public void moreMarriedList(Activity activity) {
        // Incremented before the request and decremented again if it fails. A failure is not
        // passed to the view, so the adapter stays in its loading-more state.
        page++;
        HomeNet.getHomeApi()
                .getMarriedList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MarriedListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MarriedListModel> response) {
                        mView.moreMarriedList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        page--;
                    }
                });
    }
}
