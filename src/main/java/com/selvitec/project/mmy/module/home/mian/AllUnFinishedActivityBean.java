/*
 * Response shape for a paged list of events: paging totals and status fields around ResultBean
 * rows with name, time, place, city, photo, link, costs and sign-up state.
 */
package com.selvitec.project.mmy.module.home.mian;

import java.util.List;

public class AllUnFinishedActivityBean {

    public int errorCode;
    public String errorMessage;
    public int totalCount;
    public int page;
    public int pageSize;
    public int relatedId;
    public String relatedName;
    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String activityName;
        public String activityTime;
        public int cityId;
        public String cityName;
        public String enrollNotice;
        public String placeAddress;
        public String placeName;
        public int provinceId;
        public String provinceName;
        public int visitNumber;
        public String activityPhoto;
        public String activityLink;
        /**
         * Costs and applyNumber are strings here, while AppointmentSearchBean declares fields of
         * the same names as double and int.
         */
        public String activityCostForFemale;
        public String activityCostForMale;
        public boolean isApplyEnd;
        public String applyNumber;
    }
}
