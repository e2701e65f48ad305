/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

import android.content.Context;

import java.util.List;

/** Entry of the IM client: session, conversations and listeners (the work is in ImClient). */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the server is reached through the mmy.api.base setting. */
    public void init(Context context) {
    }

    public void setUserConfig(TIMUserConfig config) {
        ImClient.get().config = config;
    }

    /** Checks the signature with the server, loads the conversations and starts receiving. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        ImClient.get().login(identifier, userSig, cb);
    }

    public void logout(TIMCallBack cb) {
        ImClient.get().logout(cb);
    }

    public void addMessageListener(TIMMessageListener listener) {
        ImClient.get().listeners.add(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return ImClient.get().conversation(type, peer);
    }

    /** Conversations that hold messages, newest first. */
    public List<TIMConversation> getConversationList() {
        return ImClient.get().conversationList();
    }

    /** Removes the conversation from the list (until a newer message); true if it was there. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        return ImClient.get().deleteConversation(peer);
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        ImClient.get().offlinePushSettings = settings;
    }

    /** Kept; the stand-in delivers no offline pushes. */
    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        ImClient.get().offlinePushListener = listener;
    }
}
