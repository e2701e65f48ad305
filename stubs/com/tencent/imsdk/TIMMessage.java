/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A C2C or group message: its elements, and once sent or received, its peer, sender, time and state. */
public class TIMMessage {
    final List<TIMElem> elems = new ArrayList<>();
    TIMConversation conversation;
    String sender = "";
    boolean self;
    long seq;
    long time = System.currentTimeMillis() / 1000;
    boolean peerRead;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMMessageOfflinePushSettings offlinePushSettings;

    /** @return 0 on success */
    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /** Profiles are fetched with TIMFriendshipManager; none rides along with a message. */
    public TIMUserProfile getSenderProfile() {
        return null;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return time;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }
}
