package com.selvitec.project.mmy.module.interact;

import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BooleanBean;

/**
 * Callbacks UserWatchPresenter and BlackListPresenter make on the main thread for the paged list,
 * its failures and like changes.
 */
public interface IBaseListView {

    void showResultList(BaseListResult response);

    void moreOrderList(BaseListResult response);

    void likeResult(BooleanBean response);

    void showError();

    void moreError();

}
