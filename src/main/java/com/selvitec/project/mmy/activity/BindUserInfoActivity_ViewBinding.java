// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.NoScrollViewPager;

/**
 * Binds BindUserInfoActivity's back button, number text and pager, and sends back-button clicks to
 * onViewClicked. unbind clears all three fields and the listener.
 */
public class BindUserInfoActivity_ViewBinding implements Unbinder {
  private BindUserInfoActivity target;

  /**
   * The back view is held here so that unbind can detach its listener.
   */
  private View viewIvBack;

  @UiThread
  public BindUserInfoActivity_ViewBinding(BindUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserInfoActivity_ViewBinding(final BindUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The cast below then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Rapid repeated taps are debounced, so the activity receives one onViewClicked per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // NoScrollViewPager is the project's own class, and the lookup fails if the layout uses a
    // different pager type.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserInfoActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvNumber = null;
    target.mViewpager = null;

    // Dropping the listener releases its reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
