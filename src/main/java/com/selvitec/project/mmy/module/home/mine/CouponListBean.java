/*
 * Holds data only, read through getters: one page of coupon rows in result plus a totalCount, with
 * each ResultBean carrying shop and activity ids and names, an explain text, an int status and an
 * expiry string.
 */
package com.selvitec.project.mmy.module.home.mine;

import java.util.List;

/**
 * Paged list of the member's coupons for shops and activities.
 */
public class CouponListBean {

    /**
     * There is no setter, so getResult returns null when this field was never filled.
     */
    private List<ResultBean> result;
    /**
     * Reads 0 when the field was never filled.
     */
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        /**
         * The ids are ints, so an unset id reads 0.
         */
        private int shopId;
        private String shopName;
        private int activityId;
        private String activityName;
        private String explain;
        /**
         * An int status code; nothing here interprets its values.
         */
        private int couponStatus;
        /**
         * ISO date-time; the list shows the part before "T".
         */
        private String expiredTime;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getExplain() {
            return explain;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public String getExpiredTime() {
            return expiredTime;
        }
    }
}
