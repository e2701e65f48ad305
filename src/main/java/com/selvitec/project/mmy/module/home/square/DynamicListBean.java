/*
 * Gives one page of posts in result, each a Serializable ResultBean, with totalCount across all
 * pages. Each row has the same post fields as DynamicDetailBean.ResultBean plus type, title and
 * cover, but it lacks placeAddress. Unlike the detail bean, it also has setters for the video
 * fields and the visit count. So a row can be brought up to date in place, for instance from a
 * detail bean passed back to the list.
 */
package com.selvitec.project.mmy.module.home.square;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of square posts; type 1 is a post, 2 a promotion.
 */
public class DynamicListBean {

    private List<ResultBean> result;
    /**
     * Counts every post, not just the posts on this page.
     */
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean implements Serializable {

        private int id;
        /**
         * Values other than the two named in the class comment are held as given; nothing here
         * rejects them.
         */
        private int type;
        private int memberId;
        private String nickname;
        private String avatar;
        private int gender;
        private int age;
        private boolean isMatchmaker;
        /**
         * Title and cover sit beside content; which of them a row uses is not decided here.
         */
        private String title;
        private String cover;
        private String content;
        private List<String> images;
        private String videoUrl;
        private String videoCover;
        private int videoWidth;
        private int videoHeight;
        private String createTime;
        private String cityName;
        private String placeName;
        private double longitude;
        /**
         * 0 when the post has no place.
         */
        private double latitude;
        public int topicId;
        public String topicTitle;
        /**
         * Each count is held as text and changed as text: a caller raising "7" parses it, adds 1
         * and stores "8".
         */
        private String likeNumber;
        private String commentNumber;
        private String visitNumber;
        private boolean isLike;
        private boolean isComment;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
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

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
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

        /**
         * The video setters let all four video fields be replaced. Setting only the URL leaves the
         * old cover and size in place.
         */
        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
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
         * This is the only visit-count setter among these beans; DynamicDetailBean has none.
         */
        public void setVisitNumber(String visitNumber) {
            this.visitNumber = visitNumber;
        }

        /**
         * Changing the flag through setLike does not change likeNumber, so both must be set to
         * keep the flag and the count in step.
         */
        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean isLike) {
            this.isLike = isLike;
        }

        /**
         * As with the like flag, setComment leaves commentNumber as it was.
         */
        public boolean isComment() {
            return isComment;
        }

        public void setComment(boolean isComment) {
            this.isComment = isComment;
        }
    }
}
