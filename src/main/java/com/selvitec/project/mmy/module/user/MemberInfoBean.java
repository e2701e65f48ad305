/*
 * Holds the member profile the server sends, wrapped under result. ResultBean carries the member's
 * own details, their partner preferences, verification flags, activity counters, received gifts,
 * matchmaker contact and share data, with each grouped record in its own nested type. ResultBean
 * and every nested type it holds in a field implement Serializable, so the whole profile can be
 * written into an Intent as one extra; the outer wrapper does not implement it. Most fields have
 * only getters, so app code can read them but not change them. The exceptions are sourceAvatar,
 * isCare, isLiked and shareInfo.h5Path, which are public and can be changed directly.
 */
package com.selvitec.project.mmy.module.user;

import java.io.Serializable;
import java.util.List;

/**
 * A member's full profile; the result travels to the edit screens in an Intent.
 */
public class MemberInfoBean {

    /**
     * Null unless assigned, because nothing in this class initializes or sets it, so callers must
     * check getResult() before use.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Everything it holds must stay serializable. A new field of a type that does not implement
     * Serializable makes Java serialization fail when the bean is put into an Intent or Bundle. No
     * field has an initializer, so object and String fields start as null and numbers as 0 or
     * false.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String nickname;
        private String avatar;
        /**
         * The avatar as uploaded, before review.
         */
        public String sourceAvatar;
        /**
         * avatarVerifyState and gender are plain int codes with no constants in this class, so
         * their meaning comes only from the server's values.
         */
        private int avatarVerifyState;
        private int gender;
        private int age;
        private String birthday;
        private String constellation;
        private String animal;
        /**
         * 0 when unset.
         */
        private int height;
        /**
         * 0 when unset.
         */
        private int weight;
        private String degreeDescription;
        private String profession;
        /**
         * minIncome and maxIncome are two separate ints with no link enforced between them. Both
         * read 0 when never assigned, so a screen that formats them as a span should expect 0 to
         * 0.
         */
        private int minIncome;
        private int maxIncome;
        private String maritalStatus;
        private String introduction;
        /**
         * tags is a single String, not a list like photos, so splitting it into individual tags is
         * up to the reader.
         */
        private String tags;
        /**
         * photos and interest may be null as well as empty; check both before indexing.
         */
        private List<String> photos;
        /**
         * interest uses the same type that is sent back to the server, so this list can be resent
         * without conversion.
         */
        private List<ModifyHobbiesBean> interest;
        /**
         * Residence and birthplace share AreaJsonBean. A level that was never assigned reads 0 for
         * its id and null for its name.
         */
        private AreaJsonBean areaJson;
        private AreaJsonBean birthAreaJson;
        /**
         * The lifestyle answers from birthOrder to religiousBelief are kept as text, even where a
         * name starts with is. Compare them as strings, not as booleans.
         */
        private String birthOrder;
        private String housePurchaseStatus;
        private String carPurchaseStatus;
        private String isSmoking;
        private String isDrinking;
        private String exerciseHabit;
        private String isLikePet;
        private String workAndRest;
        private String isPlanBearBaby;
        private String marriagePlan;
        private String parentsLiveTogether;
        private String religiousBelief;
        /**
         * Partner preferences are independent min/max int pairs for age, height and income.
         * Unassigned values read 0.
         */
        private int likeMinAge;
        private int likeMaxAge;
        private int likeMinHeight;
        private int likeMaxHeight;
        private int likeMinIncome;
        private int likeMaxIncome;
        /**
         * The preferred area uses LikeAreaJsonBean, a separate class with the same fields as
         * AreaJsonBean, so it cannot be passed where an AreaJsonBean is expected. The preferred
         * birthplace on the next line does use AreaJsonBean.
         */
        private LikeAreaJsonBean likeAreaJson;
        private AreaJsonBean likeBirthAreaJson;
        private String likeMinDegreeDescription;
        private String likeMaritalStatus;
        private String likeProfession;
        private String likeConstellation;
        private String likeReligiousBelief;
        private String isMindSmoking;
        private String isMinddrinking;
        private String isMindOldChild;
        private String likeDescription;
        /**
         * These yes/no flags sit apart from authInfo. The details, when present, live in authInfo,
         * whose sub-beans stay null unless assigned, so a true flag does not guarantee a non-null
         * detail.
         */
        private boolean isRealnameAuth;
        private boolean isEducationAuth;
        private boolean isHouseAuth;
        private boolean isIdentityCardAuth;
        private AuthInfoBean authInfo;
        private boolean isOnlyReceiveVipMessage;
        private boolean isFrozen;
        /**
         * isCare and isLiked are public and have no getters, so any code holding the bean can
         * change them in place. A bean received through an Intent is a deserialized copy, so a
         * change made on the receiving screen does not reach the sender's object.
         */
        public boolean isCare;
        public boolean isLiked;
        private int trendCount;
        private int topicJoinCount;
        private int activityJoinCount;
        /**
         * Each entry pairs a giftIcon with a giftCount. The list may be null or empty.
         */
        private List<ReceiveGiftListBean> receiveGiftList;
        /**
         * Null unless assigned. MatchmaderInfoBean holds a nickname, an avatar and a mobile, all
         * as Strings.
         */
        private MatchmaderInfoBean matchmaderInfo;
        /**
         * The viewer's own coin balance, as text like SPUtil key_user_coin.
         */
        private String loginMemberCoin;
        private ShareInfoBean shareInfo;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAvatarVerifyState() {
            return avatarVerifyState;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getAnimal() {
            return animal;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getDegreeDescription() {
            return degreeDescription;
        }

        public String getProfession() {
            return profession;
        }

        public int getMinIncome() {
            return minIncome;
        }

        public int getMaxIncome() {
            return maxIncome;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getTags() {
            return tags;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public List<ModifyHobbiesBean> getInterest() {
            return interest;
        }

        public AreaJsonBean getAreaJson() {
            return areaJson;
        }

        public AreaJsonBean getBirthAreaJson() {
            return birthAreaJson;
        }

        public String getBirthOrder() {
            return birthOrder;
        }

        public String getHousePurchaseStatus() {
            return housePurchaseStatus;
        }

        public String getCarPurchaseStatus() {
            return carPurchaseStatus;
        }

        public String getIsSmoking() {
            return isSmoking;
        }

        public String getIsDrinking() {
            return isDrinking;
        }

        public String getExerciseHabit() {
            return exerciseHabit;
        }

        public String getIsLikePet() {
            return isLikePet;
        }

        public String getWorkAndRest() {
            return workAndRest;
        }

        public String getIsPlanBearBaby() {
            return isPlanBearBaby;
        }

        public String getMarriagePlan() {
            return marriagePlan;
        }

        public String getParentsLiveTogether() {
            return parentsLiveTogether;
        }

        public String getReligiousBelief() {
            return religiousBelief;
        }

        public int getLikeMinAge() {
            return likeMinAge;
        }

        public int getLikeMaxAge() {
            return likeMaxAge;
        }

        public int getLikeMinHeight() {
            return likeMinHeight;
        }

        public int getLikeMaxHeight() {
            return likeMaxHeight;
        }

        public int getLikeMinIncome() {
            return likeMinIncome;
        }

        public int getLikeMaxIncome() {
            return likeMaxIncome;
        }

        public LikeAreaJsonBean getLikeAreaJson() {
            return likeAreaJson;
        }

        public AreaJsonBean getLikeBirthAreaJson() {
            return likeBirthAreaJson;
        }

        public String getLikeMinDegreeDescription() {
            return likeMinDegreeDescription;
        }

        public String getLikeMaritalStatus() {
            return likeMaritalStatus;
        }

        public String getLikeProfession() {
            return likeProfession;
        }

        public String getLikeConstellation() {
            return likeConstellation;
        }

        public String getLikeReligiousBelief() {
            return likeReligiousBelief;
        }

        public String getIsMindSmoking() {
            return isMindSmoking;
        }

        public String getIsMinddrinking() {
            return isMinddrinking;
        }

        public String getIsMindOldChild() {
            return isMindOldChild;
        }

        public String getLikeDescription() {
            return likeDescription;
        }

        public boolean isIsRealnameAuth() {
            return isRealnameAuth;
        }

        public boolean isIsEducationAuth() {
            return isEducationAuth;
        }

        public boolean isHouseAuth() {
            return isHouseAuth;
        }

        public boolean isIdentityCardAuth() {
            return isIdentityCardAuth;
        }

        public AuthInfoBean getAuthInfo() {
            return authInfo;
        }

        public boolean isOnlyReceiveVipMessage() {
            return isOnlyReceiveVipMessage;
        }

        public boolean isFrozen() {
            return isFrozen;
        }

        public int getTrendCount() {
            return trendCount;
        }

        public int getTopicJoinCount() {
            return topicJoinCount;
        }

        public int getActivityJoinCount() {
            return activityJoinCount;
        }

        public List<ReceiveGiftListBean> getReceiveGiftList() {
            return receiveGiftList;
        }

        public MatchmaderInfoBean getMatchmaderInfo() {
            return matchmaderInfo;
        }

        public String getLoginMemberCoin() {
            return loginMemberCoin;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        /**
         * Three levels, each an id plus a display name. The name is a separate field and is never
         * derived from the id here.
         */
        public static class AreaJsonBean implements Serializable {

            private int provinceId;
            private String provinceName;
            private int cityId;
            private String cityName;
            private int countyId;
            private String countyName;

            public int getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public int getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public int getCountyId() {
                return countyId;
            }

            public String getCountyName() {
                return countyName;
            }
        }

        /**
         * Has the same six fields as AreaJsonBean but is a distinct class. Code that handles both
         * needs two overloads or a field-by-field copy.
         */
        public static class LikeAreaJsonBean implements Serializable {

            private int provinceId;
            /**
             * "不限" when any place will do.
             */
            private String provinceName;
            private int cityId;
            private String cityName;
            private int countyId;
            private String countyName;

            public int getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public int getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public int getCountyId() {
                return countyId;
            }

            public String getCountyName() {
                return countyName;
            }
        }

        public static class AuthInfoBean implements Serializable {

            private MobileBean mobile;
            private RealnameBean realname;
            private EducationBean education;
            private IdentityCardBean identityCard;
            private HouseBean house;

            public MobileBean getMobile() {
                return mobile;
            }

            public RealnameBean getRealname() {
                return realname;
            }

            public EducationBean getEducation() {
                return education;
            }

            public IdentityCardBean getIdentityCard() {
                return identityCard;
            }

            public HouseBean getHouse() {
                return house;
            }

            /**
             * mobile, realname, education and identityCard each wrap a single String. Reading one
             * needs two null checks: one for the wrapper and one for its value.
             */
            public static class MobileBean implements Serializable {

                private String value;

                public String getValue() {
                    return value;
                }
            }

            public static class RealnameBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class EducationBean implements Serializable {

                private String degree;

                public String getDegree() {
                    return degree;
                }
            }

            /**
             * Kept as a String, so leading zeros and non-digit characters survive.
             */
            public static class IdentityCardBean implements Serializable {

                private String cardNumber;

                public String getCardNumber() {
                    return cardNumber;
                }
            }

            /**
             * Only its presence is read.
             */
            public static class HouseBean implements Serializable {
            }
        }

        public static class MatchmaderInfoBean implements Serializable {

            private String nickname;
            private String avatar;
            private String mobile;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class ReceiveGiftListBean implements Serializable {

            private String giftIcon;
            private int giftCount;

            public String getGiftIcon() {
                return giftIcon;
            }

            public int getGiftCount() {
                return giftCount;
            }
        }

        /**
         * h5Path is public with no getter. The other five fields are private with getters.
         */
        public static class ShareInfoBean implements Serializable {

            private String title;
            private String description;
            private String thumb;
            private String path;
            private String originalId;
            public String h5Path;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPath() {
                return path;
            }

            public String getOriginalId() {
                return originalId;
            }
        }

        /**
         * It does not implement Serializable, so holding it in a ResultBean field would make
         * serializing the whole profile fail.
         */
        public static class TrendListBean {

            private String content;
            private String imageUrl;
            private String videoUrl;
            private String videoCover;

            public String getContent() {
                return content;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoCover() {
                return videoCover;
            }
        }
    }
}
