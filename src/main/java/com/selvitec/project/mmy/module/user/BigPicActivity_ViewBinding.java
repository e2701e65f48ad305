// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.ViewPagerFixed;

/**
 * Fills the photo viewer's pager and position label from its layout; it wires no listeners, so
 * unbind only has to clear fields.
 */
public class BigPicActivity_ViewBinding implements Unbinder {
  private BigPicActivity target;

  @UiThread
  public BigPicActivity_ViewBinding(BigPicActivity target) {
    // Uses the window's decor view, so the content view must be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPicActivity_ViewBinding(BigPicActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a ViewPagerFixed.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFixed.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPicActivity target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTvPosition = null;
  }
}
