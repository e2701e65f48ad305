// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.MoneyEditText;

/**
 * Binds PayActivity's nine views by id into its fields. It sends clicks on the coupon checkbox and
 * on the commit text to the activity's one onViewClicked, which can tell them apart only by the
 * clicked view's id. The two clickable views are also kept in fields here, so unbind can detach
 * their listeners after it has nulled the activity's references. Build it on the UI thread once
 * the layout is set, and unbind it only once.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept apart from target.mCbCoupon because unbind nulls the activity field first and still needs
   * this view to remove its listener.
   */
  private View viewCbCoupon;

  private View viewTvCommit;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
    target.mTvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'mTvCouponTime'", TextView.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", MoneyEditText.class);
    // Found first as a plain View and cast afterwards, so the same reference can be stored, cast
    // into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.cb_coupon, "field 'mCbCoupon' and method 'onViewClicked'");
    target.mCbCoupon = Utils.castView(view, R.id.cb_coupon, "field 'mCbCoupon'", CheckBox.class);
    viewCbCoupon = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    // Commit shares the coupon checkbox's handler; only view.getId() separates them inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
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
    PayActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind stop here rather than act on views
    // that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mTvCouponName = null;
    target.mTvCouponTime = null;
    target.mLlCoupon = null;
    target.mEdtPrice = null;
    target.mCbCoupon = null;
    target.mTvPayPrice = null;
    target.mTvCommit = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewCbCoupon.setOnClickListener(null);
    viewCbCoupon = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
