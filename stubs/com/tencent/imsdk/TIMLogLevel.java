/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

/** SDK log level (the app passes its ordinal to the SDK start). */
public enum TIMLogLevel {
    OFF,
    INFO
}
