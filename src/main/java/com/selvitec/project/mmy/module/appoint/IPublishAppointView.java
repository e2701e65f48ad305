/*
 * Callbacks through which a view receives two boolean server responses.
 */
package com.selvitec.project.mmy.module.appoint;

import com.selvitec.project.mmy.base.BooleanBean;

interface IPublishAppointView {
    void showExistNext(BooleanBean response);
    void showNext(BooleanBean response);
}
