/* Stand-in for the Huawei push SDK (com.huawei.android.pushagent), written from the app's callers: no-ops. */
package com.huawei.android.pushagent;

import android.content.Context;

/** Vendor push; no token is asked for, no push arrives. */
public class PushManager {

    public static void requestToken(Context context) {
    }
}
