/*
 * Wraps a plain ProgressBar in a dialog that neither back nor an outside tap can dismiss, so the
 * caller has to dismiss it.
 */
package com.selvitec.project.mmy.wight;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Small modal spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
