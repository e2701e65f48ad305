/*
 * Callbacks that LocationActivity implements to receive the full city list, one city's counties
 * and city search matches.
 */
package com.selvitec.project.mmy.module.home.locati;

interface ILocationView {

    void showAllCity(LocationBean response);

    void showCityCounty(CountyByCityBean response);

    void showSearchResult(LocationBean response);
}
