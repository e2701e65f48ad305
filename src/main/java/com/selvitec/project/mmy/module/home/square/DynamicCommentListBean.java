/*
 * Gives one page in result and the count across all pages in totalCount. Rows are read through
 * getters, except for a few public fields that have none.
 */
package com.selvitec.project.mmy.module.home.square;

import java.util.List;

/**
 * Paged comments of a post, article or video; type 2 rows are replies to another comment.
 */
public class DynamicCommentListBean {

    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        private int id;
        private int type;
        private int memberId;
        private String memberName;
        private String avatar;
        private int gender;
        /**
         * The age field is public and also has a getter, so code may read it either way.
         */
        public int age;
        private boolean isMatchmaker;
        private String content;
        private String createTime;
        /**
         * These are filled for reply rows; on other rows they default to 0 and null.
         */
        private int replyMemberId;
        private String replyMemberName;
        /**
         * The replyContent, isLike and likeCount fields have no accessors and are read and written
         * directly. Because likeCount is text, changing it means parsing, as in "4" becoming "5".
         */
        public String replyContent;
        public boolean isLike;
        public String likeCount;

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

        public String getCreateTime() {
            return createTime;
        }

        public int getReplyMemberId() {
            return replyMemberId;
        }

        public String getReplyMemberName() {
            return replyMemberName;
        }
    }
}
