/*
 * Callbacks that deliver shop detail data and the boolean results of apply and coupon requests.
 */
package com.selvitec.project.mmy.module.home.shop;

import com.selvitec.project.mmy.base.BooleanBean;

public interface IShopDetailView {

    void showShopDetail(ShopDetailBean response);

    void showApplyResult(BooleanBean response);

    void showCouponResult(BooleanBean response);
}
