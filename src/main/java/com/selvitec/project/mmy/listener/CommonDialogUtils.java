/*
 * Keeps a reference to the last ProgressDialog it showed, so that dismissProgress can close it
 * later.
 */
package com.selvitec.project.mmy.listener;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading dialog a request shows until its answer arrives (see ProgressSubscriber).
 */
public class CommonDialogUtils {

    /**
     * Holds an activity window while set; dismissProgress clears it.
     */
    private ProgressDialog mDialog;

    public void showProgress(Activity activity) {
        showProgress(activity, "Loading...");
    }

    public void showProgress(Activity activity, String msg) {
        // A finishing screen can no longer add a window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage(msg);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Also works when no dialog was shown or it was already closed. Clearing mDialog lets the next
     * showProgress start from nothing.
     */
    public void dismissProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
