package com.selvitec.project.mmy.bean;

/**
 * Response for the member card shown in a room dialog.
 */
public class RoomUserDialogBean {

    /**
     * code : 0
     * message : null
     * errorMessage : null
     * relatedId : null
     * relatedName : null
     * result : {"id":46,"nickname":"...","age":"50后","gender":1,"avatar":"...","isSilence":false,"isOnMicrophone":true,"isOwnerMemberSilence":true,"isCare":true,"introduction":"个人简介"}
     */

    public int code;
    public String message;
    public String errorMessage;
    public String relatedId;
    public String relatedName;
    public ResultBean result;

    public static class ResultBean {
        /**
         * id : 46
         * age : 50后
         * gender : 1
         * isSilence : false
         * isOnMicrophone : true
         * isOwnerMemberSilence : true
         * isCare : true
         * introduction : 个人简介
         */

        public int id;
        public String nickname;
        /**
         * age is a band string such as "50后", not a number.
         */
        public String age;
        public int gender;
        public String avatar;
        public boolean isSilence;
        public boolean isOnMicrophone;
        /**
         * isOwnerMemberSilence is reported separately from isSilence.
         */
        public boolean isOwnerMemberSilence;
        public boolean isCare;
        public String introduction;
    }
}
