/*
 * Holds one page of a member's items along with the total across all pages. UserDynamicActivity
 * compares its loaded count with totalCount to stop paging after the first page. Every field is
 * private with a getter, and only the like count, visit count and like flag have setters, so those
 * are the values a screen can change on an item after loading.
 */
package com.selvitec.project.mmy.module.home.square;

import java.util.List;

/**
 * Paged list of one member's posts, topics and activities.
 */
public class MemberDynamicBean {

    /**
     * Can be null or empty, and UserDynamicActivity treats both the same way, as no rows.
     */
    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * One item of any type: UserDynamicActivity opens the post or activity detail with id and the
     * topic detail with topicId.
     */
    public static class ResultBean {

        private int id;
        private String content;
        private List<String> images;
        private String videoUrl;
        private String videoCover;
        private String createTime;
        /**
         * The like, comment and visit counts are strings, so changing one means parsing and
         * formatting it.
         */
        private String likeNumber;
        private String commentNumber;
        private String visitNumber;
        private boolean isLike;
        private int topicId;
        private String topicTitle;
        private String topicSummary;
        private String topicPhoto;
        private String activityPhoto;
        private String activityTime;
        private String provinceName;
        private String cityName;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(String likeNumber) {
            this.likeNumber = likeNumber;
        }

        public String getCommentNumber() {
            return commentNumber;
        }

        public String getVisitNumber() {
            return visitNumber;
        }

        public void setVisitNumber(String visitNumber) {
            this.visitNumber = visitNumber;
        }

        /**
         * The doubled 'Is' names wrap the field isLike, which UserDynamicActivity reads to refuse
         * a second like.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public int getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public String getTopicSummary() {
            return topicSummary;
        }

        public String getTopicPhoto() {
            return topicPhoto;
        }

        public String getActivityPhoto() {
            return activityPhoto;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
