/*
 * Status wrapper whose result holds a single comment in the listed-comment shape, as passed to
 * evaluateResult.
 */
package com.selvitec.project.mmy.module.married;

public class MarriedCommentResultModel {

    public int code;
    public String errorMessage;
    public String message;
    public String relatedId;
    public String relatedName;
    public MarriedCommentModel.ResultBean result;


}
