/*
 * Holds one page of the article list response: status and error fields, paging values, the
 * server's total row count and the page's rows. Each ResultBean is one article row, and the list
 * screen overwrites its like and comment fields after returning from the detail screen.
 */
package com.selvitec.project.mmy.module.home.article;

import java.util.List;

public class ArticleListModel {

    public int code;
    public String errorMessage;
    public String relatedName;
    public String message;
    public int relatedId;
    public int page;
    public int pageSize;
    public int errorCode;
    public int totalCount;
    public List<ResultBean> result;

    public static class ResultBean {

        public int likeNumber;
        public String avatar;
        public boolean isLike;
        public String summary;
        public int id;
        public int visitNumber;
        public String photo;
        public int commentNumber;
        public String nickname;
        public String title;
        public String createTime;
        public boolean isComment;
    }
}
