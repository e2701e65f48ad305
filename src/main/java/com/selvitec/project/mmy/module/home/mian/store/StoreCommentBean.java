/*
 * Maps one page of store comments as the server returns it: status and error fields, paging fields
 * page, pageSize and totalCount, and the comment entries in result. Fields are public and are read
 * directly by the adapter and the view.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import java.util.List;

public class StoreCommentBean {

        public int code;
        public int errorCode;
        public String errorMessage;
        public String message;
        public int relatedId;
        public String relatedName;
        public int page;
        public int pageSize;
        public int totalCount;
        public List<ResultBean> result;

        public static class ResultBean {

            public int id;
            public int shopId;
            public int memberId;
            public String videoUrl;
            public String videoCover;
            public int videoWidth;
            public int videoHeight;
            public String content;
            public String placeName;
            public String placeAddress;
            public String cityName;
            public double latitude;
            public double longitude;
            public boolean isMatchmaker;
            public String createTime;
            /**
             * The adapter treats 1 as male and any other value as female.
             */
            public int gender;
            public int age;
            public String nickname;
            public String avatar;
            /**
             * May be null, in which case the adapter shows an empty image grid.
             */
            public List<String> images;
        }
}
