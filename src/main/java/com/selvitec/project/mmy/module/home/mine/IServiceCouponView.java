/*
 * Receives the first and later pages of shareable service coupons from ServiceCouponPresenter.
 */
package com.selvitec.project.mmy.module.home.mine;

interface IServiceCouponView {
    void showCouponList(ShareCouponBean response);

    void moreCouponList(ShareCouponBean response);
}
