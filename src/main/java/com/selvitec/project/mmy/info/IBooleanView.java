/*
 * Callbacks a screen implements to get a save result, an uploaded-file result and an area list;
 * SavePresenter calls them on the main thread.
 */
package com.selvitec.project.mmy.info;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

public interface IBooleanView {

    void showNext(BooleanBean booleanBean);

    void uploadSuccess(UpLoadFileBean upLoadFileBean);

    void showAreaList(AreaListBean areaListBean);
}
