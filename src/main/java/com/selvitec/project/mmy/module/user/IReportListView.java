/*
 * Callbacks for a view that receives a BooleanBean result, a ListBean report result, and an
 * UpLoadFileBean once a file upload succeeds.
 */
package com.selvitec.project.mmy.module.user;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

public interface IReportListView {

    void showResult(BooleanBean response);

    void showReportResult(ListBean response);
    void uploadSuccess(UpLoadFileBean response);
}
