/*
 * Carries a list of members, each with profile basics, an area, VIP and verification flags, and a
 * like state. After loading, the only value the class itself changes is isLike, through setIsLike.
 * Some fields are read through getters and others are public, so callers use both styles.
 */
package com.selvitec.project.mmy.module.home.like;

import java.util.List;

/**
 * Members offered on the like cards of the home tab.
 */
public class LikeBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Only two public strings, read directly; areaJson may be null, so callers reading
     * provinceName or cityName through it must check.
     */
    public static class AreaJsonBean {

        public String provinceName;
        public String cityName;
    }

    public static class ResultBean {

        private int id;
        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        /**
         * "0" when unset.
         */
        public String height;
        private String profession;
        private int photoLength;
        public AreaJsonBean areaJson;
        /**
         * Private, with a getter named isIsVip, whereas vipLevel, the education and house auth
         * flags and likeCount beside it are public fields.
         */
        private boolean isVip;
        public int vipLevel;
        private boolean isRealnameAuth;
        public boolean isEducationAuth;
        public boolean isHouseAuth;
        private boolean isBuyMatchmakerService;
        public boolean isLike;
        public int likeCount;

        public int getId() {
            return id;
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

        public String getProfession() {
            return profession;
        }

        public int getPhotoLength() {
            return photoLength;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public boolean isRealnameAuth() {
            return isRealnameAuth;
        }

        public boolean isBuyMatchmakerService() {
            return isBuyMatchmakerService;
        }

        public boolean isIsLike() {
            return isLike;
        }

        /**
         * Changes only isLike; likeCount is a separate public field and is not adjusted here, so a
         * caller toggling a like must update the count itself if it shows one.
         */
        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }
    }
}
