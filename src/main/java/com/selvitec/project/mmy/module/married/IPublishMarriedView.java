/*
 * View callbacks for a file-upload result, an error signal, and a BooleanBean passed through
 * showNext.
 */
package com.selvitec.project.mmy.module.married;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

interface IPublishMarriedView {
    void uploadSuccess(UpLoadFileBean upLoadFileBean);

    void showError();

    void showNext(BooleanBean booleanBean);
}
