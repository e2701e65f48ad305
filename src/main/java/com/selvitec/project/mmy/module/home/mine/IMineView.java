/*
 * Callbacks MinePresenter uses to hand each finished request's payload to the screen: member
 * summary, WeChat bind result, member info, uploaded file, avatar change and watch list.
 */
package com.selvitec.project.mmy.module.home.mine;

import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

public interface IMineView {
    void showMemberEasy(MemberEasyBean bean);

    void showBindResult(BooleanBean bean);

    void showNext(MemberInfoBean bean);

    void uploadSuccess(UpLoadFileBean photoUrl);

    void showModifyResult(BooleanBean bean);

    void showWatchList(BaseListResult bean);
}
