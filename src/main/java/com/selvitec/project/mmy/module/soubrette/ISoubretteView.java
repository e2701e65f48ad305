/*
 * Callbacks a screen implements to receive product lists, help entries, order creation results and
 * member summaries from SoubrettePresenter.
 */
package com.selvitec.project.mmy.module.soubrette;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;

interface ISoubretteView {

    void showMatchProduct(MatchProductBean matchProductBean);

    void showMatchHelp(MatchHelpBean result);

    void showCreateResult(BooleanBean result);

    void showMemberEasy(MemberEasyBean result);
}
