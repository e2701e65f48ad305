/*
 * Eager singleton Observable that the IM SDK reaches through the refresh listener that init
 * installs. Both refresh callbacks notify observers with a null argument, so observers learn only
 * that a reload is due, not which conversations changed.
 */
package com.selvitec.project.mmy.tim.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Tells the observing chat screens to reload when the IM SDK has (re)loaded the conversations.
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static final RefreshEvent sInstance = new RefreshEvent();

    public static RefreshEvent getInstance() {
        return sInstance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Without setChanged first, notifyObservers does nothing.
        setChanged();
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        setChanged();
        notifyObservers();
    }
}
