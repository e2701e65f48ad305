/*
 * Holds one page of shops, each with an id, name, logo, category name, per-person spend and a
 * distance string, plus a total count over all pages. It is getter-only with no constructor
 * arguments, so its fields are filled only by reflection.
 */
package com.selvitec.project.mmy.module.appoint;

import java.util.List;

/**
 * Paged list of shops found by name for an appointment.
 */
public class SearchShopBean {

    private List<ResultBean> result;
    /**
     * Counts every page, while result holds only this one.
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
        private String categoryName;
        private int consumptionPerPerson;
        /**
         * Already formatted for display, e.g. "1.2km".
         */
        private String distance;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getConsumptionPerPerson() {
            return consumptionPerPerson;
        }

        public String getDistance() {
            return distance;
        }
    }
}
