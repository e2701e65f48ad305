/*
 * Base of the chat rows: subclasses set the protected message in their constructors and supply
 * getSummary. The chat lists set avatar, name and messageType directly, and call setHasTime with
 * the preceding message before reading getHasTime.
 */
package com.selvitec.project.mmy.tim.model;

import com.tencent.imsdk.TIMMessage;

/**
 * A chat row: an IM message (null for the local hint rows) plus what the chat lists set on it.
 */
public abstract class Message {

    /**
     * Rows more than this many seconds apart get a time header.
     */
    private static final long TIME_GAP = 300;

    protected TIMMessage message;
    private boolean hasTime;

    public String avatar;
    public String name;
    /**
     * 0 an IM message; the chat screens use other values for their local hint rows.
     */
    public int messageType;

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message != null && message.isSelf();
    }

    /**
     * @param previous the message shown just before this one; null means this row starts the
     *                 list and always shows its time
     */
    public void setHasTime(TIMMessage previous) {
        if (previous == null || message == null) {
            // A hint row with no message never shows a time; an IM message with no predecessor
            // always does.
            hasTime = message != null;
            return;
        }
        // IM timestamps are in seconds, so rows 301 s apart get a header and rows exactly 300 s
        // apart do not.
        hasTime = message.timestamp() - previous.timestamp() > TIME_GAP;
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * Plain text of the message for lists and notifications.
     */
    public abstract String getSummary();
}
