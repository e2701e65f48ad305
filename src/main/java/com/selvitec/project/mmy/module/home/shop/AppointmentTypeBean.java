/*
 * Holds a response envelope with a status code, two messages, a related id and name, and a list of
 * entries that each carry an icon, id, name and pid.
 */
package com.selvitec.project.mmy.module.home.shop;

import java.io.Serializable;
import java.util.List;

public class AppointmentTypeBean implements Serializable {
    public int code;
    public String errorMessage;
    public String message;
    public String relatedId;
    public String relatedName;
    public List<ResultBean> result;

    public static class ResultBean implements Serializable {
        public String icon;
        public int id;
        public String name;
        public int pid;
    }
}
