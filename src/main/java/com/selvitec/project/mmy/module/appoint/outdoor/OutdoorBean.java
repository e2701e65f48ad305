/*
 * Holds one page of outdoor places with paging counts; the activity reads result and totalCount.
 */
package com.selvitec.project.mmy.module.appoint.outdoor;

import java.util.List;

public class OutdoorBean {

    public int errorCode;
    public int page;
    public int totalCount;
    public int pageSize;
    public int code;
    public String errorMessage;
    public int relatedId;
    public String message;
    public String relatedName;
    public List<ResultBean> result;

    /**
     * One place: the activity shows its name and address and passes its coordinates and uid on.
     */
    public static class ResultBean {

        public String uid;
        public String distance;
        public double longitude;
        public String placeName;
        public double latitude;
        public String placeAddress;
        public int id;
    }
}
