/*
 * Carries a message and a nested result. result stays null when the answer lacks it, while a
 * missing memberCoin reads as 0.
 */
package com.selvitec.project.mmy.module.chat;

/**
 * Answer of sending a gift: the sender's coin balance afterwards.
 */
public class GiftPresentBean {

    private String message;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int memberCoin;

        public int getMemberCoin() {
            return memberCoin;
        }
    }
}
