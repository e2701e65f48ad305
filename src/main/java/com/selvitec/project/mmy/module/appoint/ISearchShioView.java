/*
 * Callbacks delivering shop search results, one replacing the list, one adding more.
 */
package com.selvitec.project.mmy.module.appoint;

interface ISearchShioView  {
    void showShopList(SearchShopBean response);

    void moreShopList(SearchShopBean response);
}
