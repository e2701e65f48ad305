/*
 * Keeps one app-wide, ordered list of open screens: screens add and remove themselves, and one
 * call finishes every screen still listed and empties the list.
 */
package com.selvitec.project.mmy.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a multi-step flow (sign-in, picking a date's place, paying) register here so
 * that the flow's end can close them together.
 */
public class StackManager {

    private static final StackManager sInstance = new StackManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static StackManager getManagerStack() {
        return sInstance;
    }

    public void pushActivity(Activity activity) {
        // Skips a screen that is already listed, so each appears once.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void popActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every registered screen; the screen that calls this is not registered, so it is
     * the one that stays (e.g. PublishAppointActivity after the place pickers).
     */
    public void popAllActivityExceptOne() {
        // Looping over a copy of a list that is already cleared keeps a popActivity call made
        // during finishing from changing the list being iterated.
        List<Activity> copy = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
