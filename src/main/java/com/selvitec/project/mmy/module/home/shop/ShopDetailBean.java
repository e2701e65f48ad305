/*
 * Holds one shop's detail in ResultBean, whose nested beans carry coupons, appointments, member
 * avatars, introduction blocks and the newest comment. Every getter returns the stored object
 * itself, so a list taken from it and then changed also changes this bean. The coupon's taken flag
 * is the only value that can be written after filling. Nothing here is Serializable, so a
 * ResultBean cannot go into a Bundle as it is.
 */
package com.selvitec.project.mmy.module.home.shop;

import java.util.List;

/**
 * Detail of a shop with its coupons, appointments, visitors and newest comment.
 */
public class ShopDetailBean {

    /**
     * Has no initializer, so getResult returns null until the field is filled.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private String summary;
        private String categoryName;
        private String countyName;
        private String address;
        /**
         * Distance is text, so it is shown as given and cannot be sorted or compared as a number
         * without parsing.
         */
        private String distance;
        private String telephone;
        private String businessHours;
        /**
         * Holds whole-number amounts only; a fractional amount cannot be kept here.
         */
        private int consumptionPerPerson;
        private int hotLevel;
        private double longitude;
        private double latitude;
        /**
         * None of the lists has an initializer, so each stays null unless filled; check before
         * iterating.
         */
        private List<String> photos;
        /**
         * Facility names.
         */
        private List<String> shopFacility;
        private List<IntroductionBean> introduction;
        private List<ShopCouponListBean> shopCouponList;
        /**
         * The appointments at this shop; isHaveUnfinishedAppointment is a separate flag and is not
         * worked out from this list.
         */
        private List<AppointmentInfoBean> appointmentInfo;
        private List<MemberInShopListBean> memberInShopList;
        private List<MemberShopLogListBean> memberShopLogList;
        /**
         * A single comment, not a list, and null when not filled.
         */
        private ShopCommentBean shopComment;
        /**
         * Both flags default to false when not filled, so a missing value reads the same as an
         * explicit false.
         */
        private boolean isClaimed;
        private boolean isHaveUnfinishedAppointment;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public int getConsumptionPerPerson() {
            return consumptionPerPerson;
        }

        public int getHotLevel() {
            return hotLevel;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public List<String> getShopFacility() {
            return shopFacility;
        }

        public List<IntroductionBean> getIntroduction() {
            return introduction;
        }

        public List<ShopCouponListBean> getShopCouponList() {
            return shopCouponList;
        }

        public List<AppointmentInfoBean> getAppointmentInfo() {
            return appointmentInfo;
        }

        public List<MemberInShopListBean> getMemberInShopList() {
            return memberInShopList;
        }

        public List<MemberShopLogListBean> getMemberShopLogList() {
            return memberShopLogList;
        }

        public ShopCommentBean getShopComment() {
            return shopComment;
        }

        public boolean isClaimed() {
            return isClaimed;
        }

        public boolean isHaveUnfinishedAppointment() {
            return isHaveUnfinishedAppointment;
        }

        /**
         * The gender, age and gender-limit fields are plain ints whose codes are not checked here.
         */
        public static class AppointmentInfoBean {

            private int id;
            private String nickname;
            private String avatar;
            private int gender;
            private int age;
            private boolean isVip;
            private boolean isRealnameAuth;
            /**
             * 1 is open for joining.
             */
            private int appointmentState;
            private String appointmentDateTime;
            private String appointmentWords;
            private int genderLimit;
            private String payAndShuttle;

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

            /**
             * The getter names repeat the is prefix because the fields themselves start with is.
             */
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

        /**
         * One block of the introduction. The content field is read according to type, and nothing
         * here checks that type is one of the two values.
         */
        public static class IntroductionBean {

            /**
             * "text" or "image".
             */
            private String type;
            private String content;
            /**
             * Width and height default to 0 when not filled, so a ratio taken from them must guard
             * against a zero height.
             */
            private int width;
            private int height;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }

        /**
         * Has the same shape as MemberShopLogListBean but is a separate type, so the two lists
         * cannot be passed for one another.
         */
        public static class MemberInShopListBean {

            private int id;
            private String avatar;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class MemberShopLogListBean {

            private int id;
            private String avatar;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Holds the images as a list of strings beside the text; either one stays null when not
         * filled.
         */
        public static class ShopCommentBean {

            private int id;
            private int memberId;
            private String nickname;
            private String avatar;
            private int gender;
            private int age;
            private String content;
            private List<String> shopCommentImages;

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

            public String getContent() {
                return content;
            }

            public List<String> getShopCommentImages() {
                return shopCommentImages;
            }
        }

        /**
         * A coupon row. Its isGet flag is the one field in ShopDetailBean with a setter, so the
         * flag can be changed in place without reloading the detail.
         */
        public static class ShopCouponListBean {

            private String code;
            private String explain;
            /**
             * ISO date-time; the part before "T" is shown.
             */
            private String endTime;
            private boolean isGet;

            public String getCode() {
                return code;
            }

            public String getExplain() {
                return explain;
            }

            public String getEndTime() {
                return endTime;
            }

            public boolean isGet() {
                return isGet;
            }

            /**
             * Changes only this in-memory row; nothing here sends the change anywhere.
             */
            public void setGet(boolean isGet) {
                this.isGet = isGet;
            }
        }
    }
}
