/*
 * Sends the six notification switch values to the server through the home API. The request runs on
 * an IO thread and its result is delivered on the main thread.
 */
package com.selvitec.project.mmy.module.home.setting;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class NotifitionPresenter {
  private INotifitionView mView;

  public NotifitionPresenter(INotifitionView mView) {
    this.mView = mView;
  }

  /**
   * Argument order must match modifyNoticeSetting: chat, interact, system, square, voice, shake.
   * SetNotifitionActivity passes its cached switch values in exactly this order.
   */
  public void save(final Activity activity, boolean chat, boolean interact, boolean system,
      boolean square, boolean voice, boolean shake) {
    HomeNet.getHomeApi()
        .modifyNoticeSetting(chat, interact, system, square, voice, shake)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
          @Override
          public void onSuccess(BasisBean<BooleanBean> response) {

          }

          @Override
          public void onError(Throwable e) {
            // Errors fall through to ProgressSubscriber's own handling.
            super.onError(e);
          }
        });
  }
}
