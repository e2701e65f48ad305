/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), written from the app's callers: no-ops. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Vendor push; nothing registers, no push arrives. */
public class MiPushClient {

    /**
     * Empty; the real one registers with Xiaomi.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void clearNotification(Context context) {
    }
}
