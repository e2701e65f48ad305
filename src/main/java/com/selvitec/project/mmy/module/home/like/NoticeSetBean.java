/*
 * Holds one result object with six read-only notice switches: chat, interact, system, square,
 * sound and vibration.
 */
package com.selvitec.project.mmy.module.home.like;

/**
 * The member's notice switches, mirrored into SPUtil at start.
 */
public class NoticeSetBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private boolean isChatNotice;
        private boolean isInteractNotice;
        private boolean isSystemNotice;
        private boolean isSquareNotice;
        private boolean isSoundNotice;
        private boolean isVibrationNotice;

        /**
         * Getter names repeat the is prefix because the fields themselves start with is; getResult
         * returns null until result is set.
         */
        public boolean isIsChatNotice() {
            return isChatNotice;
        }

        public boolean isIsInteractNotice() {
            return isInteractNotice;
        }

        public boolean isIsSystemNotice() {
            return isSystemNotice;
        }

        public boolean isIsSquareNotice() {
            return isSquareNotice;
        }

        public boolean isIsSoundNotice() {
            return isSoundNotice;
        }

        public boolean isIsVibrationNotice() {
            return isVibrationNotice;
        }
    }
}
