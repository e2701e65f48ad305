/*
 * Connects FindResultActivity's four view fields to the views with matching ids under a root view.
 * Every lookup is required, so a missing id or a view of the wrong type fails at bind time, and
 * the message names the field. unbind clears the fields and the stored target; a second call
 * throws IllegalStateException.
 */
package com.selvitec.project.mmy.module.find;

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

public class FindResultActivity_ViewBinding implements Unbinder {
  private FindResultActivity target;

  @UiThread
  public FindResultActivity_ViewBinding(FindResultActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindResultActivity_ViewBinding(FindResultActivity target, View source) {
    this.target = target;

    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindResultActivity target = this.target;
    // The null target marks bindings that were already cleared, which lets a repeated unbind be
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolTitle = null;
    target.mToolbar = null;
    target.mRvUser = null;
    target.mLoadlayout = null;
  }
}
