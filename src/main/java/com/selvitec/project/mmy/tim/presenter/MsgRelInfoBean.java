/*
 * Holds the parts of a response as plain mutable state: a top-level status (code, message,
 * errorMessage), two related-party strings, and a nested ResultBean with per-member flags,
 * counters, timestamps and two further nested holders. No method does more than read or write one
 * field, so no call order is required, and readers get exactly what was last stored. The nested
 * classes are static, so a ResultBean, NoticeSettingBean or PrivateMeetAppointmentInfoBean can be
 * built and kept without any outer instance.
 */
package com.selvitec.project.mmy.tim.presenter;

/**
 * Has only the implicit no-argument constructor, so every field starts at its Java default: code
 * is 0 and each reference field is null until a setter runs.
 */
public class MsgRelInfoBean {
    /**
     * Because code defaults to 0, a reader cannot tell an unset code from one that was explicitly
     * set to 0.
     */
    private int code;
    private String message;
    /**
     * Kept apart from message, and neither is filled from the other, so a caller looking for an
     * error text must read errorMessage itself.
     */
    private String errorMessage;
    private ResultBean result;
    /**
     * relatedId and relatedName sit on the outer bean rather than inside result, so they stay
     * readable even while result is null.
     */
    private String relatedId;
    private String relatedName;

    /**
     * Returns null until setResult has been called, so callers that chain into ResultBean need a
     * null check first.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the passed reference itself, so later changes made to that ResultBean through another
     * variable show up here too; passing null clears it.
     */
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

    /**
     * Carries the member-level data; most fields are private and reached through accessors, while
     * a few are public and read or written directly.
     */
    public static class ResultBean {
        private int gender;
        private boolean isGetEvaluateCard;
        private boolean isGetBeginCard;
        private boolean isGetShareCard;
        private boolean isGetTrendCard;
        private boolean isGetAppointmentCard;
        /**
         * Timestamps such as this one are kept as raw strings and never parsed in this class, so
         * their format depends entirely on what was stored.
         */
        private String freeTimeStamp;
        private String dirtyWords;
        private int id;
        private boolean isVip;
        private String vipExpiredTimeStamp;
        /**
         * chatCardAmount and coin are plain ints with no bounds check; the setters accept zero or
         * negative values as given.
         */
        private int chatCardAmount;
        private boolean isRealnameAuth;
        private boolean isFirstUseMessage;
        private boolean isMemberInfoPerfect;
        private String deblockMessageTimeStamp;
        private NoticeSettingBean noticeSetting;
        /**
         * otherAgentId, unfinishedAppointment and isHaveUnfinishedAppointment have no getters or
         * setters. Nothing ties isHaveUnfinishedAppointment to unfinishedAppointment being
         * non-null, so whoever writes one must keep the other in step.
         */
        public int otherAgentId;
        public PrivateMeetAppointmentInfoBean unfinishedAppointment;
        public boolean isHaveUnfinishedAppointment;
        private int coin;
        private String coinProductDescription;
        private boolean isFirstChatOtherMember;
        private boolean isChatWithThatMember;
        private boolean isFromMemberRealnameAuth;
        private int exclusiveMatchmakerId;
        private int exclusiveMatchmakerMemberId;
        private boolean isThatMemberReplyed;
        private boolean isSendMobileMessageRemind;
        private String shareImg;
        private boolean isHaveReceiveGift;
        private int fromMemberGender;

        public boolean isSendMobileMessageRemind() {
            return isSendMobileMessageRemind;
        }

        public void setSendMobileMessageRemind(boolean sendMobileMessageRemind) {
            isSendMobileMessageRemind = sendMobileMessageRemind;
        }

        public boolean isThatMemberReplyed() {
            return isThatMemberReplyed;
        }

        public void setThatMemberReplyed(boolean thatMemberReplyed) {
            isThatMemberReplyed = thatMemberReplyed;
        }

        public int getExclusiveMatchmakerMemberId() {
            return exclusiveMatchmakerMemberId;
        }

        public void setExclusiveMatchmakerMemberId(int exclusiveMatchmakerMemberId) {
            this.exclusiveMatchmakerMemberId = exclusiveMatchmakerMemberId;
        }

        public int getExclusiveMatchmakerId() {
            return exclusiveMatchmakerId;
        }

        public void setExclusiveMatchmakerId(int exclusiveMatchmakerId) {
            this.exclusiveMatchmakerId = exclusiveMatchmakerId;
        }

        public boolean isFromMemberRealnameAuth() {
            return isFromMemberRealnameAuth;
        }

        public void setFromMemberRealnameAuth(boolean fromMemberRealnameAuth) {
            isFromMemberRealnameAuth = fromMemberRealnameAuth;
        }

        public boolean isChatWithThatMember() {
            return isChatWithThatMember;
        }

        public void setChatWithThatMember(boolean chatWithThatMember) {
            isChatWithThatMember = chatWithThatMember;
        }

        public boolean isFirstChatOtherMember() {
            return isFirstChatOtherMember;
        }

        public void setFirstChatOtherMember(boolean firstChatOtherMember) {
            isFirstChatOtherMember = firstChatOtherMember;
        }

        public String getCoinProductDescription() {
            return coinProductDescription;
        }

        public void setCoinProductDescription(String coinProductDescription) {
            this.coinProductDescription = coinProductDescription;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public boolean isHaveReceiveGift() {
            return isHaveReceiveGift;
        }

        public void setHaveReceiveGift(boolean haveReceiveGift) {
            isHaveReceiveGift = haveReceiveGift;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getFromMemberGender() {
            return fromMemberGender;
        }

        public void setFromMemberGender(int fromMemberGender) {
            this.fromMemberGender = fromMemberGender;
        }

        public String getFreeTimeStamp() {
            return freeTimeStamp;
        }

        public void setFreeTimeStamp(String freeTimeStamp) {
            this.freeTimeStamp = freeTimeStamp;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public boolean isGetShareCard() {
            return isGetShareCard;
        }

        public void setGetShareCard(boolean getShareCard) {
            isGetShareCard = getShareCard;
        }

        public boolean isGetTrendCard() {
            return isGetTrendCard;
        }

        public void setGetTrendCard(boolean getTrendCard) {
            isGetTrendCard = getTrendCard;
        }

        public boolean isGetAppointmentCard() {
            return isGetAppointmentCard;
        }

        public void setGetAppointmentCard(boolean getAppointmentCard) {
            isGetAppointmentCard = getAppointmentCard;
        }

        public boolean isGetEvaluateCard() {
            return isGetEvaluateCard;
        }

        public void setGetEvaluateCard(boolean getEvaluateCard) {
            isGetEvaluateCard = getEvaluateCard;
        }

        public String getDirtyWords() {
            return dirtyWords;
        }

        public void setDirtyWords(String dirtyWords) {
            this.dirtyWords = dirtyWords;
        }

        public boolean isGetBeginCard() {
            return isGetBeginCard;
        }

        public void setGetBeginCard(boolean getBeginCard) {
            isGetBeginCard = getBeginCard;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Accessors for is-prefixed booleans follow two patterns here. Some keep the prefix, such
         * as isIsVip and setIsVip, while others drop it, such as isThatMemberReplyed and
         * setThatMemberReplyed. Under JavaBeans naming the first describes a property isVip and
         * the second thatMemberReplyed, so check the exact accessor name before relying on it.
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

        public int getChatCardAmount() {
            return chatCardAmount;
        }

        public void setChatCardAmount(int chatCardAmount) {
            this.chatCardAmount = chatCardAmount;
        }

        public boolean isIsRealnameAuth() {
            return isRealnameAuth;
        }

        public void setIsRealnameAuth(boolean isRealnameAuth) {
            this.isRealnameAuth = isRealnameAuth;
        }

        public boolean isIsFirstUseMessage() {
            return isFirstUseMessage;
        }

        public void setIsFirstUseMessage(boolean isFirstUseMessage) {
            this.isFirstUseMessage = isFirstUseMessage;
        }

        public boolean isIsMemberInfoPerfect() {
            return isMemberInfoPerfect;
        }

        public void setIsMemberInfoPerfect(boolean isMemberInfoPerfect) {
            this.isMemberInfoPerfect = isMemberInfoPerfect;
        }

        public String getDeblockMessageTimeStamp() {
            return deblockMessageTimeStamp;
        }

        public void setDeblockMessageTimeStamp(String deblockMessageTimeStamp) {
            this.deblockMessageTimeStamp = deblockMessageTimeStamp;
        }

        /**
         * Returns the same NoticeSettingBean reference that was set, or null if none was; no
         * default settings object is created here.
         */
        public NoticeSettingBean getNoticeSetting() {
            return noticeSetting;
        }

        public void setNoticeSetting(NoticeSettingBean noticeSetting) {
            this.noticeSetting = noticeSetting;
        }

        /**
         * Six independent notification switches, each false by default, with no rule linking them;
         * for example, sound can be on while chat is off.
         */
        public static class NoticeSettingBean {
            private boolean isSoundNotice;
            private boolean isVibrationNotice;
            private boolean isChatNotice;
            private boolean isInteractNotice;
            private boolean isSquareNotice;
            private boolean isSystemNotice;

            public boolean isIsSoundNotice() {
                return isSoundNotice;
            }

            public void setIsSoundNotice(boolean isSoundNotice) {
                this.isSoundNotice = isSoundNotice;
            }

            public boolean isIsVibrationNotice() {
                return isVibrationNotice;
            }

            public void setIsVibrationNotice(boolean isVibrationNotice) {
                this.isVibrationNotice = isVibrationNotice;
            }

            public boolean isIsChatNotice() {
                return isChatNotice;
            }

            public void setIsChatNotice(boolean isChatNotice) {
                this.isChatNotice = isChatNotice;
            }

            public boolean isIsInteractNotice() {
                return isInteractNotice;
            }

            public void setIsInteractNotice(boolean isInteractNotice) {
                this.isInteractNotice = isInteractNotice;
            }

            public boolean isIsSystemNotice() {
                return isSystemNotice;
            }

            public void setIsSystemNotice(boolean isSystemNotice) {
                this.isSystemNotice = isSystemNotice;
            }

            public boolean isIsSquareNotice() {
                return isSquareNotice;
            }

            public void setIsSquareNotice(boolean isSquareNotice) {
                this.isSquareNotice = isSquareNotice;
            }
        }

        /**
         * Has only public fields and no accessors; a fresh instance has id, memberId and payMethod
         * at 0 and every string null.
         */
        public static class PrivateMeetAppointmentInfoBean {
            public int id;
            public int memberId;
            public String avatar;
            /**
             * Like the timestamps in ResultBean, this is a raw string that is neither validated
             * nor parsed here.
             */
            public String appointmentDateTime;
            public String appointmentTypeName;
            /**
             * payMethod and payMethodDescription are stored separately and nothing keeps them
             * consistent; changing one leaves the other as it was.
             */
            public int payMethod;
            public String payMethodDescription;
        }
    }
}
