/*
 * Binds DivisionalRenewActivity's annotated view fields and routes clicks on the commit button and
 * the coin row to its onViewClicked. The constructor looks up each view by id under the given root
 * view. unbind reverses this by nulling the fields and detaching both listeners, and it may run
 * only once per binding.
 */
package com.selvitec.project.mmy.module.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class DivisionalRenewActivity_ViewBinding implements Unbinder {
  private DivisionalRenewActivity target;

  private View tvCommitView;
  private View llCornView;

  @UiThread
  public DivisionalRenewActivity_ViewBinding(DivisionalRenewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivisionalRenewActivity_ViewBinding(final DivisionalRenewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvRechargeTime = Utils.findRequiredViewAsType(source, R.id.rv_recharge_time, "field 'mRvRechargeTime'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    // Keeps the commit view so unbind can still remove its listener after the field is nulled.
    tvCommitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCorn = Utils.findRequiredViewAsType(source, R.id.tv_corn, "field 'mTvCorn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_corn, "field 'mLlCorn' and method 'onViewClicked'");
    target.mLlCorn = Utils.castView(view, R.id.ll_corn, "field 'mLlCorn'", LinearLayout.class);
    llCornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DivisionalRenewActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvRechargeTime = null;
    target.mTvCommit = null;
    target.mTvCorn = null;
    target.mLlCorn = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llCornView.setOnClickListener(null);
    llCornView = null;
  }
}
