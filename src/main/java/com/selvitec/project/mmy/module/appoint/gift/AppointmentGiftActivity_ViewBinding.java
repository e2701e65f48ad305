// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.appoint.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Connects AppointmentGiftActivity's view fields and click handler to views in its layout. The
 * constructor binds everything, and unbind must be called exactly once to release it.
 */
public class AppointmentGiftActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AppointmentGiftActivity target;

  /**
   * Held only so unbind can detach the listener, because iv_rule has no field on the activity.
   */
  private View viewIvRule;

  private View viewTvCharge;

  @UiThread
  public AppointmentGiftActivity_ViewBinding(AppointmentGiftActivity target) {
    // Views are searched from the window's decor view, so they are only found once the activity's
    // content view is set. A missing id or a wrong type makes Utils throw instead of leaving a
    // null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentGiftActivity_ViewBinding(final AppointmentGiftActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'mRvGifts'", RecyclerView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    // iv_rule and tv_charge are bound only for clicks, and both go to the same onViewClicked. That
    // method receives the tapped view to tell the two apart.
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
    viewIvRule = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has run
    // once more, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onViewClicked'");
    viewTvCharge = view;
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
    AppointmentGiftActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is cleared on the next
    // line before anything else happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvGifts = null;
    target.mTvCoin = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable.
    viewIvRule.setOnClickListener(null);
    viewIvRule = null;
    viewTvCharge.setOnClickListener(null);
    viewTvCharge = null;
  }
}
