/*
 * Counts the app's activities that are between onStart and onStop, using lifecycle callbacks
 * registered on the Application. get() returns null until init() has run.
 */
package com.selvitec.project.mmy.tim;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether one of the app's screens is started, so that IM messages notify only while
 * the app is in the background (PushUtil).
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground sInstance;
    private int mStarted;

    /** One per Application: a test host makes a new Application per test in one process. */
    public static void init(Application app) {
        sInstance = new Foreground();
        app.registerActivityLifecycleCallbacks(sInstance);
    }

    public static Foreground get() {
        return sInstance;
    }

    public boolean isForeground() {
        return mStarted > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When one screen opens another, the new one starts before the old one stops, so the count
        // stays above 0 during the switch and isForeground() does not briefly turn false.
        mStarted++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floor at 0 stops the count going negative when an activity that started before
        // init() is stopped.
        if (mStarted > 0) {
            mStarted--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
