/*
 * Plain data holder with public fields for status codes and messages, paging counters, a related
 * id and name, and a list of ResultBean rows; it has no behavior of its own.
 */
package com.selvitec.project.mmy.module.chat;

import java.util.List;

public class AppointmentMsgBean {

    public int code;
    public String message;
    public String errorMessage;
    public int errorCode;
    public int totalCount;
    public int page;
    public int pageSize;
    public int relatedId;
    public String relatedName;
    public List<ResultBean> result;


    /**
     * One row of the result list; appointmentState is a raw int and isMyAppointment a flag, and
     * neither is checked or interpreted here.
     */
    public static class ResultBean {

        public int id;
        public String memberId;
        public String nickname;
        public String avatar;
        public String appointmentText;
        public String appointmentTypeName;
        public int appointmentState;
        public boolean isMyAppointment;
        public String createTime;
        public int appointmentAttendId;
    }
}
