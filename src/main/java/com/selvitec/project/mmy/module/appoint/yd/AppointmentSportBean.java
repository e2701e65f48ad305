/*
 * Holds one page of venue search results with paging and error fields; SportListActivity reads
 * result and totalCount, and SportAdapter shows each ResultBean's name, address and distance.
 */
package com.selvitec.project.mmy.module.appoint.yd;

import java.util.List;

public class AppointmentSportBean {

    public int errorCode;
    public String relatedName;
    public int code;
    public String message;
    public int totalCount;
    public int pageSize;
    public int relatedId;
    public int page;
    public String errorMessage;
    public List<ResultBean> result;

    public static class ResultBean {

        public String placeAddress;
        public String uid;
        public String placeName;
        public double latitude;
        public String distance;
        public int id;
        public double longitude;
    }
}
