/*
 * Plain holder for one chat contact's unread count, last message and time.
 */
package com.selvitec.project.mmy.module.home.msg;

public class MmyUserInfo {
    //聊天用户
    public int contactId;
    //未读消息计数
    public int unreadCount;
    //最后一条消息
    public String textMsg;
    //时间
    public Long time;

}
