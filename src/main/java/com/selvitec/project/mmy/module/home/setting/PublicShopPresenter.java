/*
 * Sends the requested arrival-shop visibility to the server on an IO thread. It passes the
 * unwrapped BooleanBean to the view on the main thread. The view, not the presenter, decides what
 * a true or false result means.
 */
package com.selvitec.project.mmy.module.home.setting;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class PublicShopPresenter {
  private PublicShopView mView;

  public PublicShopPresenter(PublicShopView view) {
    this.mView = view;
  }

  public void setArriveShop(final Activity activity, boolean isOpen) {
    HomeNet.getHomeApi()
        .setArriveShop(isOpen)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
          @Override
          public void onSuccess(BasisBean<BooleanBean> response) {
            // getResponse unwraps the BasisBean envelope; showNext then checks isResult on it.
            mView.showNext(response.getResponse());
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }
}
