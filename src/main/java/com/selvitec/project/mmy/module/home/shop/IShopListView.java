/*
 * Callbacks FragmentShop implements: one replaces the shop list, the other appends a page.
 */
package com.selvitec.project.mmy.module.home.shop;

interface IShopListView {

    void showShopList(ShopListBean response);

    void moreShopList(ShopListBean response);
}
