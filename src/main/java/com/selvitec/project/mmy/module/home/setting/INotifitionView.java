/*
 * Empty view contract that SetNotifitionActivity implements and NotifitionPresenter stores.
 */
package com.selvitec.project.mmy.module.home.setting;

interface INotifitionView {

}
