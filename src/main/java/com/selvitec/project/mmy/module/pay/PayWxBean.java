/*
 * Holds the signed parameter set for a WeChat Pay request under result. The nested ResultBean is
 * read-only, filled by Gson by field name, with one field renamed.
 */
package com.selvitec.project.mmy.module.pay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay request parameters for PayReq.
 */
public class PayWxBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and SerializedName maps the
         * JSON key "package" onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a String, so it is passed on exactly as the server sent it, with no number
         * parsing.
         */
        private String timeStamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        /**
         * Returned as received.
         */
        public String getSign() {
            return sign;
        }
    }
}
