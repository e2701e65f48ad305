/*
 * Loads appointment messages from the home API, fifteen per page, running each request on the io
 * scheduler and delivering the result on the main thread to the IMessageAppointView. Both calls
 * share the page counter: getAppointmentMsgList restarts at page 1 and hands the result to
 * showMsgList. moreAppointmentMsgList asks for the next page and hands it to moreMsgList.
 */
package com.selvitec.project.mmy.module.chat;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 约会消息Presenter
 */
class MessageAppointmentPresenter {

    private IMessageAppointView mView;
    /**
     * Last requested page number; each first load resets it to 1.
     */
    private int page;

    public MessageAppointmentPresenter(IMessageAppointView view) {
        this.mView = view;
    }

    public void getAppointmentMsgList(BaseActivity mActivity) {
        // A fresh load always starts at page 1, so the next more-call asks for page 2.
        page = 1;
        HomeNet.getHomeApi().getAppointmentMsg(page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<AppointmentMsgBean>>
                        (mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentMsgBean> response) {
                        mView.showMsgList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A first-load failure is only passed to the base handler, and page stays
                        // at 1.
                        super.onError(e);
                    }
                });
    }

    public void moreAppointmentMsgList(BaseActivity mActivity){
        // The page number is increased before the request and is rolled back if the request
        // fails, so a failed load asks for the same page again on the next call.
        page++;
        HomeNet.getHomeApi().getAppointmentMsg(page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<AppointmentMsgBean>>
                        (mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentMsgBean> response) {
                        mView.moreMsgList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });
    }
}
