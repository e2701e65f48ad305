/*
 * Screen callbacks for delivering recommended members and the result of publishing an appointment.
 */
package com.selvitec.project.mmy.module.date;

import com.selvitec.project.mmy.base.BooleanBean;

public interface ImmediateDateView extends DateView{
    void showRecommendResult(RecommendMemBean response);

    void showPublishResult(BooleanBean response);
}
