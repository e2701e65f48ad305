package com.selvitec.project.mmy.module.home.msg;

/**
 * Gson-style response wrapping the id and TIM token returned by the server.
 */
public class TimTokenBean {

    /**
     * code : 0
     * errorMessage : null
     * result : {"id":4034,"timToken":"<TIM_TOKEN>"}
     * message : null
     * relatedName : null
     * relatedId : null
     */

    public int code;
    /**
     * Fields typed as Object accept any JSON value, including null, without a fixed mapping.
     */
    public Object errorMessage;
    public ResultBean result;
    public Object message;
    public Object relatedName;
    public Object relatedId;

    public static class ResultBean {
        /**
         * id : 4034
         * timToken : <TIM_TOKEN>
         */

        public int id;
        /**
         * Token paired with id, passed on to the Tencent IM login.
         */
        public String timToken;
    }
}
