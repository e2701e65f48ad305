/*
 * Holds one page of activities: result is the page's entries and totalCount is the overall count
 * across all pages. Each ResultBean carries an id, a photo, an optional link, its province and
 * city names and a visit count, all read through getters.
 */
package com.selvitec.project.mmy.module.home.activi;

import java.util.List;

/**
 * Paged list of offline activities.
 */
public class ActivityListBean {

    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        private int id;
        private String activityPhoto;
        /**
         * When set, the activity opens as a web page instead of the detail screen.
         */
        private String activityLink;
        private String provinceName;
        private String cityName;
        /**
         * Kept as a String, not a number, and it is the only field with a setter, so the count an
         * entry holds can be replaced in place while the other values stay as loaded.
         */
        private String visitNumber;

        public int getId() {
            return id;
        }

        public String getActivityPhoto() {
            return activityPhoto;
        }

        public String getActivityLink() {
            return activityLink;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getVisitNumber() {
            return visitNumber;
        }

        public void setVisitNumber(String visitNumber) {
            this.visitNumber = visitNumber;
        }
    }
}
