/*
 * Puts the recording screen's single camera view into RecordVideoActivity.jCameraView and clears
 * it again in unbind, which throws if it is called a second time.
 */
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.camera.JCameraView;

public class RecordVideoActivity_ViewBinding implements Unbinder {
    private RecordVideoActivity target;

    @UiThread
    public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
        // Uses the window's decor view as the lookup root for the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordVideoActivity_ViewBinding(RecordVideoActivity target, View source) {
        this.target = target;
        // Throws if the layout has no jcameraview id or the view there is not a JCameraView.
        target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.jCameraView = null;
    }
}
