/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

/** Kind of conversation: one-to-one, or the group of a voice chat room. */
public enum TIMConversationType {
    C2C,
    Group
}
