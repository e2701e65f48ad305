/*
 * A flat, serializable bag of public fields shared by the app's custom chat payloads: image data,
 * member cards, gifts, topics, videos and appointments. Each payload kind fills only its own
 * fields, and the rest stay at the Java defaults of 0, null or false.
 */
package com.selvitec.project.mmy.tim.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and it changes when
 * fields are added or removed.
 */
public class ImageMessageElem implements Serializable {

    public String md5;
    public int size;
    public int width;
    public int height;
    public int type;
    public String link;
    public String content;
    public String code;
    public int id;
    public String url;
    public String title;
    public String text;

    public int memberId;
    public int age;
    public String nickname;
    public String photo;
    public String summary;
    public boolean isVip;
    public boolean isRealnameAuth;
    public boolean isBuyMatchmakerService;

    public String genderAndShuttle;
    public int gender;
    public String shuttleMethod;
    public String shuttleMethodDescription;

    public int payMethod;
    public String payMethodDescription;
    public String constellation;

    public int articleId;
    public String avatar;
    //收礼物
    public String giftName;
    public int giftId;
    public String icon;
    public String giftPrice;
    public String giftCharm;
    public int giftCount;
    public int giftPresentId;
    //礼物落地页
    public String giftIcon;
    public String giftInfo;
    //话题落地页
    public String isOfficial;
    public String charm;

    public int topicId;


    public int videoId;
    public String videoCover;

    //邀约
    public int appointmentId;
    public String appointmentMemberId;
    public String appointmentTitle;
    public String appointmentDateTime;
    public String releaseTime;
    public String applyTime;
    public String appointmentWords;
    public String genderLimit;
    public String genderLimitDescription;
    public String serviceQuestions;
    public String question;
    public String answers;
    public String appointmentContent;
    public String applyMemberMsg;
    public String publishMemberMsg;
    public int appointmentAttendId;
    public String appointmentTypeName;
    public String appointmentTypeIcon;
    public String appointmentStartTime;
    public String appointmentEndTime;
    /**
     * Held as doubles here, while AppointmentContentBean keeps its coordinates as strings, so
     * moving values between them needs parsing.
     */
    public double navigateLatitude;
    public double navigateLongitude;

    public int activityId;

    /**
     * Static nested class, so it can be built without an outer instance; it does not implement
     * Serializable itself.
     */
    public static class AppointmentContentBean {
        public String address;
        public String navigateLatitude;
        public String navigateLongitude;
        public String name;
        public String id;
    }
}
