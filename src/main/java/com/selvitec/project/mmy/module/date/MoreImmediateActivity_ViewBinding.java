/*
 * Finds MoreImmediateActivity's toolbar subtitle, toolbar and member list under a root view and
 * assigns them to the activity's fields. Each lookup throws if the id is missing or the view has
 * the wrong class. No click listeners are attached, so unbind only has to null the three fields,
 * and it may be called once.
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

public class MoreImmediateActivity_ViewBinding implements Unbinder {
  private MoreImmediateActivity target;

  @UiThread
  public MoreImmediateActivity_ViewBinding(MoreImmediateActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreImmediateActivity_ViewBinding(MoreImmediateActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'mRvCommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreImmediateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvCommend = null;
  }
}
