/*
 * Opens the system app-details settings screen for the activity's own package, where the user can
 * grant permissions; the activity must still be alive when jumpPermissionPage runs.
 */
package com.selvitec.project.mmy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app, where the user grants permissions.
 */
public class PermissionPageUtils {

    private final Activity mActivity;

    public PermissionPageUtils(Activity activity) {
        mActivity = activity;
    }

    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The URI has the scheme package and this app's package name, and the settings screen uses
        // it to pick which app to show.
        intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        mActivity.startActivity(intent);
    }
}
