/* Stand-in for RxPermissions, RxJava 2 flavour (com.tbruyelle.rxpermissions2), written from the app's callers. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

/** Answers, on subscription, whether the Activity holds the permissions; it asks for none. */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true when every given permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        // Unlike RxPermissions, no system dialog is shown, so a missing permission gives false at
        // once.
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
