/* Stand-in for the Umeng common SDK (com.umeng.commonsdk), written from the app's callers: does nothing. */
package com.umeng.commonsdk;

import android.content.Context;

/** SDK set-up; nothing to set up. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Empty; the real call initialises Umeng.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
