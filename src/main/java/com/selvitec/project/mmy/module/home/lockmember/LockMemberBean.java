/*
 * Response shape for one page of members: paging totals and status fields around ResultBean rows,
 * each holding profile data, verification and service flags, and a nested area with province, city
 * and county.
 */
package com.selvitec.project.mmy.module.home.lockmember;

import java.util.List;

public class LockMemberBean {

    public int errorCode;
    public String errorMessage;
    /**
     * LockMemberActivity compares the first page's row count with this total to decide whether
     * more pages exist.
     */
    public int totalCount;
    public int page;
    public int pageSize;
    public int code;
    public String message;
    public int relatedId;
    public String relatedName;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String nickname;
        public String avatar;
        public int gender;
        public int age;
        public int degree;
        /**
         * Kept as a string; the adapter treats "0" as no height and hides it.
         */
        public String height;
        public String profession;
        public boolean isRealnameAuth;
        public boolean isVip;
        public boolean isEducationAuth;
        public boolean isHouseAuth;
        public String constellation;
        public boolean isBuyMatchmakerService;
        public AreaJsonBean areaJson;

        public static class AreaJsonBean {

            public int provinceId;
            public String provinceName;
            public int cityId;
            public String cityName;
            public int countyId;
            public String countyName;
        }
    }
}
