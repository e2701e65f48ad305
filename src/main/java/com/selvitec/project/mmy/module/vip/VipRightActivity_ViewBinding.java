// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds VipRightActivity's toolbar and commit button. Unlike the renew screen, it passes the
 * tapped view to onViewClicked.
 */
public class VipRightActivity_ViewBinding implements Unbinder {
  private VipRightActivity target;

  private View viewTvCommit;

  @UiThread
  public VipRightActivity_ViewBinding(VipRightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRightActivity_ViewBinding(final VipRightActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which here is always the one bound to tv_commit.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRightActivity target = this.target;
    // Throws on a second call. The fields below are nulled so the activity keeps no view after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvCommit = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
