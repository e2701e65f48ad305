/*
 * Holds a paged member-list response: the status and error fields, page, pageSize and totalCount
 * at the top level, plus one ResultBean per member in result.
 */
package com.selvitec.project.mmy.module.agent;

import java.util.List;

public class AgentMemberBean {


    public int code;
    public int errorCode;
    public String errorMessage;
    public String message;
    public int page;
    public int pageSize;
    public int relatedId;
    public String relatedName;
    public int totalCount;
    public List<ResultBean> result;

    public static class ResultBean {

        public int age;
        public AreaJsonBean areaJson;
        public String avatar;
        public String constellation;
        public int gender;
        public String height;
        public boolean isBuyMatchmakerService;
        public boolean isEducationAuth;
        public boolean isHouseAuth;
        /**
         * AgentMakerListActivity opens a member's profile only when this flag is true.
         */
        public boolean isPublicArrivalShop;
        public boolean isRealnameAuth;
        public boolean isVip;
        public int loadMore;
        public int memberId;
        public String nickname;
        public String profession;
        public int vipLevel;

        /**
         * Region of a member, with an id and a name for each of the province, city and county
         * levels.
         */
        public static class AreaJsonBean {

            public int cityId;
            public String cityName;
            public int countyId;
            public String countyName;
            public int provinceId;
            public String provinceName;
        }
    }
}
