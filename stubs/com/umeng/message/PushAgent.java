/* Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers: a made-up device token, no pushes arrive. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Push registration: answers a made-up device token on the main thread. No push arrives; a test
 * that plays a tapped notification hands its UMessage to getNotificationClickHandler().
 */
public class PushAgent {
    private static final String DEVICE_TOKEN = "stand-in-umeng-device-token";
    private static PushAgent instance;
    private boolean registered;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        registered = true;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(DEVICE_TOKEN));
    }

    public void enable(final IUmengCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public void onAppStart() {
    }

    /** The device token, empty until register() was called. */
    public String getRegistrationId() {
        // Once register() has run, this is always one fixed string, where the real SDK answers the
        // token that the push server issued for this device.
        return registered ? DEVICE_TOKEN : "";
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** For tests: the handler a tapped notification would reach. */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
