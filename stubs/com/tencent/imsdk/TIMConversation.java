/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

/** A conversation with one peer or group; TIMManager keeps one per peer. */
public class TIMConversation {
    final TIMConversationType type;
    final String peer;
    // kept from the server's conversation list and from sends
    long unread;
    TIMMessage last;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        ImClient.get().send(this, msg, false, cb);
    }

    /** Sent to the peer but not kept in the history. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        ImClient.get().send(this, msg, true, cb);
    }
}
