/*
 * Callback that PublicShopPresenter uses to hand the server's BooleanBean to the screen.
 */
package com.selvitec.project.mmy.module.home.setting;

import com.selvitec.project.mmy.base.BooleanBean;

interface PublicShopView {
  void showNext(BooleanBean data);
}
