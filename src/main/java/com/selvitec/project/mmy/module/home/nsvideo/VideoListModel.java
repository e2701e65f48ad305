/*
 * Plain data holder for one page of videos as the API sends it: paging and status fields plus a
 * list of entries. Each entry carries a video's media, author, counts, flags and share data. All
 * fields are public, and the adapters read cover, title, id and visitNumber straight from them.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import java.io.Serializable;
import java.util.List;

public class VideoListModel {

    public int relatedId;
    public String relatedName;
    public int code;
    public int errorCode;
    public String errorMessage;
    public String message;
    public int page;
    public int pageSize;
    public int totalCount;
    /**
     * One entry per row in the video adapters.
     */
    public List<ResultBean> result;

    public static class ResultBean {

        public String avatar;
        public int commentNumber;
        public String createTime;
        public int id;
        public boolean isComment;
        public boolean isLike;
        public boolean isPlay;
        public int likeNumber;
        public String nickname;
        public String releaseTime;
        public String title;
        public String videoCode;
        public String videoCover;
        public int videoHeight;
        public int videoType;
        public String videoUrl;
        public int videoWidth;
        /**
         * A String rather than a number, so adapters show it exactly as received.
         */
        public String visitNumber;
        public ShareInfoBean shareInfo;

        /**
         * The only Serializable type here, so share data can be put into an Intent or Bundle on
         * its own, but ResultBean and VideoListModel cannot.
         */
        public static class ShareInfoBean implements Serializable {
            public String title;
            public String description;
            public String url;
            public String thumb;
        }

    }
}
