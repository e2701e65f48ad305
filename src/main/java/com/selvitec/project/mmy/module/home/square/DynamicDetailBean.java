/*
 * ResultBean holds one post and is Serializable so it can go into a Bundle; the outer wrapper is
 * not Serializable. Setters exist for the like and comment counts and flags, so those can be
 * changed in place before the bean is handed back. The visit count, topic and all other fields
 * stay as filled.
 */
package com.selvitec.project.mmy.module.home.square;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a square post; the result travels back to the list in a Bundle.
 */
public class DynamicDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int id;
        private int memberId;
        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        private boolean isMatchmaker;
        private String content;
        /**
         * The images list stays null unless filled. The video width and height stay 0 when absent,
         * so a ratio taken from them needs a zero check.
         */
        private List<String> images;
        private String videoUrl;
        private String videoCover;
        private int videoWidth;
        private int videoHeight;
        private String createTime;
        private String cityName;
        private String placeName;
        /**
         * This field exists here but not in DynamicListBean, so a list row cannot supply it.
         */
        private String placeAddress;
        private double longitude;
        /**
         * 0 when the post has no place.
         */
        private double latitude;
        /**
         * The topic fields are public with no accessors; a post with no topic leaves them 0 and
         * null unless filled.
         */
        public int topicId;
        public String topicTitle;
        /**
         * The counts are text. Raising a like count means parsing "12" to 12, adding 1 and storing
         * "13"; text that is not a plain number will not parse.
         */
        private String likeNumber;
        private String commentNumber;
        private String visitNumber;
        private boolean isLike;
        private boolean isComment;

        public int getId() {
            return id;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public boolean isMatchmaker() {
            return isMatchmaker;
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

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCityName() {
            return cityName;
        }

        public String getPlaceName() {
            return placeName;
        }

        public String getPlaceAddress() {
            return placeAddress;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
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

        public void setCommentNumber(String commentNumber) {
            this.commentNumber = commentNumber;
        }

        public String getVisitNumber() {
            return visitNumber;
        }

        /**
         * The accessors here are isIsLike and setIsLike, while DynamicListBean uses isLike and
         * setLike, so copying between the two beans must map each field by hand.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public boolean isIsComment() {
            return isComment;
        }

        public void setIsComment(boolean isComment) {
            this.isComment = isComment;
        }

        /**
         * Listed by the detail screen; no member is read yet.
         */
        public static class TrendLikeListBean {
        }
    }
}
