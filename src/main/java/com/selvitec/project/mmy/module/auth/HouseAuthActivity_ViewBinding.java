// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds HouseAuthActivity's toolbar views plus the add-house image and the commit label. Both of
 * those forward clicks to onViewClicked, and unbind undoes the whole binding.
 */
public class HouseAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value marks the bindings as already cleared.
   */
  private HouseAuthActivity target;

  private View viewIvAddHouse;

  private View viewTvCommit;

  @UiThread
  public HouseAuthActivity_ViewBinding(HouseAuthActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be attached.
    // Utils throws for any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseAuthActivity_ViewBinding(final HouseAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the method, so the exception for a missing
    // iv_add_house reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_add_house, "field 'mIvAddHouse' and method 'onViewClicked'");
    target.mIvAddHouse = Utils.castView(view, R.id.iv_add_house, "field 'mIvAddHouse'", ImageView.class);
    viewIvAddHouse = view;
    // Both listeners are debounced and call the same onViewClicked, which gets the tapped view to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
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
    HouseAuthActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mIvAddHouse = null;
    target.mTvCommit = null;

    // Listeners are removed after the activity's fields are cleared, and their view references are
    // dropped, so nothing here still points back at the activity.
    viewIvAddHouse.setOnClickListener(null);
    viewIvAddHouse = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
