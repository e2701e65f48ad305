/*
 * Receives loaded tag lists and save results from LinkeTypePresenter.
 */
package com.selvitec.project.mmy.module.login.bind;

import com.selvitec.project.mmy.base.BooleanBean;

public interface ILikeTypeView {

    void showNext(TagListBean response);

    void showResult(BooleanBean response);
}
