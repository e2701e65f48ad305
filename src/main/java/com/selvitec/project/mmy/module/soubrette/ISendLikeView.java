/*
 * Screen callbacks for like lists and user lists, each with one method for a first page and one
 * for appending more, plus a send result.
 */
package com.selvitec.project.mmy.module.soubrette;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.data.DataListBean;

interface ISendLikeView {
    void showLikeList(DataListBean response);

    void showUserList(DataListBean result);

    void moreUserList(DataListBean result);

    void moreLikeList(DataListBean result);

    void showSendResult(BooleanBean booleanBean);
}
