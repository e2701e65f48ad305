// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.like;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;

/**
 * Binds NearbyActivity's seven view fields by id, without click handlers; unbind nulls them.
 */
public class NearbyActivity_ViewBinding implements Unbinder {
  private NearbyActivity target;

  /**
   * Relies on the content view already being set, since the lookups run against the window's decor
   * view.
   */
  @UiThread
  public NearbyActivity_ViewBinding(NearbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyActivity_ViewBinding(NearbyActivity target, View source) {
    this.target = target;

    // Lookups run in this order; if any id is missing, binding throws at that line and the fields
    // after it stay unset.
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mRlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    // mRvIcon is cast to RoundView, so the view with id rv_icon must be a RoundView or a subclass,
    // otherwise binding throws IllegalStateException.
    target.mRvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'mRvIcon'", RoundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScan = null;
    target.mRlScan = null;
    target.mToolbar = null;
    target.mTvToolTitle = null;
    target.mRvUser = null;
    target.mLoadlayout = null;
    target.mRvIcon = null;
  }
}
