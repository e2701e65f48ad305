package com.selvitec.project.mmy.bean;

/**
 * Response for a profile summary; the sample has 18 trends, 6 cares and 0 likes.
 */
public class NiceEmotionBean {

    /**
     * code : 0
     * message : null
     * errorMessage : null
     * relatedId : null
     * relatedName : null
     * result : {"avatar":"...","nickname":"...","isCare":false,"id":1,"trendNumber":18,"careNumber":6,"likeNumber":0,
     * "information":{"profile":"扩大减肥经","certification":"附件是否"}}
     */

    public int code;
    public Object message;
    public Object errorMessage;
    /**
     * relatedId is declared as Object here, while other responses use int, because the sample
     * gives null.
     */
    public Object relatedId;
    public Object relatedName;
    public ResultBean result;

    public static class ResultBean {
        /**
         * isCare : false
         * id : 1
         * trendNumber : 18
         * careNumber : 6
         * likeNumber : 0
         * information : {"profile":"扩大减肥经","certification":"附件是否"}
         */

        public String avatar;
        public String nickname;
        public boolean isCare;
        public int id;
        public int trendNumber;
        public int careNumber;
        public int likeNumber;
        public InformationBean information;

        /**
         * Nested information object holding the profile text and certification text.
         */
        public static class InformationBean {
            /**
             * profile : 扩大减肥经
             * certification : 附件是否
             */

            public String profile;
            public String certification;
        }
    }
}
