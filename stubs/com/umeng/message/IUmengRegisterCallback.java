/* Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers: a made-up device token, no pushes arrive. */
package com.umeng.message;

/** Result of the device registration. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String msg);
}
