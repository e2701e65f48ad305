/*
 * Holds the parsed detail of one activity. result carries its name, photo, time, cost, contact
 * number, content blocks, place and coordinates, sign-up counts and flags, plus a nested share
 * card. Every value is read through a getter except shareInfo, which is a public field, as are all
 * fields of ShareInfoBean. Anything the data leaves out keeps Java's default of null, zero or
 * false.
 */
package com.selvitec.project.mmy.module.home.activi;

import com.selvitec.project.mmy.module.home.topic.TopicDetailBean;

import java.util.List;

/**
 * Detail of an offline activity with its content blocks and share card.
 */
public class ActiviDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String activityName;
        private String activityPhoto;
        private String activityTime;
        private double activityCost;
        private String activityMobile;
        /**
         * Reuses the content block type nested in TopicDetailBean, so changing that class changes
         * what this list holds.
         */
        private List<TopicDetailBean.ResultBean.ContentBean> activityContent;
        private String provinceName;
        private String cityName;
        private String placeName;
        private String placeAddress;
        /**
         * Both coordinates read 0.0 when absent, which looks the same as a real point at zero
         * latitude and zero longitude.
         */
        private double longitude;
        private double latitude;
        /**
         * This class never compares the limit with applyNumber; both are returned as-is and read 0
         * when absent.
         */
        private int registrationLimit;
        private int applyNumber;
        /**
         * Seconds.
         */
        private long registrationDeadlineTimeStamp;
        /**
         * May read "999+", so it stays text.
         */
        private String visitNumber;
        private String enrollNotice;
        private boolean isApply;
        private boolean isApplyEnd;
        /**
         * Public with no getter and read directly; it is null when the data has no share card.
         */
        public ShareInfoBean shareInfo;

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPhoto() {
            return activityPhoto;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public double getActivityCost() {
            return activityCost;
        }

        public String getActivityMobile() {
            return activityMobile;
        }

        public List<TopicDetailBean.ResultBean.ContentBean> getActivityContent() {
            return activityContent;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getPlaceName() {
            return placeName;
        }

        public String getPlaceAddress() {
            return placeAddress;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getRegistrationLimit() {
            return registrationLimit;
        }

        public int getApplyNumber() {
            return applyNumber;
        }

        /**
         * The value is in seconds, so multiply by 1000L before comparing it with millisecond
         * clocks; for example, 90 becomes 90000.
         */
        public long getRegistrationDeadlineTimeStamp() {
            return registrationDeadlineTimeStamp;
        }

        public String getVisitNumber() {
            return visitNumber;
        }

        public String getEnrollNotice() {
            return enrollNotice;
        }

        public boolean isApply() {
            return isApply;
        }

        public boolean isApplyEnd() {
            return isApplyEnd;
        }

        public static class ShareInfoBean {

            public String title;
            public String description;
            public String thumb;
            public String path;
            public String originalId;
        }
    }
}
