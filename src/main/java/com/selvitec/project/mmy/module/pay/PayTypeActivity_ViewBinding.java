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

/**
 * Binds PayTypeActivity's nine views by id into its fields. Five of them share one click path into
 * the activity's onViewClicked: the two pay checkboxes, the two pay rows and the commit text. The
 * five are also kept in fields here, so unbind can detach their listeners after the activity's
 * references are nulled. Build it on the UI thread after the layout is set, and unbind it once.
 */
public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind needs it after the
   * activity field is null.
   */
  private View viewRbWxpay;

  private View viewRbAlipay;

  private View viewTvCommit;

  private View viewLlWxpay;

  private View viewLlAlipay;

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The WeChat checkbox and the ll_wxpay row both get a listener, so one choice can reach
    // onViewClicked under either id, depending on which view takes the tap.
    view = Utils.findRequiredView(source, R.id.rb_wxpay, "field 'mRbWxpay' and method 'onViewClicked'");
    target.mRbWxpay = Utils.castView(view, R.id.rb_wxpay, "field 'mRbWxpay'", CheckBox.class);
    viewRbWxpay = view;
    // Each listener is its own anonymous class capturing target, which is why the constructor's
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Alipay pair repeats the WeChat pattern: the checkbox here and the ll_alipay row below
    // both call the same handler.
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay' and method 'onViewClicked'");
    target.mRbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'mRbAlipay'", CheckBox.class);
    viewRbAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // The commit text also goes to onViewClicked, so that method has to branch on view.getId()
    // across all five ids.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'mLlWxpay' and method 'onViewClicked'");
    target.mLlWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'mLlWxpay'", LinearLayout.class);
    viewLlWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view; all five listeners are instances of DebouncingOnClickListener, so a
    // click on any of them blocks the others until it has been handled.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    viewLlAlipay = view;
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
    PayTypeActivity target = this.target;
    // A second unbind finds target null and throws, since the first call clears it before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderId = null;
    target.mTvPrice = null;
    target.mRbWxpay = null;
    target.mRbAlipay = null;
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mTvCommit = null;
    target.mLlWxpay = null;
    target.mLlAlipay = null;

    // All five views get their listeners removed, so none of them still holds the activity through
    // a captured target.
    viewRbWxpay.setOnClickListener(null);
    viewRbWxpay = null;
    viewRbAlipay.setOnClickListener(null);
    viewRbAlipay = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLlWxpay.setOnClickListener(null);
    viewLlWxpay = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
  }
}
