/*
 * Holds one page of entries, each with a nickname, avatar, creation time and a numeric exchange
 * state paired with its display text, plus a total count across all pages. It has no setters or
 * constructor arguments, so its fields are filled only by reflection, such as a JSON mapper.
 */
package com.selvitec.project.mmy.module.addwx;

import java.util.List;

/**
 * Paged list of the WeChat exchanges a member has asked for, with their state.
 */
public class AddWechatBean {

    /**
     * Stays null when nothing fills it; no getter replaces it with an empty list.
     */
    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        private String nickname;
        private String avatar;
        private String createTime;
        private int exchangeState;
        private String exchangeStateDescription;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getExchangeState() {
            return exchangeState;
        }

        public String getExchangeStateDescription() {
            return exchangeStateDescription;
        }
    }
}
