/*
 * Binds ServiceCouponActivity's four view fields by id and clears them again. The one-argument
 * constructor looks the views up in the activity's window decor view. unbind nulls the fields and
 * can run only once.
 */
package com.selvitec.project.mmy.module.home.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class ServiceCouponActivity_ViewBinding implements Unbinder {
  private ServiceCouponActivity target;

  @UiThread
  public ServiceCouponActivity_ViewBinding(ServiceCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCouponActivity_ViewBinding(ServiceCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCouponActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvCoupon = null;
    target.mLoadlayout = null;
  }
}
