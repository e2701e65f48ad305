/*
 * Binds the six views of SportListActivity by id and sends clicks on the toolbar save view to
 * onViewClicked; unbind clears the fields and the click listener.
 */
package com.selvitec.project.mmy.module.appoint.yd;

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
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.ClearEditText;

public class SportListActivity_ViewBinding implements Unbinder {
  private SportListActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View toolbarSaveView;

  @UiThread
  public SportListActivity_ViewBinding(SportListActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportListActivity_ViewBinding(final SportListActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // Found first as a plain View, so the same view can fill mToolbarSave and also get the
    // listener; castView throws if it is not an AppCompatTextView.
    View view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    toolbarSaveView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself on
    // the main thread, so one quick double tap opens the address screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mRvSport = Utils.findRequiredViewAsType(source, R.id.rv_sport, "field 'mRvSport'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mEdtSearch = null;
    target.mRvSport = null;
    target.mLoadlayout = null;

    // Removing the listener stops a late click from calling onViewClicked after unbind.
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
  }
}
