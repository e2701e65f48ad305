/*
 * Holds one page of order rows from a response: result carries the rows and totalCount the count
 * reported with them. Both classes have only getters and private fields, so their values can only
 * be set by reflective deserialization.
 */
package com.selvitec.project.mmy.module.order;

import java.util.List;

/**
 * Paged list of the member's activity orders.
 */
public class OrderListBean {

    /**
     * No initializer, so it stays null when the response has no list; check it before iterating.
     */
    private List<ResultBean> result;
    /**
     * Defaults to 0 when the response omits it.
     */
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        private int activityId;
        private String activityName;
        private String activityPhoto;
        private String activityCode;
        private String shopName;
        /**
         * Held as a double, so it needs formatting before display.
         */
        private double orderAmount;
        private String orderTime;
        private String createTime;
        private String orderStatusDescription;
        /**
         * Read through isValidate(); the field keeps the is prefix in its own name.
         */
        private boolean isValidate;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPhoto() {
            return activityPhoto;
        }

        public String getActivityCode() {
            return activityCode;
        }

        public String getShopName() {
            return shopName;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderStatusDescription() {
            return orderStatusDescription;
        }

        public boolean isValidate() {
            return isValidate;
        }
    }
}
