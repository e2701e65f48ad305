/*
 * Carries a single code string, set once through the constructor.
 */
package com.selvitec.project.mmy.base;

/**
 * 功能：用于返回登录提现成功时候保存用的
 */

public class TokeOutWxResult {
    public  String code;
    public TokeOutWxResult(String pCode) {
                      code=pCode;
    };
}
