/*
 * Callbacks that HelpPresenter makes on the main thread when saving feedback or uploading an image
 * succeeds.
 */
package com.selvitec.project.mmy.module.setting;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

interface IHelpView {

    void showNext(BooleanBean response);

    void uploadSuccess(UpLoadFileBean response);
}
