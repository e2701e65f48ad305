/*
 * Holds one page of topic comments: result is the page's rows and totalCount the overall number,
 * which a pager can compare with the rows loaded so far to tell whether more remain. Each
 * ResultBean is one comment or reply, with its author's profile data, its text and image urls, the
 * replied-to member, and the viewer's like and comment flags.
 */
package com.selvitec.project.mmy.module.home.topic;

import java.io.Serializable;
import java.util.List;

/**
 * Paged comments of a topic; type 2 rows are replies to another comment.
 */
public class TopicCommentBean {

    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Serializable, so a row can be put into an Intent or Bundle.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private int type;
        private int memberId;
        private String memberName;
        private String avatar;
        private int gender;
        private int age;
        private boolean isMatchmaker;
        private String content;
        private List<String> images;
        private String createTime;
        private int replyMemberId;
        private String replyMemberName;
        /**
         * Unlike the other fields, these two are public and have no getters, so callers read
         * replyContent and replyImages directly.
         */
        public String replyContent;
        public List<String> replyImages;
        private boolean isComment;
        private boolean isLike;
        /**
         * likeCount is a String, so toggling a like means parsing it, e.g. "12" to 12, adding one
         * and writing back "13". setIsLike and setLikeCount are the only setters, so every other
         * field keeps the value it was filled with.
         */
        private String likeCount;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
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

        public String getCreateTime() {
            return createTime;
        }

        public int getReplyMemberId() {
            return replyMemberId;
        }

        public String getReplyMemberName() {
            return replyMemberName;
        }

        public boolean isIsComment() {
            return isComment;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }
    }
}
