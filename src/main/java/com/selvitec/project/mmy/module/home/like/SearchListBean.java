/*
 * Holds one page of members plus totalCount for all pages. Each entry has profile basics, a
 * constellation, a city through areaJson, VIP and verification flags, and matchmaker fields.
 * Compared with LikeBean.ResultBean, it adds the constellation, distributor and service fields and
 * uses its own nested area type.
 */
package com.selvitec.project.mmy.module.home.like;

import java.util.List;

/**
 * Paged list of members found nearby or by search conditions.
 */
public class SearchListBean {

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
        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        private String constellation;
        /**
         * "0" when unset.
         */
        public String height;
        /**
         * Typed as the nested BirthAreaJsonBean, which carries only cityName, so no province is
         * available from this bean; it is null when not set.
         */
        public BirthAreaJsonBean areaJson;
        private boolean isVip;
        private boolean isRealnameAuth;
        public boolean isEducationAuth;
        public boolean isHouseAuth;
        private boolean isBuyMatchmakerService;
        /**
         * isDistributorMatchmaker and serviceCount are public and read directly, unlike
         * isBuyMatchmakerService, which has a getter.
         */
        public boolean isDistributorMatchmaker;
        public int serviceCount;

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

        public String getConstellation() {
            return constellation;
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

        public static class BirthAreaJsonBean {

            private String cityName;

            public String getCityName() {
                return cityName;
            }
        }
    }
}
