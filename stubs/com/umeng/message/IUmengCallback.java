/* Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers: a made-up device token, no pushes arrive. */
package com.umeng.message;

/** Result of enabling push. */
public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String msg);
}
