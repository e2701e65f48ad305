/*
 * Connects SelectImmediateActivity's three bound fields to views in its layout and clears them
 * again. The one-argument constructor looks them up in the window's decor view. Each lookup throws
 * an exception naming the field if the view is missing or has another type. unbind sets the fields
 * back to null and may run only once.
 */
package com.selvitec.project.mmy.module.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class SelectImmediateActivity_ViewBinding implements Unbinder {
  private SelectImmediateActivity target;

  @UiThread
  public SelectImmediateActivity_ViewBinding(SelectImmediateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectImmediateActivity_ViewBinding(SelectImmediateActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'mRvCommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImmediateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvCommend = null;
  }
}
