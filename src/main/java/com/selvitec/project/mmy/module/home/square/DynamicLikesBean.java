/*
 * One page of likers as read from the server reply: paging fields and the related item, with
 * result holding one entry per liker with profile fields and like time.
 */
package com.selvitec.project.mmy.module.home.square;

import java.util.List;

public class DynamicLikesBean {

    public int errorCode;
    public String errorMessage;
    public int code;
    public String message;
    public int pageSize;
    public int page;
    public int totalCount;
    public int relatedId;
    public String relatedName;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String nickname;
        public String avatar;
        public int age;
        public int gender;
        public String likeTime;

    }
}
