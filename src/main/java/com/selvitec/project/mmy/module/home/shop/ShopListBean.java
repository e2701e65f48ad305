/*
 * Gives one page of shops in result, with totalCount counting all matches, so the page can be
 * smaller than the total. Each shop carries its own appointment avatars.
 */
package com.selvitec.project.mmy.module.home.shop;

import java.util.List;

/**
 * Paged list of shops with the appointments open at each.
 */
public class ShopListBean {

    private List<ResultBean> result;
    /**
     * Defaults to 0 when not filled, which reads the same as having no results.
     */
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private String logo;
        private String address;
        /**
         * Text, as in the detail bean, so parse it before comparing distances.
         */
        private String distance;
        private int consumptionPerPerson;
        private int hotLevel;
        private List<AppointmentInfoBean> appointmentInfo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public int getConsumptionPerPerson() {
            return consumptionPerPerson;
        }

        public int getHotLevel() {
            return hotLevel;
        }

        public List<AppointmentInfoBean> getAppointmentInfo() {
            return appointmentInfo;
        }

        /**
         * Carries only an avatar, unlike ShopDetailBean's appointment type; the two types are not
         * interchangeable.
         */
        public static class AppointmentInfoBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
