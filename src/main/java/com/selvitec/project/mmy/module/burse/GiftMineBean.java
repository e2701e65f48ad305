/*
 * Both GiftPresenter's sent-gift and received-gift requests are parsed into this shape, with pages
 * asked for 15 at a time. GiftAdapter reads each entry's avatar, and a missing totalCount reads as
 * 0.
 */
package com.selvitec.project.mmy.module.burse;

import java.util.List;

/**
 * Paged list of the members who sent gifts to this member.
 */
public class GiftMineBean {

    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        private int memberId;
        private String avatar;

        public int getMemberId() {
            return memberId;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
