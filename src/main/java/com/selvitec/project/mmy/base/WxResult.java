/*
 * Carries a single code string, set once through the constructor.
 */
package com.selvitec.project.mmy.base;

/**
 * 功能：用于返回登录成功时候保存用的
 */

public class WxResult {
    public  String code;
    public WxResult(String pCode) {
                      code=pCode;
    };
}
