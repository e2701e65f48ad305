/*
 * Holds a member's profile summary as one nested result object. Private fields are read through
 * getters, while the contact, level, service and date fields are public and read or written
 * directly. The class has no setters or constructors, so values only arrive from outside, and any
 * field left unset keeps Java's default of null, 0 or false.
 */
package com.selvitec.project.mmy.module.home.mine;

/**
 * Short profile of a member: coins, VIP and matchmaker service state.
 */
public class MemberEasyBean {

    /**
     * Null until filled in, so getResult() can return null and callers must check it before
     * reading the nested fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        private String constellation;
        /**
         * Kept as text, as SPUtil key_user_coin holds it.
         */
        private String coin;
        private boolean isVip;
        /** Cached for the add-WeChat screens (key_user_wechat, key_user_mobile, key_add_wechat_num). */
        public String wechatNumber;
        public String mobile;
        public int freeExchangeWechat;
        public int vipLevel;
        private String vipExpiredTime;
        private boolean isRealnameAuth;
        private boolean isBuyMatchmakerService;
        private String matchmakerServiceExpiredTime;
        /**
         * Defaults to 0 when no value is filled in; nothing here tells that apart from a real id
         * of 0.
         */
        private int exclusiveMatchmakerMemberId;
        public boolean isOpenDivisionalService;
        public String divisionalServiceExpiredTime;
        /** The date screens read these two from SP (key_isMatchmaker, key_user_is_can_appointment). */
        public boolean isMatchmaker;
        public boolean isCanAppointment;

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

        public String getConstellation() {
            return constellation;
        }

        /**
         * Returns the coin count as text; a caller needing a number must parse it and handle null
         * or non-numeric values.
         */
        public String getCoin() {
            return coin;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public String getVipExpiredTime() {
            return vipExpiredTime;
        }

        public boolean isIsRealnameAuth() {
            return isRealnameAuth;
        }

        public boolean isBuyMatchmakerService() {
            return isBuyMatchmakerService;
        }

        public String getMatchmakerServiceExpiredTime() {
            return matchmakerServiceExpiredTime;
        }

        public int getExclusiveMatchmakerMemberId() {
            return exclusiveMatchmakerMemberId;
        }
    }
}
