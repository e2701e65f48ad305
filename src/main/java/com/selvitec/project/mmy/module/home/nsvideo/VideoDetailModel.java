/*
 * Response for one video's details: status code and messages around a result holding title,
 * counts, like and comment flags, video size and code, release time, and share info. Each class
 * implements Serializable, so instances can be put into an Intent or Bundle.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import java.io.Serializable;

public class VideoDetailModel implements Serializable {

    public String relatedId;
    public String relatedName;
    public int code;
    public String message;
    public String errorMessage;
    public ResultBean result;

    public static class ResultBean implements Serializable {

        public int commentNumber;
        public String title;
        public boolean isComment;
        public int id;
        public int videoWidth;
        public int videoHeight;
        public String releaseTime;
        public boolean isLike;
        public String videoCode;
        public int likeNumber;
        public int visitNumber;
        public ShareInfoBean shareInfo;

        public static class ShareInfoBean implements Serializable {

            public String thumb;
            public String description;
            public String title;
            public String url;
        }
    }
}
