// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds tv_addr as the mTvAddr field and as a click target, and tv_next as a click target only;
 * both call onViewClicked, which tells them apart by id.
 */
public class BindAddressFragment_ViewBinding implements Unbinder {
  private BindAddressFragment target;

  private View viewTvAddr;

  private View viewTvNext;

  @UiThread
  public BindAddressFragment_ViewBinding(final BindAddressFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr' and method 'onViewClicked'");
    target.mTvAddr = Utils.castView(view, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    viewTvAddr = view;
    // Debounced, so a fast second tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field exists for tv_next, so only its view is kept, for unbind().
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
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
    BindAddressFragment target = this.target;
    // A second unbind() throws because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddr = null;

    // Listeners are cleared so the views stop reaching the fragment.
    viewTvAddr.setOnClickListener(null);
    viewTvAddr = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
