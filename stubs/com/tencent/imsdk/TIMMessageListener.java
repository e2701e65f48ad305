/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

import java.util.List;

/** Receives the new messages of the signed-in account on the main thread. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
