/*
 * Writes to Logcat under the tag "mmy", except the two-argument e, which takes its own tag.
 * String.valueOf makes a null message log as "null".
 */
package com.selvitec.project.mmy.utils;

import android.util.Log;

/**
 * Logcat shortcuts under one tag.
 */
public class LogUtils {

    private static final String TAG = "mmy";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(long msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
