/*
 * Connects UserOccActivity's annotated view fields to views found by id, and clears them again in
 * unbind.
 */
package com.selvitec.project.mmy.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class UserOccActivity_ViewBinding implements Unbinder {
  private UserOccActivity target;

  @UiThread
  public UserOccActivity_ViewBinding(UserOccActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOccActivity_ViewBinding(UserOccActivity target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name appears in the exception thrown if the id is
    // missing or the view has a different type.
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvOcc = Utils.findRequiredViewAsType(source, R.id.rv_occ, "field 'mRvOcc'", RecyclerView.class);
    target.mRvOccChild = Utils.findRequiredViewAsType(source, R.id.rv_occ_child, "field 'mRvOccChild'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOccActivity target = this.target;
    // Only the first unbind clears the fields; a second call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolTitle = null;
    target.mToolbar = null;
    target.mRvOcc = null;
    target.mRvOccChild = null;
    target.mLoadingLayout = null;
  }
}
