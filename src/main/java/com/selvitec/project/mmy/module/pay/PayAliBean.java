/*
 * Carries a single payment string from the server at result.payLink; result is null if the
 * response has no result object.
 */
package com.selvitec.project.mmy.module.pay;

/**
 * Alipay order string for PayTask.payV2.
 */
public class PayAliBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String payLink;

        public String getPayLink() {
            return payLink;
        }
    }
}
