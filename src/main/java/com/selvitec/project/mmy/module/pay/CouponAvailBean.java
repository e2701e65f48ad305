/*
 * Wraps at most one coupon record under result. result stays null when the response has none, and
 * the nested ResultBean exposes its id, price, text and expiry through getters only.
 */
package com.selvitec.project.mmy.module.pay;

/**
 * The best coupon usable for a payment, if any.
 */
public class CouponAvailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private double couponPrice;
        private String explain;
        /**
         * ISO date-time; the part before "T" is shown.
         */
        private String expiredTime;

        public int getId() {
            return id;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public String getExplain() {
            return explain;
        }

        /**
         * Returned exactly as stored; nothing here cuts the string.
         */
        public String getExpiredTime() {
            return expiredTime;
        }
    }
}
