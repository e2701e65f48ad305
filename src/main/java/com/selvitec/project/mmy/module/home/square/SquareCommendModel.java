/*
 * Holds a paged feed response: status and paging fields plus a result list, where each ResultBean
 * is one feed item and its type decides how SquareCommendAdapter draws it. The public fields are
 * changed in place; for example, setPraise rewrites isLike and likeNumber.
 */
package com.selvitec.project.mmy.module.home.square;

import java.io.Serializable;
import java.util.List;

public class SquareCommendModel {

    public int errorCode;
    public String errorMessage;
    public int totalCount;
    public int page;
    public int pageSize;
    public int relatedId;
    public String relatedName;
    public String message;
    public int code;
    public List<ResultBean> result;
    public static class ResultBean {
        public String content;
        public String videoUrl;
        public int videoHeight;
        /**
         * The counters are kept as Strings; setPraise increments likeNumber only when it is made
         * of digits alone.
         */
        public String commentNumber;
        public int memberId;
        public String likeNumber;
        public int videoWidth;
        public String photo;
        public String cover;
        public String topicTitle;
        public String nickname;
        public boolean isLike;
        public String summary;
        public String createTime;
        public int gender;
        public String videoCover;
        public int id;
        public int age;
        public String avatar;
        public boolean isComment;
        public int topicId;
        public double longitude;
        public double latitude;
        public boolean isMatchmaker;
        public String placeName;
        public String placeAddress;
        /**
         * SquareCommendAdapter reads 1 as a dynamic post, 2 as a topic, 3 as an article and 4 as a
         * video.
         */
        public int type;
        public String visitNumber;
        public String cityName;
        public String title;
        public ShareInfoBean shareInfo;
        public int participants;//参与人数
        public String videoCode;

        public List<String> images;

        /**
         * The only Serializable class here, so it can be written with Java serialization on its
         * own.
         */
        public static class ShareInfoBean implements Serializable{

            public String title;
            public String description;
            public String thumb;
            public String url;

        }
    }
}
