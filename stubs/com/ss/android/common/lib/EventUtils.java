/* Stand-in for com.ss.android.common.lib.EventUtils (an ad-conversion SDK), written from the app's callers: no-op. */
package com.ss.android.common.lib;

/** Conversion event reporting; nothing is reported. */
public class EventUtils {

    public static void setRegister(String method, boolean success) {
    }
}
