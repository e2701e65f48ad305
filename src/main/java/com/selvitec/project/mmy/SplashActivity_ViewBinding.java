// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.wight.ViewPagerFixed;

/**
 * Binds SplashActivity's splash image, pager and bottom layout, and routes the layout's clicks to
 * onViewClicked. unbind clears the fields and removes the listener.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so that unbind can remove the listener from the same view it was set on.
   */
  private View viewEnterHomePageBottomLayout;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Views are looked up under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFixed.class);
    // Looked up once as a plain View, so one reference serves both the field cast and the
    // listener. A missing id throws and names both the field and the method.
    view = Utils.findRequiredView(source, R.id.enter_home_page_bottom_layout, "field 'enter_home_page_bottom_layout' and method 'onViewClicked'");
    target.enter_home_page_bottom_layout = Utils.castView(view, R.id.enter_home_page_bottom_layout, "field 'enter_home_page_bottom_layout'", LinearLayout.class);
    viewEnterHomePageBottomLayout = view;
    // The debouncing listener ignores further clicks until it re-enables on the main thread, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSplash = null;
    target.mViewpager = null;
    target.enter_home_page_bottom_layout = null;

    // Removing the listener stops the view from holding the activity through it after unbind.
    viewEnterHomePageBottomLayout.setOnClickListener(null);
    viewEnterHomePageBottomLayout = null;
  }
}
