/*
 * Pairs a message with one new comment. It reuses the comment list's row type, so the comment can
 * join that list as it is.
 */
package com.selvitec.project.mmy.module.home.square;

/**
 * Answer of commenting on a post: the new comment.
 */
public class EvaluateResultBean {

    private String message;
    private DynamicCommentListBean.ResultBean result;

    public String getMessage() {
        return message;
    }

    public DynamicCommentListBean.ResultBean getResult() {
        return result;
    }
}
