/*
 * Holds one page of member rows plus a count; with no setters, any field the answer omits stays 0
 * or null.
 */
package com.selvitec.project.mmy.base;

import java.util.List;

/**
 * Paged list of members (black list, visitors); relatedName carries the visitor count.
 */
public class BaseListResult {

    private int totalCount;
    private String relatedName;
    /**
     * Null, not empty, when the answer carries no list, so check it before iterating.
     */
    private List<ResultBean> result;

    public int getTotalCount() {
        return totalCount;
    }

    public String getRelatedName() {
        return relatedName;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One member row; id and memberId are separate fields, and visitTime reads 0 when absent.
     */
    public static class ResultBean {

        private int id;
        private int memberId;
        private String nickname;
        private String avatar;
        private int gender;
        /**
         * Milliseconds, as DensityUtil.parseData takes them.
         */
        private long visitTime;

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

        public long getVisitTime() {
            return visitTime;
        }
    }
}
