/*
 * Attaches SoubretteActivity's bound fields to views found by id under a root view and routes four
 * clickable views to its onViewClicked. Every lookup is required, so the constructor must run
 * after the layout is in place. unbind reverses the work by clearing the fields and removing the
 * click listeners. The four view fields hold the clickable views only so that unbind can detach
 * their listeners.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class SoubretteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private SoubretteActivity target;

  private View view2131297713;

  private View view2131297709;

  private View view2131297696;

  private View view2131296616;

  @UiThread
  public SoubretteActivity_ViewBinding(SoubretteActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoubretteActivity_ViewBinding(final SoubretteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    target.mLlMatchState = Utils.findRequiredViewAsType(source, R.id.ll_match_state, "field 'mLlMatchState'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'mTvRenew' and method 'onViewClicked'");
    target.mTvRenew = Utils.castView(view, R.id.tv_renew, "field 'mTvRenew'", TextView.class);
    view2131297713 = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvHelps = Utils.findRequiredViewAsType(source, R.id.rv_helps, "field 'mRvHelps'", RecyclerView.class);
    target.mRvMatchTime = Utils.findRequiredViewAsType(source, R.id.rv_match_time, "field 'mRvMatchTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvQianCount = Utils.findRequiredViewAsType(source, R.id.tv_qian_count, "field 'mTvQianCount'", TextView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mLlMatchService = Utils.findRequiredViewAsType(source, R.id.ll_match_service, "field 'mLlMatchService'", LinearLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadLayout'", LoadingLayout.class);
    // iv_msg has no field in the activity, so it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    view2131296616 = view;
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
    SoubretteActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mTvVipTime = null;
    target.mLlMatchState = null;
    target.mTvRenew = null;
    target.mRvHelps = null;
    target.mRvMatchTime = null;
    target.mTvRecharge = null;
    target.mTvProtocol = null;
    target.mTvQianCount = null;
    target.mIvTop = null;
    target.mLlMatchService = null;
    target.mLoadLayout = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
