/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.util), written from the app's callers. */
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

/** Device brand check. */
public class MzSystemUtils {

    /** True only when the build says the device is a Meizu. */
    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
