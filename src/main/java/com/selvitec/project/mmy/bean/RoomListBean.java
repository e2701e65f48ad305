/*
 * Maps a paged server response listing voice rooms: status and paging fields, plus one entry per
 * room with its IM group id, channel name, code, topic and type names, microphone count,
 * permission flag and forbidden days, and the members currently in it.
 */
package com.selvitec.project.mmy.bean;

import java.util.List;

public class RoomListBean {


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
     * result : [{"id":6,"name":"你干活","timGroupId":"@TGS#3EXAUSPDA","channelName":"abcedf","code":53730,
     * "description":"呜呜呜","roomTopicName":"静舞房","onMicrophoneCount":0,"isHasPermission":true,"permissionForbidDay":0,
     * "inRoomMembers":[{"id":1,"nikeName":"...","avatar":"..."}, ...]}]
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
         * id : 6
         * name : 你干活
         * timGroupId : @TGS#3EXAUSPDA
         * channelName : abcedf
         * code : 53730
         * description : 呜呜呜
         * roomTopicName : 静舞房
         * onMicrophoneCount : 0
         * isHasPermission : true
         * permissionForbidDay : 0
         * inRoomMembers : [{"id":1,"nikeName":"...","avatar":"..."}, ...]
         */

        public int id;
        public String name;
        public String timGroupId;
        public String channelName;
        public int code;
        public String description;
        public String roomTopicName;
        /**
         * Neither roomTypeName nor hot appears in the sample response, so both stay null when the
         * server omits them.
         */
        public String roomTypeName;
        public int onMicrophoneCount;
        /**
         * Paired with permissionForbidDay, which is 0 in the sample where the permission is
         * granted.
         */
        public boolean isHasPermission;
        public int permissionForbidDay;
        public String hot;
        public List<InRoomMembersBean> inRoomMembers;

        public static class InRoomMembersBean {
            /**
             * id : 1
             * gender 1
             */

            public int id;
            /**
             * Spelled nikeName to match the server's "nikeName" key; renaming it would stop the
             * value from mapping.
             */
            public String nikeName;
            public String avatar;
            public int gender;
        }
    }
}
