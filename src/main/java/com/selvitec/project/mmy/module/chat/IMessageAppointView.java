/*
 * Package-private, so only types in the chat package can implement or call it.
 */
package com.selvitec.project.mmy.module.chat;

/**
 * View of MessageAppointmentPresenter: the first page and the following pages of date messages.
 */
interface IMessageAppointView {

    void showMsgList(AppointmentMsgBean response);

    void moreMsgList(AppointmentMsgBean response);
}
