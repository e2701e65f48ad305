/*
 * Butter Knife binding that fills the activity's four view fields from its layout and sets them
 * back to null in unbind.
 */
package com.selvitec.project.mmy.module.home.lockmember;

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

public class LockMemberActivity_ViewBinding implements Unbinder {
  private LockMemberActivity target;

  @UiThread
  public LockMemberActivity_ViewBinding(LockMemberActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockMemberActivity_ViewBinding(LockMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockMemberActivity target = this.target;
    // A second call to unbind throws instead of passing silently, and the target is cleared before
    // its fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolTitle = null;
    target.mToolbar = null;
    target.mRvUser = null;
    target.mLoadlayout = null;
  }
}
