/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

/** Listeners of the signed-in session, handed to TIMManager.setUserConfig. */
public class TIMUserConfig {
    TIMUserStatusListener userStatusListener;
    TIMConnListener connectionListener;
    TIMRefreshListener refreshListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        this.connectionListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }
}
