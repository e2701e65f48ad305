package com.selvitec.project.mmy.bean;

import java.util.List;

/**
 * Response from an identity search; in the sample, result holds one member.
 */
public class IdentitySearchBean {


    /**
     * code : 0
     * message : null
     * errorMessage : null
     * errorCode : 0
     * page : 0
     * pageSize : 0
     * totalCount : 1
     * relatedId : 0
     * relatedName : null
     * result : [{"id":35,"nickname":"...","age":30,"gender":2,"avatar":"...","memberId":61,"isCare":true,"code":"..."}]
     */

    public int code;
    public Object message;
    public Object errorMessage;
    public int errorCode;
    public int page;
    public int pageSize;
    public int totalCount;
    public int relatedId;
    public Object relatedName;
    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * id : 35
         * age : 30
         * gender : 2
         * memberId : 61
         * isCare : true
         */

        public int id;
        public String nickname;
        public int age;
        public int gender;
        public String avatar;
        /**
         * memberId (61) is a separate value from id (35) in the sample.
         */
        public int memberId;
        public boolean isCare;
        public String code;
    }
}
