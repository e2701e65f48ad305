/*
 * Response shape for a paged search of appointments: paging totals and status fields around
 * ResultBean rows, which combine the appointment's own details with fields for shops, films and
 * events.
 */
package com.selvitec.project.mmy.module.home.mian;

import java.util.List;

public class AppointmentSearchBean {

    public int code;
    public String message;
    public int errorCode;
    public String errorMessage;
    public int totalCount;
    public int page;
    public int pageSize;
    public int relatedId;
    public String relatedName;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String avatar;
        public int type;
        public int appointmentType;
        public String appointmentTypeName;
        public int gender;
        public int genderLimit;
        public int payMethod;
        public boolean isActivity;
        public int shopId;
        public String nickname;
        public int age;
        /**
         * Kept as a string, as in AllShopBean.
         */
        public String distance;
        public int memberId;
        public int appointmentState;
        public int provinceId;
        public String provinceName;
        public int cityId;
        public String cityName;
        public int shuttleMethod;
        /**
         * Date, time and combined date-time are all strings; nothing in this class parses them.
         */
        public String appointmentDate;
        public String appointmentTime;
        public String appointmentTitle;
        /**
         * Holds navigation latitude and longitude, an address and a name, plus a film name and
         * cover.
         */
        public AppointmentContentBean appointmentContent;
        public boolean isGift;
        public String giftAndPay;
        public boolean isRealnameAuth;
        public boolean isEducationAuth;
        public boolean isBuyMatchmakerService;
        public boolean isVip;
        public boolean isOfficial;
        public String appointmentWords;
        /**
         * Embeds a whole AllShopBean response, with its status fields and shop list, rather than a
         * single shop row.
         */
        public AllShopBean allShopBean;
        public String genderAndShuttle;
        public String appointmentTypeIcon;
        public String appointmentDateTime;
        public String filmCover;
        public String activityTime;
        /**
         * Doubles here, and applyNumber is an int, unlike the string fields of the same names in
         * AllUnFinishedActivityBean.
         */
        public double activityCostForMale;
        public double activityCostForFemale;
        public int applyNumber;
        public String activityName;
        public boolean isMatchmaker;
        public boolean isApplyEnd;
        public String activityLink;
        public int visitNumber;
        public String activityPhoto;
        public String enrollNotice;

        public String placeName;
        public String placeAddress;

        public static class AppointmentContentBean {

            public double navigateLatitude;
            public double navigateLongitude;
            public String address;
            public String name;
            public String filmName;
            public String filmCover;
        }

    }
}
