/*
 * Callbacks for a room report screen: a BooleanBean result, an uploaded-file result and a ListBean
 * result.
 */
package com.selvitec.project.mmy.iview;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

public interface IReportRoomView {

    void showResult(BooleanBean booleanBean);

    void uploadSuccess(UpLoadFileBean upLoadFileBean);

    void showReportResult(ListBean listBean);

}
