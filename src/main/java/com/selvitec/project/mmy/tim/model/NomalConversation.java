/*
 * Builds a conversation-list row from a TIMConversation. The constructor reads the last message
 * once and, when the peer's profile is not yet in the shared static cache, asks
 * TIMFriendshipManager for it asynchronously. Name and avatar are read from that cache on every
 * call, so a row built before the profile arrives falls back to the peer id and an empty avatar
 * until the callback stores the profile and runs onProfile. The unread count is queried live each
 * time, while the last message stays fixed for the object's life.
 */
package com.selvitec.project.mmy.tim.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row of the conversation list: the peer's name and avatar, the last message and the
 * unread count of a C2C conversation.
 */
public class NomalConversation {

    /**
     * Peer profiles known so far; a missing one is fetched (again on each new list until it
     * arrives); the row is redrawn when it comes.
     */
    private static final Map<String, TIMUserProfile> PROFILES = new HashMap<>();

    private final TIMConversation conversation;
    private final TIMMessage lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this(conversation, () -> {
        });
    }

    /**
     * @param onProfile run when the peer's name and avatar have arrived (the list redraws)
     */
    public NomalConversation(TIMConversation conversation, Runnable onProfile) {
        this.conversation = conversation;
        // Only the newest message is fetched; an empty list leaves lastMessage null, which the
        // getters turn into a null Message, an empty summary and time 0.
        List<TIMMessage> last = new TIMConversationExt(conversation).getLastMsgs(1);
        lastMessage = last.isEmpty() ? null : last.get(0);
        final String peer = conversation.getPeer();
        if (PROFILES.get(peer) == null) {
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(peer),
                    new TIMValueCallBack<List<TIMUserProfile>>() {
                        // A failed request stores nothing, so the next row built for this peer
                        // asks again.
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> profiles) {
                            // An empty answer also leaves the cache unchanged and skips onProfile,
                            // so the list is not redrawn.
                            if (!profiles.isEmpty()) {
                                PROFILES.put(peer, profiles.get(0));
                                onProfile.run();
                            }
                        }
                    });
        }
    }

    /**
     * The peer's IM id (the member id, or 1000..1007 for the system conversations).
     */
    public String getIdentify() {
        return conversation.getPeer();
    }

    public String getName() {
        TIMUserProfile profile = PROFILES.get(getIdentify());
        // A null or empty nickname falls back to the id as well, so the name is never empty while
        // the peer id is set.
        if (profile != null && profile.getNickName() != null && !profile.getNickName().isEmpty()) {
            return profile.getNickName();
        }
        return getIdentify();
    }

    public String getAvatar() {
        TIMUserProfile profile = PROFILES.get(getIdentify());
        // Once a profile is cached, its face url is returned as it stands.
        return profile == null ? "" : profile.getFaceUrl();
    }

    public Message getLastMessage() {
        // Converted through MessageFactory on each call rather than cached.
        return lastMessage == null ? null : MessageFactory.getMessage(lastMessage);
    }

    public String getLastMessageSummary() {
        Message message = getLastMessage();
        String summary = message == null ? null : message.getSummary();
        return summary == null ? "" : summary;
    }

    /**
     * Seconds since the epoch; 0 without messages.
     */
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.timestamp();
    }

    public long getUnreadNum() {
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }
}
