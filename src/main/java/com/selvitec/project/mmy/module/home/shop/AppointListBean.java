/*
 * Carries one page of appointment results with a totalCount; each item records the posting
 * member's profile and the appointment's time, words and conditions. Values only arrive from
 * outside the class: private fields are read through getters, and the public flags and text
 * fields, which have no getters, are read directly. Unset fields stay null, 0 or false.
 */
package com.selvitec.project.mmy.module.home.shop;

import java.util.List;

/**
 * Paged list of the appointments open at a shop.
 */
public class AppointListBean {

    /**
     * May be null when not filled; totalCount is kept apart from it, and nothing here checks the
     * count against this list's size.
     */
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
        private int memberId;
        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        private boolean isVip;
        private boolean isRealnameAuth;
        public boolean isBuyMatchmakerService;
        /**
         * 1 is open for joining.
         */
        private int appointmentState;
        private String appointmentDateTime;
        private String appointmentWords;
        /**
         * An int code whose meaning is not defined here; it defaults to 0 when not filled.
         */
        private int genderLimit;
        private String payAndShuttle;
        public boolean isGift;
        public String giftAndPay;
        public String genderAndShuttle;

        public int getId() {
            return id;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public boolean isIsRealnameAuth() {
            return isRealnameAuth;
        }

        public int getAppointmentState() {
            return appointmentState;
        }

        public String getAppointmentDateTime() {
            return appointmentDateTime;
        }

        public String getAppointmentWords() {
            return appointmentWords;
        }

        public int getGenderLimit() {
            return genderLimit;
        }

        public String getPayAndShuttle() {
            return payAndShuttle;
        }
    }
}
