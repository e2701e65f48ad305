// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

public class UserCourtFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills and clears; null after unbind.
   */
  private UserCourtFragment target;

  /**
   * Each clickable view is stored separately so unbind can still reach it after the fragment's
   * fields are nulled.
   */
  private View viewTvOut;

  private View viewTvNext;

  private View viewTvAddr;

  private View viewTvLike;

  private View viewTvAge;

  @UiThread
  public UserCourtFragment_ViewBinding(final UserCourtFragment target, View source) {
    this.target = target;

    View view;
    // tv_out is found once and used both as mTvOut and as a click source; castView throws if it is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'mTvOut' and method 'onViewClicked'");
    target.mTvOut = Utils.castView(view, R.id.tv_out, "field 'mTvOut'", TextView.class);
    viewTvOut = view;
    // Debounced: a second tap that comes before the re-enable task posted to the view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next and the other text views all call the same onViewClicked(View), which must switch on
    // the tapped view's id.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If tv_addr were missing, the throw here would leave tv_like and tv_age without listeners.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr' and method 'onViewClicked'");
    target.mTvAddr = Utils.castView(view, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    viewTvAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_like follows the same field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_age is bound last, so it is the final field assigned when every id is present.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onViewClicked'");
    target.mTvAge = Utils.castView(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
    viewTvAge = view;
    // The debounce flag is shared by all of these listeners, so taps on two of the five views in
    // quick succession give one call.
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
    UserCourtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    // The five fragment fields are nulled first; the view fields still hold the views for the
    // listener cleanup below.
    target.mTvOut = null;
    target.mTvNext = null;
    target.mTvAddr = null;
    target.mTvLike = null;
    target.mTvAge = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvAddr.setOnClickListener(null);
    viewTvAddr = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
  }
}
