/* Stand-in for the Tencent QAL SDK's MsfSdkUtils (com.tencent.qalsdk.sdk), written from the app's callers. */
package com.tencent.qalsdk.sdk;

import android.content.Context;

/** Process helper of the old IM transport. */
public class MsfSdkUtils {

    /** The app runs in one process. */
    public static boolean isMainProcess(Context context) {
        // Fixed; real one checks the process name.
        return true;
    }
}
