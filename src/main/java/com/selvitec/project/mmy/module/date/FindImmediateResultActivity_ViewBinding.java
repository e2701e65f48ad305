/*
 * Binds the four @BindView fields of FindImmediateResultActivity to their views by id.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, so each id must
 * exist in the layout with the declared class. unbind clears the fields and the stored target, and
 * a second call throws IllegalStateException.
 */
package com.selvitec.project.mmy.module.date;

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

public class FindImmediateResultActivity_ViewBinding implements Unbinder {
  private FindImmediateResultActivity target;

  @UiThread
  public FindImmediateResultActivity_ViewBinding(FindImmediateResultActivity target) {
    // The window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindImmediateResultActivity_ViewBinding(FindImmediateResultActivity target, View source) {
    this.target = target;

    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindImmediateResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast.
    this.target = null;

    target.mTvToolTitle = null;
    target.mToolbar = null;
    target.mRvUser = null;
    target.mLoadlayout = null;
  }
}
