package com.selvitec.project.mmy.bean;

import java.util.List;

/**
 * Response listing room types; isSameCity marks the type that filters by city.
 */
public class RoomTypeBean {

    /**
     * code : 0
     * message : null
     * errorMessage : null
     * errorCode : 0
     * page : 1
     * pageSize : 20
     * totalCount : 5
     * relatedId : 0
     * relatedName : null
     * result : [{"id":1,"name":"夜话房","isSameCity":false},{"id":2,"name":"卖室","isSameCity":false},
     * {"id":3,"name":"静舞","isSameCity":false},{"id":4,"name":"同城","isSameCity":true}]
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
         * name : 夜话房
         * isSameCity : false
         */

        public int id;
        public String name;
        public boolean isSameCity;
    }
}
