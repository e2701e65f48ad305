/*
 * Connects DivisionalServiceFragment's annotated view fields and click handler to an inflated
 * layout through ButterKnife's Utils helpers. The constructor finds each id in source, casts it to
 * the field's type and stores it on target; three of the views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it may run only
 * once, nulls every bound field and detaches those three listeners.
 */
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class DivisionalServiceFragment_ViewBinding implements Unbinder {
  private DivisionalServiceFragment target;

  /**
   * Held so unbind can remove the click listeners set in the constructor.
   */
  private View viewLlCorn;
  private View viewTvCommit;
  private View viewTvVipDredge;

  @UiThread
  public DivisionalServiceFragment_ViewBinding(final DivisionalServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from this description when the id is missing;
    // castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_corn, "field 'mLlCorn' and method 'onViewClicked'");
    target.mLlCorn = Utils.castView(view, R.id.ll_corn, "field 'mLlCorn'", LinearLayout.class);
    viewLlCorn = view;
    // DebouncingOnClickListener drops rapid repeat clicks before handing the view to the
    // fragment's single click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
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
    DivisionalServiceFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first marks this binding as used even if a later step fails.
    this.target = null;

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

    // Removing the listeners stops these views from calling back into a fragment whose fields are
    // now null.
    viewLlCorn.setOnClickListener(null);
    viewLlCorn = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvVipDredge.setOnClickListener(null);
    viewTvVipDredge = null;
  }
}
