package com.selvitec.project.mmy.bean;

/**
 * Course video detail response; result holds a single video along with the course it belongs to.
 */
public class CourseVideoDetailBean {


    /**
     * code : 0
     * message : null
     * errorMessage : null
     * errorCode : 0
     * page : 0
     * pageSize : 0
     * totalCount : 0
     * relatedId : 0
     * relatedName : null
     * result : {"emotionalCourseId":8,"emotionalCourseChapterCount":3,"emotionalCourseName":"四季养生课，四季脉画，
     * 智在其中","emotionalCourseCover":"http://img4.imgtn.bdimg .com/it/u=2029677632,2740877001&fm=27&gp=0.jpg",
     * "videoId":1,"title":"异性包围的“后宫”历险","summary":"吃、喝、玩、乐、但是第一参与到男生的生活中，但是第一",
     * "videoUrl":"http://media.example/mmy/emotionalCourse/4/4/hls.m3u8","videoWidth":0,"videoHeight":0,"videoCover":
     * "http://img4 .imgtn.bdimg.com/it/u=2029677632,2740877001&fm=27&gp=0.jpg","videoSampleUrl":"http://media.example
     * /mmy/videoSample/29/sample.mp4",
     * "videoSampleDuration":"00:00:12","visitNumber":0,"buyCount":0,"isVipFree":false,"isBuy":true}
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
    public ResultBean result;

    public static class ResultBean {
        /**
         * emotionalCourseId : 8
         * emotionalCourseChapterCount : 3
         * emotionalCourseName : 四季养生课，四季脉画，智在其中
         * emotionalCourseCover : http://img4.imgtn.bdimg .com/it/u=2029677632,2740877001&fm=27&gp=0.jpg
         * videoId : 1
         * title : 异性包围的“后宫”历险
         * summary : 吃、喝、玩、乐、但是第一参与到男生的生活中，但是第一
         * videoUrl : http://media.example/mmy/emotionalCourse/4/4/hls.m3u8
         * videoWidth : 0
         * videoHeight : 0
         * videoCover : http://img4 .imgtn.bdimg.com/it/u=2029677632,2740877001&fm=27&gp=0.jpg
         * videoSampleUrl : http://media.example/mmy/videoSample/29/sample.mp4
         * videoSampleDuration : 00:00:12
         * visitNumber : 0
         * buyCount : 0
         * isVipFree : false
         * isBuy : true
         */

        public int emotionalCourseId;
        public int emotionalCourseChapterCount;
        public String emotionalCourseName;
        public String emotionalCourseCover;
        public int videoId;
        public String title;
        public String summary;
        public String videoUrl;
        public int videoWidth;
        public int videoHeight;
        public String videoCover;
        public String videoSampleUrl;
        /**
         * The duration is text in the form "00:00:12", not a number of seconds.
         */
        public String videoSampleDuration;
        public int visitNumber;
        public int buyCount;
        /**
         * isVipFree and isBuy are separate flags; the sample response has isBuy true and isVipFree
         * false.
         */
        public boolean isVipFree;
        public boolean isBuy;
    }
}
