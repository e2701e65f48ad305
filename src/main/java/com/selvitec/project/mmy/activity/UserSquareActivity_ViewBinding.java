/*
 * Binds UserSquareActivity to its views with Butterknife: it looks up the subtitle, save icon,
 * toolbar, frame layout and release button by id and assigns them to the activity's fields. It
 * also wires the release button to onViewClicked. unbind clears those fields and removes the click
 * listener.
 */
package com.selvitec.project.mmy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class UserSquareActivity_ViewBinding implements Unbinder {
  private UserSquareActivity target;

  /**
   * Holds the release button so that unbind can detach its listener after the activity's field is
   * cleared.
   */
  private View view2131297368;

  @UiThread
  public UserSquareActivity_ViewBinding(UserSquareActivity target) {
    // With only the activity given, the window's decor view is the root, so the ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSquareActivity_ViewBinding(final UserSquareActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'mToolbarSave'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFlameLayout = Utils.findRequiredViewAsType(source, R.id.flame_layout, "field 'mFlameLayout'", FrameLayout.class);
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.toolbar_release, "field 'mToolbarRelease' and method 'onViewClicked'");
    target.mToolbarRelease = Utils.castView(view, R.id.toolbar_release, "field 'mToolbarRelease'", AppCompatTextView.class);
    view2131297368 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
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
    UserSquareActivity target = this.target;
    // unbind works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mFlameLayout = null;
    target.mToolbarRelease = null;

    view2131297368.setOnClickListener(null);
    view2131297368 = null;
  }
}
