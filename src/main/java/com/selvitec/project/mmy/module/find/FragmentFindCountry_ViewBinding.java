// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds the country filter fragment: two labels and two clickable rows, both rows sending their
 * clicks to the fragment's onViewClicked(View).
 */
public class FragmentFindCountry_ViewBinding implements Unbinder {
  private FragmentFindCountry target;

  /**
   * Saved click sources, used only by unbind to remove listeners.
   */
  private View viewLlAddress;

  private View viewLlHome;

  @UiThread
  public FragmentFindCountry_ViewBinding(final FragmentFindCountry target, View source) {
    this.target = target;

    View view;
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The address row is found once and used both as mLlAddress and as a click source; if it is
    // missing the constructor throws.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    viewLlAddress = view;
    // Debounced listener: quick repeat taps collapse into one call, which gets the row view so the
    // handler can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    viewLlHome = view;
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
    FragmentFindCountry target = this.target;
    // Throws if already unbound, so the owner must unbind once when the fragment's view is
    // destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mTvHome = null;
    target.mLlHome = null;

    // Removing the listeners keeps the row views from pointing at the fragment after unbind.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
  }
}
