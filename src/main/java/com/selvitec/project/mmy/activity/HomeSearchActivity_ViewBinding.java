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
 * No click handlers are bound here, so no view fields are kept and unbind only clears the
 * activity's fields.
 */
public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Looks up the views through the window's decor view, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at bind time rather than failing later in
    // the activity.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_search, "field 'mTabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vp_list = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_list'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // The target is cleared before its fields, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.toolbar = null;
    target.vp_list = null;
  }
}
