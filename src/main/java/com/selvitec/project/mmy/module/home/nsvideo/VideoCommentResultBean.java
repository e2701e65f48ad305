/*
 * Response to a comment action: status code, messages, and the single comment it returns.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;

public class VideoCommentResultBean {
    public String relatedId;
    public String relatedName;
    public int code;
    public String message;
    public String errorMessage;
    public DynamicCommentListBean.ResultBean result;
}
