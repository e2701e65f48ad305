// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

public class GenderActivity_ViewBinding implements Unbinder {
  private GenderActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after mIvBoy has
   * been nulled.
   */
  private View viewIvBoy;

  private View viewIvGirl;

  @UiThread
  public GenderActivity_ViewBinding(GenderActivity target) {
    // Uses the decor view as the search root, so every id below must be inside the content set on
    // the window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderActivity_ViewBinding(final GenderActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the field and the click binding; castView then throws if iv_boy is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_boy, "field 'mIvBoy' and method 'onViewClicked'");
    target.mIvBoy = Utils.castView(view, R.id.iv_boy, "field 'mIvBoy'", ImageView.class);
    viewIvBoy = view;
    // DebouncingOnClickListener ignores clicks that come before a task it posts to the view turns
    // clicking back on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both images call the same onViewClicked with the tapped view, so the activity has to tell
    // boy from girl by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl' and method 'onViewClicked'");
    target.mIvGirl = Utils.castView(view, R.id.iv_girl, "field 'mIvGirl'", ImageView.class);
    viewIvGirl = view;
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
    GenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvBoy = null;
    target.mIvGirl = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewIvBoy.setOnClickListener(null);
    viewIvBoy = null;
    viewIvGirl.setOnClickListener(null);
    viewIvGirl = null;
  }
}
