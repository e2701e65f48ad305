// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.CustomViewPager;

/**
 * Fills CaresListActivity's tab layout, pager and toolbar from its layout, and clears them in
 * unbind. No listeners are set, so there is nothing else to undo.
 */
public class CaresListActivity_ViewBinding implements Unbinder {
  private CaresListActivity target;

  @UiThread
  public CaresListActivity_ViewBinding(CaresListActivity target) {
    // Views are resolved under the activity window's decor view, which needs the layout to be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaresListActivity_ViewBinding(CaresListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mVpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mVpList'", CustomViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaresListActivity target = this.target;
    // Bindings clear once; a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mVpList = null;
    target.mToolbar = null;
  }
}
