// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Butter Knife binding for DataListActivity's toolbar, subtitle, tabs and pager. No listeners are
 * set, so unbind only clears fields.
 */
public class DataListActivity_ViewBinding implements Unbinder {
  private DataListActivity target;

  @UiThread
  public DataListActivity_ViewBinding(DataListActivity target) {
    // Looks views up in the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataListActivity_ViewBinding(DataListActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // tablayout and viewpager are both required, and a missing one throws at bind time. The
    // activity's later use of them therefore needs no null check until unbind.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListActivity target = this.target;
    // A repeat unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbind.
    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
