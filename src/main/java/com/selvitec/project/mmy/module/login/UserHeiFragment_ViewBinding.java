// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

public class UserHeiFragment_ViewBinding implements Unbinder {
  private UserHeiFragment target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the fragment's
   * fields are nulled.
   */
  private View viewTvOut;

  private View viewTvHei;

  private View viewTvWei;

  private View viewTvNext;

  /**
   * There is no one-argument form, so the caller passes the view tree to search; every id below
   * must be in it, or this throws.
   */
  @UiThread
  public UserHeiFragment_ViewBinding(final UserHeiFragment target, View source) {
    this.target = target;

    View view;
    // The view found for tv_out is assigned to mTvOut and also given a listener, so one lookup
    // backs both.
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'mTvOut' and method 'onViewClicked'");
    target.mTvOut = Utils.castView(view, R.id.tv_out, "field 'mTvOut'", TextView.class);
    viewTvOut = view;
    // The debouncing listener drops a second tap that comes before the task it posted to the view
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four text views route to the same onViewClicked(View), which gets the tapped view and
    // must switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_hei, "field 'mTvHei' and method 'onViewClicked'");
    target.mTvHei = Utils.castView(view, R.id.tv_hei, "field 'mTvHei'", TextView.class);
    viewTvHei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If tv_wei were missing, findRequiredView would throw here, and tv_next would never get its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_wei, "field 'mTvWei' and method 'onViewClicked'");
    target.mTvWei = Utils.castView(view, R.id.tv_wei, "field 'mTvWei'", TextView.class);
    viewTvWei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next is bound last, so it is the last field assigned when the layout is complete.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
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
    UserHeiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws instead of repeating the cleanup.
    this.target = null;

    // Fields are nulled before the listeners come off; the stored view fields below still hold the
    // views for that step.
    target.mTvOut = null;
    target.mTvHei = null;
    target.mTvWei = null;
    target.mTvNext = null;

    // The anonymous listeners capture target, so detaching them releases the fragment from its
    // views.
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
    viewTvHei.setOnClickListener(null);
    viewTvHei = null;
    viewTvWei.setOnClickListener(null);
    viewTvWei = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
