/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.ImClient;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** History, unread count, read marks and draft of a conversation. */
public class TIMConversationExt {
    // drafts stay on this device, per peer
    private static final Map<String, TIMMessageDraft> DRAFTS = new HashMap<>();
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Up to count messages before lastMsg (null: the newest), newest first, from the server. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        ImClient.get().history(conversation, count, lastMsg, cb);
    }

    /** Up to count newest messages known on this device (the last one of the conversation list). */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> list = new ArrayList<>();
        TIMMessage last = ImClient.get().last(conversation);
        // At most one message for any positive count; the real SDK can answer up to count cached
        // messages.
        if (last != null && count > 0) list.add(last);
        return list;
    }

    public long getUnreadMessageNum() {
        return ImClient.get().unread(conversation);
    }

    /** Marks the peer's messages read up to msg (null: all of them) on the server. */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        ImClient.get().markRead(conversation, msg, cb);
    }

    public boolean hasDraft() {
        return DRAFTS.get(conversation.getPeer()) != null;
    }

    public TIMMessageDraft getDraft() {
        return DRAFTS.get(conversation.getPeer());
    }

    public void setDraft(TIMMessageDraft draft) {
        DRAFTS.put(conversation.getPeer(), draft);
    }
}
