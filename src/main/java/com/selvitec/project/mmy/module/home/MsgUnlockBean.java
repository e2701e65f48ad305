/*
 * Holds a response with a numeric code, two message texts, two related-entity strings and a nested
 * result. Every accessor only reads or writes its own field, with no checks, copying or defaults
 * beyond Java's (0, false, null). The nested result carries a VIP flag, timestamps kept as raw
 * strings, and three lists, two of which hold further nested holder types. Callers fill it through
 * setters or direct field assignment and read it back through getters; no method calls another.
 */
package com.selvitec.project.mmy.module.home;

import java.util.List;

public class MsgUnlockBean {

    /**
     * Null until setResult is called, so callers must check both this and any list inside it
     * before use.
     */
    private ResultBean result;
    /**
     * Defaults to 0 when never set; nothing in this class gives its values a meaning.
     */
    private int code;
    private String message;
    /**
     * Kept apart from message; either, both or neither may be set.
     */
    private String errorMessage;
    private String relatedId;
    private String relatedName;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public String getRelatedName() {
        return relatedName;
    }

    public void setRelatedName(String relatedName) {
        this.relatedName = relatedName;
    }

    public static class ResultBean {

        private boolean isVip;
        /**
         * This and the other timestamps stay strings; any parsing or comparison is left to
         * callers.
         */
        private String vipExpiredTimeStamp;
        private List<AppointInfoBean> appointInfo;
        /**
         * Holds boxed Integers, so an element can be null and unboxing it would throw.
         */
        private List<Integer> matchmakerList;
        private String freeTimeStamp;
        private List<MessagesBean> messages;

        public List<AppointInfoBean> getAppointInfo() {
            return appointInfo;
        }

        public void setAppointInfo(List<AppointInfoBean> appointInfo) {
            this.appointInfo = appointInfo;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this object.
         */
        public List<Integer> getMatchmakerList() {
            return matchmakerList;
        }

        public void setMatchmakerList(List<Integer> matchmakerList) {
            this.matchmakerList = matchmakerList;
        }

        public String getFreeTimeStamp() {
            return freeTimeStamp;
        }

        public void setFreeTimeStamp(String freeTimeStamp) {
            this.freeTimeStamp = freeTimeStamp;
        }

        /**
         * Named isIsVip because the field is isVip; bean-style lookup pairs this getter with
         * setIsVip, so renaming one means renaming the other.
         */
        public boolean isIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public String getVipExpiredTimeStamp() {
            return vipExpiredTimeStamp;
        }

        public void setVipExpiredTimeStamp(String vipExpiredTimeStamp) {
            this.vipExpiredTimeStamp = vipExpiredTimeStamp;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        /**
         * Unlike its siblings, exposes public fields with no accessors, so values are read and
         * written directly; each defaults to 0.
         */
        public static class AppointInfoBean {

            public int applyMemberId;
            public int appointmentAttendId;
            public int appointmentId;
            public int appointmentState;
        }

        public static class MessagesBean {

            /**
             * Both member ids are plain ints, so an unset id reads as 0 rather than null.
             */
            private int toMemberId;
            private boolean isHaveGift;
            private boolean isDeblock;
            private int fromMemberId;
            private String msgSendTimeStamp;

            public int getToMemberId() {
                return toMemberId;
            }

            public void setToMemberId(int toMemberId) {
                this.toMemberId = toMemberId;
            }

            public boolean isHaveGift() {
                return isHaveGift;
            }

            /**
             * The parameter name differs from the field, so no this is needed; the bean-style
             * property name here is haveGift, not isHaveGift.
             */
            public void setHaveGift(boolean haveGift) {
                isHaveGift = haveGift;
            }

            public boolean isDeblock() {
                return isDeblock;
            }

            /**
             * Same pattern as setHaveGift, giving the property name deblock.
             */
            public void setDeblock(boolean deblock) {
                isDeblock = deblock;
            }

            public int getFromMemberId() {
                return fromMemberId;
            }

            public void setFromMemberId(int fromMemberId) {
                this.fromMemberId = fromMemberId;
            }

            public String getMsgSendTimeStamp() {
                return msgSendTimeStamp;
            }

            public void setMsgSendTimeStamp(String msgSendTimeStamp) {
                this.msgSendTimeStamp = msgSendTimeStamp;
            }
        }
    }

}
