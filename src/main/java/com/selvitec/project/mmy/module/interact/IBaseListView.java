/*
 * Callbacks that UserWatchPresenter delivers on the main thread: a first page, a following page
 * and a like result.
 */
package com.selvitec.project.mmy.module.interact;

import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BooleanBean;

public interface IBaseListView {

    void showResultList(BaseListResult response);

    void moreOrderList(BaseListResult response);

    void likeResult(BooleanBean response);

}
