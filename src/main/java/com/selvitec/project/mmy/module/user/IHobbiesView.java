/*
 * Callbacks through which HobbiesPresenter delivers each unwrapped response on the main thread;
 * HobbiesListActivity implements them.
 */
package com.selvitec.project.mmy.module.user;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.login.OccListBean;

interface IHobbiesView  {
    void showHobbiesList(HobbiesListBean response);

    void showModifyResult(BooleanBean response);

    void loadOccList(OccListBean response);

}
