/*
 * Holds one page of the married list as returned by getMarriedList, with its paging counters and
 * rows. MarriedListActivity compares the rows it has loaded against totalCount to decide when to
 * stop loading more.
 */
package com.selvitec.project.mmy.module.married;

import java.util.List;

public class MarriedListModel {

    public Object errorMessage;
    public int errorCode;
    public int code;
    public Object message;
    public int totalCount;
    public int relatedId;
    public Object relatedName;
    public int pageSize;
    public int page;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public int memberId;
        public String content;
        public String avatar;
        public String nickname;
        public String createTime;
        public List<String> images;

        /**
         * 评论数量
         */
        public int commentNumber;
    }
}
