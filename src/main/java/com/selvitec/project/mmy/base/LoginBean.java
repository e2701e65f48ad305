/*
 * Splits the sign-in answer into a top-level message and relatedId and a ResultBean with the
 * member's id, both tokens, avatar, gender and profile flag.
 */
package com.selvitec.project.mmy.base;

/**
 * Answer of a sign-in: the server token, the IM UserSig and whether the basic profile is filled
 * in. For a WeChat sign-in without an account, relatedId carries the openid.
 */
public class LoginBean {

    private String message;
    private String relatedId;
    /**
     * Null if the answer has no result, so check it before reading a token.
     */
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private String token;
        private String timToken;
        private String avatar;
        private int gender;
        /**
         * Read through isIsBasic(); false when absent, the same as an unfilled profile.
         */
        private boolean isBasic;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getTimToken() {
            return timToken;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public boolean isIsBasic() {
            return isBasic;
        }
    }
}
