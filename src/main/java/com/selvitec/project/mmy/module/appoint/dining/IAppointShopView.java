/*
 * Callbacks the shop presenter uses to deliver the shop list and the city list.
 */
package com.selvitec.project.mmy.module.appoint.dining;

import com.selvitec.project.mmy.module.home.mian.AllShopBean;

interface IAppointShopView {
    void showAllShop(AllShopBean allShopBean);
    void shopCity(ShopCityBean shopCityBean);
}
