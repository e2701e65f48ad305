/*
 * Holds a page of recommended members as delivered to showRecommendResult, with paging counts and
 * one ResultBean per member. It and both nested classes are Serializable so the whole object can
 * travel as an Intent extra, as SelectImmediateActivity uses it in both directions.
 */
package com.selvitec.project.mmy.module.date;

import java.io.Serializable;
import java.util.List;

public class RecommendMemBean implements Serializable{



    public Object message;
    public Object errorMessage;
    public int code;
    public Object relatedId;
    public Object relatedName;
    public int page;
    public int pageSize;
    public int totalCount;
    public List<ResultBean> result;

    public static class ResultBean implements Serializable {
        public int id;
        public int age;
        public String avatar;
        public String nickname;
        public int gender;
        public String introduction;
        public AreaJsonBean areaJson;


        public String constellation;
        public String lastActiveTimeDescription;
        public String height;
        public String distance;
        public boolean isVip;

        public boolean isRealnameAuth;

        public boolean isEducationAuth;

        public boolean isHouseAuth;

        public boolean isBuyMatchmakerService;
        /**
         * Set on the client by taps in SelectImmediateActivity and carried back in the result
         * intent.
         */
        public boolean isSelect;
    }

    public static class AreaJsonBean implements Serializable{
        public int provinceId;
        public int cityId;

        public int countyId;
        public String provinceName;
        public String cityName;
        public String countyName;

    }
}
