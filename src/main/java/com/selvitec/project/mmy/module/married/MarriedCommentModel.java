/*
 * One page of comments plus paging data (page, pageSize, totalCount), status and error fields, and
 * the related item's id and name; each ResultBean holds one comment with its author.
 */
package com.selvitec.project.mmy.module.married;

import java.util.List;

public class MarriedCommentModel {

    public int code;
    public int errorCode;
    public String errorMessage;
    public String message;
    public int page;
    public int pageSize;
    public int relatedId;
    public String relatedName;
    public int totalCount;
    public List<ResultBean> result;

    public static class ResultBean {

        public int age;
        public String avatar;
        public String content;
        public String createTime;
        public int gender;
        public int id;
        public int memberId;
        public String nickname;
    }
}
