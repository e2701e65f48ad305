/*
 * Fans out IM messages to java.util.Observable observers. The singleton registers itself with
 * TIMManager when it is first built. Every message, whether from the SDK's batch callback or
 * passed to onNewMessage, goes through setChanged and notifyObservers, so each observer's update
 * gets the TIMMessage as its argument. Observers must be added to the current instance; after
 * clear, the next getInstance call builds and registers a new one.
 */
package com.selvitec.project.mmy.tim.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Hands every new IM message, and every message this device sends, to the observing screens
 * (chat presenters, PushUtil). A null message means "refresh, nothing new to add".
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance.
     */
    private static volatile MessageEvent sInstance;

    /**
     * Listening starts as soon as the instance exists (TIMHelper creates it after login).
     */
    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (sInstance == null) {
            // Checked again under the lock because two threads can both pass the first test; only
            // the first builds the instance and registers the listener.
            synchronized (MessageEvent.class) {
                if (sInstance == null) {
                    sInstance = new MessageEvent();
                }
            }
        }
        return sInstance;
    }

    /**
     * The message listener is registered by the constructor, so the config is returned as it is.
     */
    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            onNewMessage(message);
        }
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        // Observable only notifies when the changed flag is set, and notifyObservers clears it
        // again.
        setChanged();
        notifyObservers(message);
    }

    /**
     * Drops the instance at sign-out; the next account's screens observe a fresh one.
     */
    public void clear() {
        sInstance = null;
    }
}
