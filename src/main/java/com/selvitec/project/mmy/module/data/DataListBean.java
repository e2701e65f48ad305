/*
 * One ResultBean shape serves every list, so each row reads only the fields its list fills, and
 * the rest keep Java defaults: null strings, 0 for numbers and false for flags. result itself is
 * null when the answer has no list, and totalCount is returned as received.
 */
package com.selvitec.project.mmy.module.data;

import java.util.List;

/**
 * Paged list of members for the appointment, like and contact lists.
 */
public class DataListBean {

    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        /**
         * id and memberId are distinct fields; code that needs the member must read memberId, not
         * id.
         */
        private int id;
        private int memberId;
        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        /**
         * Getter names differ in pattern: isVip and isRealnameAuth are read by isIsVip and
         * isIsRealnameAuth, while the other flags use isBuyMatchmakerService,
         * isOnlyReceiveVipMessage and isLike. Call them as they stand.
         */
        private boolean isVip;
        private boolean isRealnameAuth;
        private boolean isBuyMatchmakerService;
        private boolean isOnlyReceiveVipMessage;
        private boolean isLike;
        /**
         * Milliseconds, as DensityUtil.parseData takes them.
         */
        private long likeTime;
        /**
         * A numeric state code and its description arrive as separate fields, and this class keeps
         * no link between them.
         */
        private int appointmentState;
        private String appointmentStateDescription;
        /**
         * ISO date-time; the list shows the part before "T".
         */
        private String appointmentDate;
        /**
         * appointmentTime is held apart from appointmentDate as its own string, with no parsing
         * here.
         */
        private String appointmentTime;
        private String appointmentWords;
        private String shopName;
        private String shopAddress;
        /**
         * Like shopName and shopAddress, kept as free text and never checked here.
         */
        private String payAndShuttle;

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

        public boolean isBuyMatchmakerService() {
            return isBuyMatchmakerService;
        }

        public boolean isOnlyReceiveVipMessage() {
            return isOnlyReceiveVipMessage;
        }

        public boolean isLike() {
            return isLike;
        }

        public long getLikeTime() {
            return likeTime;
        }

        public int getAppointmentState() {
            return appointmentState;
        }

        public String getAppointmentStateDescription() {
            return appointmentStateDescription;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getAppointmentWords() {
            return appointmentWords;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getPayAndShuttle() {
            return payAndShuttle;
        }
    }
}
