/*
 * Nests every setting in one ResultBean read through plain getters; AndroidVersionBean adds the
 * release number, its notes and the download url.
 */
package com.selvitec.project.mmy.base;

/**
 * App settings the backend hands out at start: chat card counts, the dirty word list, the
 * matchmaker service account and the newest Android version.
 */
public class ConfigBean {

    /**
     * Null if the answer lacks result, so callers must check it before reading any setting.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * The chat card counts are ints and read 0 when absent.
         */
        private int shareChatCard;
        private int daliyLoginChatCard;
        private int registerChatCard;
        private int commentChatCard;
        private int trendChatCard;
        private int appointmentChatCard;
        /**
         * Booleans named with an is prefix keep it in their getters, as in isForceUpdate(); a
         * missing one reads false.
         */
        private boolean isUseAlipayCertification;
        /**
         * One String, not a list; this class does no splitting.
         */
        private String dirtyWords;
        /**
         * Both this and the next field are Strings, so any arithmetic or id lookup needs parsing
         * first.
         */
        private String memberWechatExchangeCoin;
        private String matchmakerServicesMemberId;
        private boolean isForceUpdate;
        /**
         * Null when the answer has no version block.
         */
        private AndroidVersionBean androidVersion;

        public int getShareChatCard() {
            return shareChatCard;
        }

        public int getDaliyLoginChatCard() {
            return daliyLoginChatCard;
        }

        public int getRegisterChatCard() {
            return registerChatCard;
        }

        public int getCommentChatCard() {
            return commentChatCard;
        }

        public int getTrendChatCard() {
            return trendChatCard;
        }

        public int getAppointmentChatCard() {
            return appointmentChatCard;
        }

        public boolean isUseAlipayCertification() {
            return isUseAlipayCertification;
        }

        public String getDirtyWords() {
            return dirtyWords;
        }

        public String getMemberWechatExchangeCoin() {
            return memberWechatExchangeCoin;
        }

        public String getMatchmakerServicesMemberId() {
            return matchmakerServicesMemberId;
        }

        public boolean isForceUpdate() {
            return isForceUpdate;
        }

        public AndroidVersionBean getAndroidVersion() {
            return androidVersion;
        }

        public static class AndroidVersionBean {

            /**
             * The version number is a String; comparing it with the installed version is left to
             * the caller.
             */
            private String number;
            private String remark;
            private String url;

            public String getNumber() {
                return number;
            }

            public String getRemark() {
                return remark;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
