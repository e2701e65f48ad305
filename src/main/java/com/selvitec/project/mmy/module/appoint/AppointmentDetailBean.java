/*
 * Holds the appointment detail response as plain public fields with no logic. The top level
 * carries a status code and untyped message fields. ResultBean carries the appointment itself,
 * with nested types for the publishing member, the venue content and the gift.
 */
package com.selvitec.project.mmy.module.appoint;

public class AppointmentDetailBean {

    public int code;
    public ResultBean result;
    /**
     * These are declared as Object, so their contents are not typed here.
     */
    public Object errorMessage;
    public Object relatedId;
    public Object message;
    public Object relatedName;


    /**
     * The appointment record. Related ids such as shopId and giftId sit alongside the nested
     * objects they refer to.
     */
    public static class ResultBean {

        public int id;
        public PublishMemberBean publishMember;
        public boolean isInvited;
        public int shopId;
        public String shopName;
        public String shopAddress;
        public int appointmentType;
        public String appointmentTypeName;
        public String appointmentTypeIcon;
        public int giftId;
        public GiftBean gift;
        public boolean isGift;
        public String appointmentWords;
        public AppointmentContentBean appointmentContent;
        public boolean isPrivateMeet;
        public int appointmentState;
        public String appointmentDateTime;
        public int payMethod;
        public String payMethodDescription;
        public String distance;
        public boolean isOfficial;
        public boolean isMyAppointment;
        public int genderLimit;
        public int cityId;
        public String cityName;
        public String genderAndShuttle;
        public int shuttleMethod;
        public String shuttleMethodDescription;
        public int memberId;
        public String appointmentTitle;


        /**
         * The member who published the appointment, with the flags used for badges.
         */
        public static class PublishMemberBean {

            public int id;
            public String nickname;
            public String avatar;
            public int gender;
            public int age;
            public String appointmentWords;       //说点什么
            public boolean isVip;
            public boolean isRealnameAuth;
            public boolean isBuyMatchmakerService;
        }


        /**
         * The venue content. The latitude and longitude are doubles meant to be used together as
         * one coordinate pair.
         */
        public static class AppointmentContentBean {

            public int id;
            public String name;
            public String address;
            public double navigateLatitude;
            public double navigateLongitude;
            public String filmCover;  //影院图


        }

        /**
         * The gift attached to the appointment. charm and giftPrice are held as strings, not
         * numbers.
         */
        public static class GiftBean {

            public int id;
            public String giftName;
            public String giftIcon;
            public String charm;
            public String giftPrice;
        }


    }
}
