/*
 * Maps a paged server response listing members to greet: status and error fields, paging counts,
 * and a result list of members with id, nickname, age, gender and avatar. Each member also carries
 * a selection flag that the response itself does not contain.
 */
package com.selvitec.project.mmy.bean;

import java.util.List;

public class GreetMemberBean {

    /**
     * code : 0
     * message : null
     * errorMessage : null
     * errorCode : 0
     * page : 0
     * pageSize : 0
     * totalCount : 6
     * relatedId : 0
     * relatedName : null
     * result : [{"id":30,"nickname":"...","age":25,"gender":1,"avatar":"..."}, ...]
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
         * id : 30
         * age : 25
         * gender : 1
         */

        public int id;
        public String nickname;
        public int age;
        public int gender;
        public String avatar;
        /**
         * Absent from the response sample; it starts true, so each member is selected when
         * created.
         */
        public boolean isSelect = true;
    }
}
