/*
 * Callbacks for the shop detail screen: shop details, first and further pages of appointments, and
 * the results of a delete and a coupon action.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.shop.AppointListBean;
import com.selvitec.project.mmy.module.home.shop.ShopDetailBean;

interface IStoreDetailView {
    void showShopDetail(ShopDetailBean response);

    void showAppoint(AppointListBean response);

    void showMoreAppoint(AppointListBean response);

    void showDeleteResult(BooleanBean response);

    void showCouponResult(BooleanBean response);
}
