/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), written from the app's callers: no-ops. */
package com.meizu.cloud.pushsdk;

import android.content.Context;

/** Vendor push; nothing registers, no push arrives. */
public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
