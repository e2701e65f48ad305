/*
 * Holds the member activity coupon response as public fields. The envelope carries the error code,
 * messages, paging and code, and the nested ResultBean holds the coupon's id, price, activity and
 * shop, time strings, status, minimum charge, explanation and used/expired flags.
 */
package com.selvitec.project.mmy.module.home.activi;

public class ActivityCouponBean {

    public int errorCode;
    public String errorMessage;
    public int relatedId;
    public String relatedName;
    public String message;
    public int pageSize;
    public int totalCount;
    public int code;
    public int page;

    public ResultBean result;

    public static class ResultBean {
        public int id;
        public double couponPrice;
        public int activityId;
        public int couponType;
        public int shopId;
        public String activeTime;
        public String activeCode;
        public String expiredTime;
        public String useTime;
        public int useShopId;
        public int couponStatus;
        public int minimumCharge;
        public String explain;
        public boolean isUse;
        public boolean isExpired;
    }
}
