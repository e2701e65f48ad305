/*
 * Receives the first coupon page and each further page for display.
 */
package com.selvitec.project.mmy.module.home.mine;

interface ICouponView {
    void showCouponList(CouponListBean response);

    void moreCouponList(CouponListBean response);
}
