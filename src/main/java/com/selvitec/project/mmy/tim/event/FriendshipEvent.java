/*
 * A single shared Observable whose init() returns the given TIMUserConfig unchanged, so it can sit
 * in a config-building chain without altering the config.
 */
package com.selvitec.project.mmy.tim.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * Friendship changes of the IM account; the app keeps no IM friend list, so nothing is hooked.
 */
public class FriendshipEvent extends Observable {

    private static final FriendshipEvent sInstance = new FriendshipEvent();

    public static FriendshipEvent getInstance() {
        return sInstance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
