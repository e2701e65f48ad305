/*
 * Splits seconds into hours, minutes and seconds: 3725 gives "1:02:05" and 125 gives "02:05";
 * below one hour the hour part is dropped.
 */
package com.selvitec.project.mmy.utils;

import java.util.Locale;

/**
 * Duration texts.
 */
public class DateUtil {

    /**
     * "mm:ss", or "H:mm:ss" from one hour up (video lengths).
     */
    public static String convertSecondsToTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
