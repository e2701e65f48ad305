/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk.ext.message;

/** A read receipt; the stand-in sends none (read marks show in the history instead). */
public class TIMMessageReceipt {
}
