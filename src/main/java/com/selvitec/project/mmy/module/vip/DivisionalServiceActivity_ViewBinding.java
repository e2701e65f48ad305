/*
 * Connects DivisionalServiceActivity to its layout. The constructor finds each bound view by id
 * and casts it into the matching activity field. It gives the coin row, the commit button and the
 * renew button debounced click listeners, and each listener forwards to onViewClicked. A missing
 * or wrongly typed view makes the lookup fail, and the description string names the field. unbind
 * reverses all of this by nulling every field and removing every listener, and a second unbind
 * throws.
 */
package com.selvitec.project.mmy.module.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class DivisionalServiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DivisionalServiceActivity target;

  /**
   * Each clickable view is kept so unbind can detach the listener set on it.
   */
  private View viewLlCorn;

  private View viewTvCommit;

  private View viewTvVipDredge;

  @UiThread
  public DivisionalServiceActivity_ViewBinding(DivisionalServiceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivisionalServiceActivity_ViewBinding(final DivisionalServiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_corn, "field 'mLlCorn' and method 'onViewClicked'");
    target.mLlCorn = Utils.castView(view, R.id.ll_corn, "field 'mLlCorn'", LinearLayout.class);
    viewLlCorn = view;
    // Butterknife's DebouncingOnClickListener ignores clicks that arrive before the previous click
    // has been released on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRechargeTime = Utils.findRequiredViewAsType(source, R.id.rv_recharge_time, "field 'mRvRechargeTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollDredge = Utils.findRequiredViewAsType(source, R.id.scroll_dredge, "field 'mScrollDredge'", NestedScrollView.class);
    target.mTvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'mTvVipState'", TextView.class);
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_dredge, "field 'mTvVipDredge' and method 'onViewClicked'");
    target.mTvVipDredge = Utils.castView(view, R.id.tv_vip_dredge, "field 'mTvVipDredge'", TextView.class);
    viewTvVipDredge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCorn = Utils.findRequiredViewAsType(source, R.id.tv_corn, "field 'mTvCorn'", TextView.class);
    target.mRlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
    target.mScrollRecharge = Utils.findRequiredViewAsType(source, R.id.scroll_recharge, "field 'mScrollRecharge'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivisionalServiceActivity target = this.target;
    // Guards against unbinding twice, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mLlCorn = null;
    target.mRvRechargeTime = null;
    target.mTvCommit = null;
    target.mScrollDredge = null;
    target.mTvVipState = null;
    target.mTvVipTime = null;
    target.mTvVipDredge = null;
    target.mTvCorn = null;
    target.mRlState = null;
    target.mScrollRecharge = null;

    // Listeners are removed from the saved views, not only the fields nulled, so these views stop
    // holding a reference back to the activity.
    viewLlCorn.setOnClickListener(null);
    viewLlCorn = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvVipDredge.setOnClickListener(null);
    viewTvVipDredge = null;
  }
}
