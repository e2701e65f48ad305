/*
 * Fetches message-unlock status, unreceived-gift info and a refreshed chat token, each run on the
 * io scheduler and delivered to IMessageView on the main thread. All three use ProgressNoCode
 * built with false. Only the unlock request reports failure to the view, through showError after
 * the base error handling.
 */
package com.selvitec.project.mmy.module.home;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.module.chat.GiftUnreceivedBean;
import com.selvitec.project.mmy.module.home.msg.TimTokenBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class MessagePresenter {

    /**
     * Receives every result; it is set once in the constructor.
     */
    private IMessageView mView;

    public MessagePresenter(IMessageView view) {
        mView = view;
    }

    /*
     * 消息解锁状态
     */
    public void getMessageUnlockInfo(Activity activity) {
        // Only the inner response is passed on, as a MsgUnlockBean.
        HomeNet.getHomeApi().getMessageUnlockInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<MsgUnlockBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MsgUnlockBean> response) {
                        mView.showMsgUnlock(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then showError tells the view that the
                        // unlock request failed.
                        super.onError(e);

                        mView.showError();
                    }
                });

    }

    /*
     * 查询是否有未领取的赠送礼物信息
     */
    public void getUnreceivedGiftInfo(BaseActivity activity) {
        HomeNet.getHomeApi().getUnreceivedGiftInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<GiftUnreceivedBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<GiftUnreceivedBean> response) {
                        mView.showGiftUnreceivedResult(response.getResponse());
                    }


                    @Override
                    public void onError(Throwable e) {
                        // This override only defers to the base, so a failed gift query never
                        // reaches the view.
                        super.onError(e);
                    }
                });
    }

    public void ReTimToken(BaseActivity activity) {
        // The refreshed token goes to showTimToken; failures stay with the base handling.
        HomeNet.getHomeApi().ReTimToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<TimTokenBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<TimTokenBean> response) {
                        mView.showTimToken(response.getResponse());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
