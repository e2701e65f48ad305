/*
 * Models one topic's detail. result carries the title, an ordered list of content blocks, the
 * creation time, the participant, like and comment counts, and the viewer's like and comment
 * flags. The like count, comment count and like flag have setters, so a screen can adjust them
 * after the user acts and pass the Serializable result back.
 */
package com.selvitec.project.mmy.module.home.topic;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a topic with its content blocks; the result travels back to the list in a Bundle.
 */
public class TopicDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The result is Serializable together with its content blocks, so the whole result can go into
     * a Bundle. ContentBean must stay Serializable too, or writing the list fails.
     */
    public static class ResultBean implements Serializable {

        private String title;
        private List<ContentBean> content;
        private String createTime;
        /**
         * The key really is getParticipants, as the accessor getGetParticipants shows.
         */
        private int getParticipants;
        /**
         * These counts are ints, while TopicListBean keeps likeNumber and commentNumber as
         * Strings, so copying them back needs a conversion, e.g. 5 becomes "5".
         */
        private int likeNumber;
        private int commentNumber;
        private boolean isLike;
        /**
         * isComment has no setter, unlike isLike, so it keeps the fetched value.
         */
        private boolean isComment;

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGetParticipants() {
            return getParticipants;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean isLike) {
            this.isLike = isLike;
        }

        public boolean isComment() {
            return isComment;
        }

        public static class ContentBean implements Serializable {

            /**
             * "text", "image" or "video".
             */
            private String type;
            /**
             * The text, or the url of the image or video.
             */
            private String content;
            private String videoCover;
            /**
             * width and height stay 0 when no value is supplied, so a ratio such as height / width
             * needs a check for zero.
             */
            private int width;
            private int height;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
