/*
 * One page of topics plus the total count, with each row's display data and the viewer's like and
 * comment state.
 */
package com.selvitec.project.mmy.module.home.topic;

import java.util.List;

/**
 * Paged list of topics.
 */
public class TopicListBean {

    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Unlike the detail and comment rows, this row is not Serializable, so it cannot be put into a
     * Bundle as it is.
     */
    public static class ResultBean {

        public int id;
        public String title;
        private String summary;
        /**
         * May hold several urls separated by commas.
         */
        private String photo;
        private int participants;
        /**
         * These counts are Strings. Like isLike and isComment, they are public and have no
         * getters, so code updates them by writing the fields directly.
         */
        public String likeNumber;
        public String commentNumber;
        public boolean isLike;
        public boolean isComment;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getPhoto() {
            return photo;
        }

        public int getParticipants() {
            return participants;
        }
    }
}
