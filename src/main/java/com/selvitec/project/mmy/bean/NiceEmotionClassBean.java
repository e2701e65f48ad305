package com.selvitec.project.mmy.bean;

import java.util.List;

/**
 * Response listing course categories; each entry has an id, a name, a cover and an introduction.
 */
public class NiceEmotionClassBean {


    /**
     * code : 0
     * message : null
     * errorMessage : null
     * errorCode : 0
     * page : 0
     * pageSize : 20
     * totalCount : 2
     * relatedId : 0
     * relatedName : null
     * result : [{"id":1,"name":"一期一会","cover":"https://img.example/FsHEwHkaNBphTP5YdQI7H5KGrDj6","introduction":"我对你一见钟情"},{"id":2,"name":"两期两会","cover":"https://img.example/Fp74hPvFNx_aK9A1ItsR8WheeV_s","introduction":"我对你喜欢两次"}]
     */

    public int code;
    public String message;
    public String errorMessage;
    public int errorCode;
    public int page;
    public int pageSize;
    public int totalCount;
    public int relatedId;
    public String relatedName;
    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * id : 1
         * name : 一期一会
         * cover : https://img.example/FsHEwHkaNBphTP5YdQI7H5KGrDj6
         * introduction : 我对你一见钟情
         */

        public int id;
        public String name;
        public String cover;
        public String introduction;
    }
}
