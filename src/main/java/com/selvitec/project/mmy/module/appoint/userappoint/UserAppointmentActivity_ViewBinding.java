/*
 * Connects the screen's four view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view, so it must run after the layout
 * is set. A missing view, or one of the wrong type, makes the lookup throw.
 */
package com.selvitec.project.mmy.module.appoint.userappoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class UserAppointmentActivity_ViewBinding implements Unbinder {
  private UserAppointmentActivity target;

  @UiThread
  public UserAppointmentActivity_ViewBinding(UserAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAppointmentActivity_ViewBinding(UserAppointmentActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'mRvAppointment'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAppointmentActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released once the screen goes away.
    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvAppointment = null;
    target.mLoadlayout = null;
  }
}
