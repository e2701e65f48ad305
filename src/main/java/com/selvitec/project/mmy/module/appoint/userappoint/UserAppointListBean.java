/*
 * Plain data holder for one page of a member's appointments as returned by the server, with paging
 * counters, status fields and the list of entries. The screen reads result and totalCount to
 * choose between the empty state, appending rows and ending load-more. The adapter reads the
 * display fields of each entry.
 */
package com.selvitec.project.mmy.module.appoint.userappoint;

import java.util.List;

public class UserAppointListBean {

    public int code;
    public int page;
    public int pageSize;
    public int relatedId;
    public String relatedName;
    /**
     * Compared with the number of rows shown after the first page to stop further page requests
     * once every entry is loaded.
     */
    public int totalCount;
    public int errorCode;
    public String errorMessage;
    public String message;
    /**
     * May be null or empty; the screen treats both cases as no data.
     */
    public List<ResultBean> result;

    public static class ResultBean {

        public int age;
        public String appointmentDate;
        public String appointmentDateTime;
        public String appointmentTime;
        public String appointmentTitle;
        public int appointmentType;
        public String appointmentTypeIcon;
        public String appointmentTypeName;
        public String appointmentWords;
        public String avatar;
        public String distance;
        public String filmCover;
        public int gender;
        public String genderAndShuttle;
        public int genderLimit;
        public String giftAndPay;
        public int id;
        public boolean isBuyMatchmakerService;
        public boolean isEducationAuth;
        public boolean isGift;
        public boolean isMatchmaker;
        public boolean isOfficial;
        public boolean isPrivate;
        public boolean isRealnameAuth;
        public boolean isVip;
        /**
         * Compared as a string with the logged-in user's id to decide whether the entry belongs to
         * that user.
         */
        public int memberId;
        public String nickname;
        public String payAndShuttle;
        public int payMethod;
        public String payMethodDescription;
        public int privateMemberId;
        public String shopAddress;
        public int shopId;
        public String shopName;
        public int shuttleMethod;
        public String shuttleMethodDescription;
        public int vipLevel;
        public String appointmentStateDescription;
        public int appointmentState;
        public AppointmentContentBean appointmentContent;

        public static class AppointmentContentBean {

            public String address;
            public int id;
            public String name;
            public double navigateLatitude;
            public double navigateLongitude;

        }
    }
}
