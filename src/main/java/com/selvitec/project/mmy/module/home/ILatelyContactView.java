package com.selvitec.project.mmy.module.home;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.data.DataListBean;

/**
 * Callbacks through which LatelyContactPresenter hands results to the screen: the recent-contact
 * list, the first and later pages of a member search, and a share outcome.
 */
interface ILatelyContactView {
    void showMemberList(DataListBean response);

    void showUserList(DataListBean response);

    void moreUserList(DataListBean response);

    void showShareResult(BasisBean<BooleanBean> response);
}
