/* Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the app's callers: the gallery and the camera answer through the real Activity result path. */
package com.jph.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

/** The Activity, or the Fragment and its Activity, that a pick starts from. */
public class TContextWrap {
    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /** null when the pick starts from an Activity. */
    public Fragment getFragment() {
        return fragment;
    }
}
