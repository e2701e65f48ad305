/*
 * Binds the activity's mActivityVideo field to the RelativeLayout with id activity_video,
 * searching the window's decor view by default, and clears that field again on unbind.
 */
package com.selvitec.project.mmy.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class LoadVideoActivity_ViewBinding implements Unbinder {
  private LoadVideoActivity target;

  @UiThread
  public LoadVideoActivity_ViewBinding(LoadVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadVideoActivity_ViewBinding(LoadVideoActivity target, View source) {
    this.target = target;

    target.mActivityVideo = Utils.findRequiredViewAsType(source, R.id.activity_video, "field 'mActivityVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadVideoActivity target = this.target;
    // A second unbind call finds target already null and throws, so the field is released only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityVideo = null;
  }
}
