/*
 * Lets the type-selection presenter hand a fetched list of appointment types to its screen.
 */
package com.selvitec.project.mmy.module.appoint.yd;

import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;

interface ISelectYundongView {
    void showAppointmentType(AppointmentTypeBean response);
}
