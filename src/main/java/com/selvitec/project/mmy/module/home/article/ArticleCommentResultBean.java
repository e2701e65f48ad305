/*
 * Holds the reply to posting an article comment: a status code, messages and the saved comment as
 * a DynamicCommentListBean.ResultBean, which the presenter passes to the view through
 * showCommentResult.
 */
package com.selvitec.project.mmy.module.home.article;

import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;

public class ArticleCommentResultBean {

    public int code;
    public String relatedId;
    public String message;
    public String relatedName;
    public DynamicCommentListBean.ResultBean result;
    public String errorMessage;
}
