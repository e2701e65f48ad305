/*
 * Defines the callbacks that a home screen implements to receive each data set once it has loaded.
 * moreAppointmentSearch is kept apart from showAppointmentSearch, so a load-more page can be
 * handled differently from a first page.
 */
package com.selvitec.project.mmy.module.home.mian;

import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;

public interface IMianView {
    //banner图数据
    void showAppointmentBanner(AppointmentBannerBean appointmentBannerBean);
    //约会类型数据
    void showAppointmentType(AppointmentTypeBean appointmentTypeBean);
    //商户数据
    void showAllShop(AllShopBean allShopBean);
    //进行中的活动数据
    void showAllUnfinishedActivitys(AllUnFinishedActivityBean allUnFinishedActivityBean);
    //精选推荐数据
    void showAppointmentSearch(AppointmentSearchBean appointmentSearchBean);
    //加载更多
    void moreAppointmentSearch(AppointmentSearchBean appointmentSearchBean);
    //城市数据
    void showLocation(LocationTencentBean locationTencentBean);
}
