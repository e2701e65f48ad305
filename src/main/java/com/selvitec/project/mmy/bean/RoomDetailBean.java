/*
 * Maps the server response for a single voice room: status and error fields, plus a result holding
 * the room's owner, IM group id, channel name, counts, notice, gift cost, coin balance, room type,
 * share text and the members on microphone. All fields are public and filled in by whoever parses
 * the JSON; nothing here checks their values.
 */
package com.selvitec.project.mmy.bean;

import java.util.List;

public class RoomDetailBean {

    /**
     * code : 0
     * message : null
     * errorMessage : null
     * relatedId : null
     * relatedName : null
     * result : {"id":11,"ownerMemberId":35,"ownerMemberNickname":"...","ownerMemberAvatar":"...",
     * "name":"哥哥在吗","timGroupId":"@TGS#3RPO6OAEN","onMicrophoneCount":5,"memberCount":1,"code":2406,
     * "channelName":"1104","description":"拉拉拉拉拉拉啦","notice":"请文明发言，不要发布广告","giftCostCoin":1,
     * "memberCoin":"0","roomType":1,"roomTypeDescription":"卖室","roomTopicName":null,
     * "shareInfo":{"title":"快来参加声音直播吧!","description":"邀你围观直播room","thumb":"队列里的人打个卡吧!","h5Path":"房间id=11"},
     * "inRoomMembers":[],"onMicrophoneMembers":[]}
     */

    public int code;
    public String message;
    public String errorMessage;
    public String relatedId;
    public String relatedName;
    public ResultBean result;


    public static class ResultBean {
        /**
         * id : 11
         * ownerMemberId : 35
         * name : 哥哥在吗
         * timGroupId : @TGS#3RPO6OAEN
         * onMicrophoneCount : 5
         * memberCount : 1
         * code : 2406
         * channelName : 1104
         * description : 拉拉拉拉拉拉啦
         * notice : 请文明发言，不要发布广告
         * giftCostCoin : 1
         * memberCoin : 0
         * roomType : 1
         * roomTypeDescription : 卖室
         * roomTopicName : null
         * shareInfo : {"title":"快来参加声音直播吧!","description":"邀你围观直播room","thumb":"队列里的人打个卡吧
         * !","h5Path":"房间id=11"}
         * onMicrophoneMembers : []
         */

        public int id;
        public int ownerMemberId;
        public String ownerMemberNickname;
        public String ownerMemberAvatar;
        public String name;
        public String timGroupId;
        public int onMicrophoneCount;
        public int memberCount;
        public int code;
        public String channelName;
        public String description;
        public String notice;
        public int giftCostCoin;
        /**
         * A String, while giftCostCoin is an int, matching the sample's "0" versus 1, so callers
         * comparing the two must parse this one first.
         */
        public String memberCoin;
        public int roomType;
        public String roomTypeDescription;
        public String roomTopicName;
        public ShareInfoBean shareInfo;
        /**
         * Not in the sample response, so it stays null when the server omits it.
         */
        public String hot;

        public static class ShareInfoBean {
            /**
             * title : 快来参加声音直播吧!
             * description : 邀你围观直播room
             * thumb : 队列里的人打个卡吧!
             * h5Path : 房间id=11
             */

            public String title;
            public String description;
            public String thumb;
            public String h5Path;
        }



        /**
         * Declared after ShareInfoBean but still a field of ResultBean; the sample's inRoomMembers
         * has no matching field in this class.
         */
        public List<OnMicroBean> onMicrophoneMembers;

        public static class OnMicroBean {
            /**
             * id : 5
             * isSilence : false
             */

            public int id;
            /**
             * Tracked per member on microphone, alongside the member's id, nickname and avatar.
             */
            public boolean isSilence;
            public String nickname;
            public String avatar;
        }
    }
}
