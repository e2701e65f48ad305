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

public class UserIntroFragment_ViewBinding implements Unbinder {
  private UserIntroFragment target;

  /**
   * Six clickable views are kept so unbind can reach them after the fragment's own fields are set
   * to null.
   */
  private View viewTvHome;

  private View viewTvOcc;

  private View viewTvIncome;

  private View viewTvEdu;

  private View viewTvOut;

  private View viewTvNext;

  @UiThread
  public UserIntroFragment_ViewBinding(final UserIntroFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom: if tv_home is absent, findRequiredView throws and none of the
    // other five views get bound.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onViewClicked'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    viewTvHome = view;
    // Debounced click: a repeat tap that comes before the posted re-enable task is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_occ, like every view here, calls the one onViewClicked(View); the fragment tells them
    // apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_occ, "field 'mTvOcc' and method 'onViewClicked'");
    target.mTvOcc = Utils.castView(view, R.id.tv_occ, "field 'mTvOcc'", TextView.class);
    viewTvOcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws if tv_income is not a TextView, even though findRequiredView found it.
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'mTvIncome' and method 'onViewClicked'");
    target.mTvIncome = Utils.castView(view, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    viewTvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edu follows the same field-plus-listener pattern as the others.
    view = Utils.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu' and method 'onViewClicked'");
    target.mTvEdu = Utils.castView(view, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
    viewTvEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_out and tv_next are looked up in this fragment's own source tree, so other classes that
    // use the same ids don't affect this binding.
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'mTvOut' and method 'onViewClicked'");
    target.mTvOut = Utils.castView(view, R.id.tv_out, "field 'mTvOut'", TextView.class);
    viewTvOut = view;
    // The debounce flag is shared by every debouncing listener, so taps on tv_out and tv_next in
    // quick succession produce only the first call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    UserIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw.
    this.target = null;

    // The six fragment fields are nulled first; the view fields below still hold the views for
    // removing listeners.
    target.mTvHome = null;
    target.mTvOcc = null;
    target.mTvIncome = null;
    target.mTvEdu = null;
    target.mTvOut = null;
    target.mTvNext = null;

    // Removing each listener drops the captured fragment reference that it holds.
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvOcc.setOnClickListener(null);
    viewTvOcc = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewTvEdu.setOnClickListener(null);
    viewTvEdu = null;
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
