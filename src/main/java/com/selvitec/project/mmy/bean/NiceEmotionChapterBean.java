package com.selvitec.project.mmy.bean;

import java.util.List;

/**
 * Response listing course chapters, paged; the sample is page 1 of size 20.
 */
public class NiceEmotionChapterBean {


    /**
     * code : 0
     * message : null
     * errorMessage : null
     * errorCode : 0
     * page : 1
     * pageSize : 20
     * totalCount : 1
     * relatedId : 0
     * relatedName : null
     * result : [{"id":4,"title":"（内部详情）自慰时的成瘾问题","duration":"01:10","videoCover":
     * "https://img.example/Fm3QTuRjP-al7hbCtC18IAZ9Orz5","visitNumber":0,
     * "emotionalCourseId":8}]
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
         * id : 4
         * title : （内部详情）自慰时的成瘾问题
         * duration : 01:10
         * videoCover : https://img.example/Fm3QTuRjP-al7hbCtC18IAZ9Orz5
         * visitNumber : 0
         * emotionalCourseId : 8
         */

        public int id;
        public String title;
        /**
         * duration is a string such as "01:10", not a number.
         */
        public String duration;
        public String videoCover;
        public int visitNumber;
        public int emotionalCourseId;
        /**
         * isPlay is client-side state for the playing row and is not in the sample response.
         */
        public boolean isPlay;
    }
}
