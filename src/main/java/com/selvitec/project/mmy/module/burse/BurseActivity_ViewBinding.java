// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.burse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds BurseActivity's header, balance labels, record list and payment views. Eight views send
 * their clicks to the one onViewClicked, which receives the clicked view to tell them apart.
 */
public class BurseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private BurseActivity target;

  /**
   * Each viewXxx field keeps a clickable view only so unbind can remove its listener. For
   * tv_takeout this is the only reference kept.
   */
  private View viewIvBack;

  private View viewTvToolMore;

  private View viewRbWxpay;

  private View viewRbAlipay;

  private View viewTvPay;

  private View viewLlWxpay;

  private View viewLlAlipay;

  private View viewTvTakeout;

  @UiThread
  public BurseActivity_ViewBinding(BurseActivity target) {
    // The decor view is the search root, so this constructor needs the content view already set.
    // Every lookup below is required and throws on a missing id or a wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurseActivity_ViewBinding(final BurseActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once, cast to the field type and given the listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are looked up and cast in a single call.
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tool_more, "field 'mTvToolMore' and method 'onViewClicked'");
    target.mTvToolMore = Utils.castView(view, R.id.tv_tool_more, "field 'mTvToolMore'", TextView.class);
    viewTvToolMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'mTvCharm'", TextView.class);
    target.mTvTakeoutNum = Utils.findRequiredViewAsType(source, R.id.tv_takeout_num, "field 'mTvTakeoutNum'", TextView.class);
    // The wxpay and alipay CheckBoxes and their ll_wxpay and ll_alipay rows are all clickable, so
    // a tap on either the box or the row reaches onViewClicked. As CompoundButtons, the boxes
    // toggle their own checked state before their listener runs.
    view = Utils.findRequiredView(source, R.id.rb_wxpay, "field 'mRbWxpay' and method 'onViewClicked'");
    target.mRbWxpay = Utils.castView(view, R.id.rb_wxpay, "field 'mRbWxpay'", CheckBox.class);
    viewRbWxpay = view;
    // Butter Knife's debounce flag is shared by all its listeners. After one click, any other
    // bound click in the same main-thread pass is ignored, even on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay' and method 'onViewClicked'");
    target.mRbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'mRbAlipay'", CheckBox.class);
    viewRbAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    viewTvPay = view;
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
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_takeout is bound only for the click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_takeout, "method 'onViewClicked'");
    viewTvTakeout = view;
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
    BurseActivity target = this.target;
    // A second unbind throws, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled so the activity holds no views after unbinding.
    target.mIvBack = null;
    target.mTvToolTitle = null;
    target.mTvToolMore = null;
    target.mRlTop = null;
    target.mTvCoin = null;
    target.mTvCharm = null;
    target.mTvTakeoutNum = null;
    target.mRbWxpay = null;
    target.mRbAlipay = null;
    target.mRvRecord = null;
    target.mTvPay = null;
    target.mLlWxpay = null;
    target.mLlAlipay = null;

    // Each of the eight listeners is removed so the views drop their reference to the activity
    // through the anonymous listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvToolMore.setOnClickListener(null);
    viewTvToolMore = null;
    viewRbWxpay.setOnClickListener(null);
    viewRbWxpay = null;
    viewRbAlipay.setOnClickListener(null);
    viewRbAlipay = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlWxpay.setOnClickListener(null);
    viewLlWxpay = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewTvTakeout.setOnClickListener(null);
    viewTvTakeout = null;
  }
}
