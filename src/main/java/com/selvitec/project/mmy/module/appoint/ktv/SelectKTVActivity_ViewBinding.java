/*
 * Finds each view of SelectKTVActivity by id under the given root and stores it in the matching
 * field. It also routes clicks on the toolbar save button to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind clears every field and the click
 * listener, and may run only once.
 */
package com.selvitec.project.mmy.module.appoint.ktv;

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

public class SelectKTVActivity_ViewBinding implements Unbinder {
  private SelectKTVActivity target;

  private View toolbarSaveView;

  @UiThread
  public SelectKTVActivity_ViewBinding(SelectKTVActivity target) {
    // The decor view spans the whole window, so any id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectKTVActivity_ViewBinding(final SelectKTVActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    toolbarSaveView = view;
    // The debouncing listener drops a repeat tap that comes right after the first, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mRvKtv = Utils.findRequiredViewAsType(source, R.id.rv_ktv, "field 'mRvKtv'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectKTVActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mEdtSearch = null;
    target.mRvKtv = null;
    target.mLoadlayout = null;

    // The listener captures target, so it is removed to drop that reference to the activity.
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
  }
}
