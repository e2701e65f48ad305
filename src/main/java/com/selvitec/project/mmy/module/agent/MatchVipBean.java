/*
 * Holds a paged list response of member stories linked to a matchmaker id. Each entry has profile
 * fields, an area, a comma-separated photo string and a list of typed story entries. The detail
 * page reads only the first entry's photos.
 */
package com.selvitec.project.mmy.module.agent;

import java.util.List;

public class MatchVipBean {
   //优秀会员的故事

    public int code;
    public int pageSize;
    public int page;
    public int totalCount;
    public String errorMessage;
    public String message;
    public List<ResultBean> result;
    public int errorCode;
    public int relatedId;
    public String relatedName;
    
    public static class ResultBean {
       
        public int memberId;
        public int gender;
        public String nickname;
        public String avatar;
        public int id;
        /**
         * Comma-separated image URLs, split on ',' to fill the story image list.
         */
        public String photos;
        public String profession;
        public String createTime;
        public int age;
        public int matchmakerId;
        public AreaJsonBean areaJson;
        public List<LoveStoryBean> loveStory;

        public static class AreaJsonBean {
           
            public String countyName;
            public String cityName;
            public int cityId;
            public int countyId;
            public String provinceName;
            public int provinceId;
        }

        public static class LoveStoryBean {
            public String content;
            public String type;
        }
    }
}
