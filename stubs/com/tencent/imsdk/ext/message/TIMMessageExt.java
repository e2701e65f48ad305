/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.ImClient;
import com.tencent.imsdk.TIMMessage;

/** Read state of a message. */
public class TIMMessageExt {
    private final TIMMessage msg;

    public TIMMessageExt(TIMMessage msg) {
        this.msg = msg;
    }

    /** Whether the peer has read this (own) message, as of when it was loaded from the server. */
    public boolean isPeerReaded() {
        return ImClient.get().peerRead(msg);
    }
}
