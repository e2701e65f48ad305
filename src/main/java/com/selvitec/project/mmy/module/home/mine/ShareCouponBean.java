/*
 * Holds one page of shareable coupons: paging totals, status fields and the coupon list. Each
 * coupon carries the share data used to build a mini-program share.
 */
package com.selvitec.project.mmy.module.home.mine;

import java.util.List;

public class ShareCouponBean {
    public int page;
    public int pageSize;
    /**
     * Compared with the number of loaded rows to decide whether load-more ends after the first
     * page.
     */
    public int totalCount;
    public int code;
    public String message;
    public int errorCode;
    public String errorMessage;
    public String relatedName;
    public int relatedId;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public int type;
        public int shopId;
        public String title;
        public String explain;
        public String code;
        public double sellPrice;
        public double couponPrice;
        public double minimumCharge;
        public int activityId;
        public String activityName;
        /**
         * The adapter shows only the text before its first 'T'.
         */
        public String endTime;
        public ShareInfoBean shareInfo;

        public static class ShareInfoBean {
            public String path;
            public String thumb;
            public String description;
            public String title;
            public String originalId;
            public String appID;
        }
    }
}
