/*
 * Callbacks through which InshopPresenter delivers first and further pages, plus an apply result.
 */
package com.selvitec.project.mmy.module.home.shop;

import com.selvitec.project.mmy.base.BooleanBean;

interface IShopAppointView {

    void showAppoint(AppointListBean response);

    void showMoreAppoint(AppointListBean response);

    void showApplyResult(BooleanBean response);
}
