/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every call looks the
 * file up again through the given Context, so any Context of the app reaches the same data.
 * Reading a key with a getter of a different type than it was stored with throws
 * ClassCastException.
 */
package com.selvitec.project.mmy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's SharedPreferences file "mmy" (session, settings and caches).
 */
public class SPUtil {

    private static final String FILE_NAME = "mmy";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as "" so callers can test with TextUtils.isEmpty.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once, so a read right after sees the new value,
        // and writes to disk in the background without reporting failure.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0, which callers cannot tell from a stored 0; use the
        // three-argument overload when that matters.
        return sp(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Returns a boxed Long, which is never null because the default fills in for a missing key.
     */
    public static Long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
