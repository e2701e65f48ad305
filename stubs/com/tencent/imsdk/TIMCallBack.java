/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

/** Result of an IM call that answers nothing; called on the main thread. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
