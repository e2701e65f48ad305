/*
 * Callbacks that both list fragments here implement: a fresh list, an appended page and a boolean
 * result of a request.
 */
package com.selvitec.project.mmy.module.interact;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.data.DataListBean;

public interface IFeelView {

    void showLikeList(DataListBean response);

    void moreLikeList(DataListBean response);

    void likeResult(BooleanBean response);

}
