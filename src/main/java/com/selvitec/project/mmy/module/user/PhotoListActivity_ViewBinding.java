/*
 * Looks up PhotoListActivity's toolbar, subtitle, save button and photo grid from a root view and
 * assigns them to its fields. It also routes save clicks to onViewClicked, and unbind later clears
 * all of this.
 */
package com.selvitec.project.mmy.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
  private PhotoListActivity target;

  private View toolbarSaveView;

  @UiThread
  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    toolbarSaveView = view;
    // The debouncing listener ignores rapid repeat taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListActivity target = this.target;
    // Unbinding can happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mRvPhotos = null;

    // Removes the click listener so the save button stops calling into the activity.
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
  }
}
