/*
 * Callbacks an authentication screen implements to receive upload, commit, error and Zmxy
 * responses; HouseAuthActivity acts only on upload and commit.
 */
package com.selvitec.project.mmy.module.auth;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.StringBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

public interface IAuthView {
    void showError();

    void showNext(BooleanBean response);

    void uploadSuccess(UpLoadFileBean response);

    void showZmxyUrl(StringBean response);

    void showZmxyResult(BooleanBean response);
}
