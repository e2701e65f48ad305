/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

/** How a push of a conversation is received. */
public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify
}
