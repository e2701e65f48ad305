/*
 * Pairs a message with one comment row of type TopicCommentBean.ResultBean, so the row fits lists
 * of fetched comments.
 */
package com.selvitec.project.mmy.module.home.topic;

/**
 * Answer of commenting on a topic: the new comment.
 */
public class TopicCommentResultBean {

    private String message;
    private TopicCommentBean.ResultBean result;

    public String getMessage() {
        return message;
    }

    public TopicCommentBean.ResultBean getResult() {
        return result;
    }
}
