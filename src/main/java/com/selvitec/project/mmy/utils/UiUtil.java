/*
 * Keeps the application context and a Handler on the main looper in static fields set once by
 * init. postDelay and cacel go through that Handler, so posted work runs on the UI thread whatever
 * thread posts it.
 */
package com.selvitec.project.mmy.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Application-wide context and a main-thread Handler for delayed UI work.
 */
public class UiUtil {

    private static Context sContext;
    private static Handler sHandler;

    /**
     * Called first in MmyApp.onCreate; everything else here needs it.
     */
    public static void init(Application app) {
        sContext = app.getApplicationContext();
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        // Null until init has run.
        return sContext;
    }

    public static void postDelay(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes a runnable that postDelay queued and that has not run yet.
     */
    public static void cacel(Runnable runnable) {
        // Matches by identity and drops every pending post of that instance, so pass the same
        // object given to postDelay, not a new lambda.
        sHandler.removeCallbacks(runnable);
    }
}
