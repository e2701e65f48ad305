/*
 * Callbacks BindUserPresenter uses to return results: save replies, uploaded files, a modifyMember
 * failure, the area list, and a converted location.
 */
package com.selvitec.project.mmy.module.login;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

public interface IBindUserView {
    void showNext(BooleanBean basisBean);

    void uploadSuccess(UpLoadFileBean response);

    void showError();

    void showAreaList(AreaListBean response);
    void showLocation(LocationTencentBean response);
}
