/*
 * Binds PublishMarriedActivity's view fields by id and sends clicks on toolbar_save to
 * onViewClicked; unbind clears those fields and the click listener again.
 */
package com.selvitec.project.mmy.module.married;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class PublishMarriedActivity_ViewBinding implements Unbinder {
  private PublishMarriedActivity target;

  private View toolbarSaveView;

  @UiThread
  public PublishMarriedActivity_ViewBinding(PublishMarriedActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMarriedActivity_ViewBinding(final PublishMarriedActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type;
    // the quoted text names the field in that error.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    toolbarSaveView = view;
    // A debouncing listener ignores repeat taps in quick succession, so one burst of taps
    // publishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMarriedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mEdtText = null;
    target.mRvPhoto = null;
    target.mScrollView = null;

    // Removing the listener drops its reference to the activity.
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
  }
}
