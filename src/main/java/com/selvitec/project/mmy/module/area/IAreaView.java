/*
 * Callback a screen implements to receive the loaded area list.
 */
package com.selvitec.project.mmy.module.area;

import com.selvitec.project.mmy.module.login.AreaListBean;

public interface IAreaView {

    void showAreaList(AreaListBean areaListBean);
}
