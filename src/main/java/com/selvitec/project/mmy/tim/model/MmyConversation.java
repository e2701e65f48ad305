/*
 * Plain row model for the conversation list; the SDK conversation field is private here.
 */
package com.selvitec.project.mmy.tim.model;

import com.tencent.imsdk.TIMConversation;

public class MmyConversation {
    private TIMConversation conversation;
    public String name;//会话显示名
    public int contactId;//会话ID
    public String textMsg;//消息文本
    public int unreadCount;//未读数量
    public Long time;//时间
}
