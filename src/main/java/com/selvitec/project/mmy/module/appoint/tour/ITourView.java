/*
 * Callbacks through which the presenter hands back the full city list, the hot list and search
 * results.
 */
package com.selvitec.project.mmy.module.appoint.tour;

import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.module.home.locati.LocationBean;

interface ITourView {
    void showAllCity(LocationBean response);

    void showHotCity(ListBean response);

    void showSearchResult(LocationBean response);
}
