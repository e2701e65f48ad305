/*
 * Callbacks for a user center screen: member info, two separate upload results (general and
 * avatar) and a modify result as BooleanBean.
 */
package com.selvitec.project.mmy.iview;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

public interface UserCenterView  {

    void showNext(MemberInfoBean.ResultBean resultBean);

    void uploadSuccess(UpLoadFileBean upLoadFileBean);

    void showModifyResult(BooleanBean booleanBean);

    void uploadAvatarSuccess(UpLoadFileBean upLoadFileBean);

}
