/*
 * Response model for an article detail: wrapper fields code, messages and related ids around a
 * ResultBean. The ResultBean carries the title, counters, like and comment flags, author data, a
 * voice clip with duration, share info and the ordered body blocks. ArticleDetailAdapter reads
 * each ContentBean's type as "text" or "image", treats content as text or an image URL to match,
 * and uses width and height for the aspect ratio. Every class is Serializable, so the model can
 * travel in an Intent or Bundle.
 */
package com.selvitec.project.mmy.module.home.article;

import java.io.Serializable;
import java.util.List;

public class ArticleDetailModel implements Serializable {

    public int code;
    public String relatedId;
    public ResultBean result;
    public String message;
    public String relatedName;
    public String errorMessage;

    public static class ResultBean implements Serializable {

        public int id;
        public String title;
        public String releaseTime;
        public String createTime;
        public int visitNumber;
        public int commentNumber;
        public int likeNumber;
        public boolean isLike;
        public boolean isComment;
        public String avatar;
        public String nickname;
        public String summary;
        public String photo;
        public String voice;
        public long voiceDuration;
        public ShareInfoBean shareInfo;
        public List<ContentBean> content;

        public static class ShareInfoBean implements Serializable {

            public String url;
            public String title;
            public String description;
            public String thumb;
        }

        public static class ContentBean implements Serializable {

            public String content;
            public String type;
            /**
             * A width of 0 makes ArticleDetailAdapter skip resizing the image.
             */
            public int width;
            public int height;
            public String videoCover;
        }
    }
}
