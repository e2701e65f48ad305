/*
 * Connects SelectOtherActivity's annotated fields to views found under a source view, and routes
 * clicks on the save button and the location label to onViewClicked. Every lookup is required, so
 * a view missing from the layout makes binding fail here rather than later. The two clickable
 * views are kept so that unbind can detach their listeners. unbind also clears every bound field
 * and can run only once.
 */
package com.selvitec.project.mmy.module.appoint.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.ClearEditText;

public class SelectOtherActivity_ViewBinding implements Unbinder {
  private SelectOtherActivity target;

  private View toolbarSaveView;
  private View tvLocationView;

  @UiThread
  public SelectOtherActivity_ViewBinding(SelectOtherActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOtherActivity_ViewBinding(final SelectOtherActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    View view;
    // The description string names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    toolbarSaveView = view;
    // The debouncing listener forwards the click to onViewClicked, which chooses the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOtherActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mTvLocation = null;
    target.mEdtSearch = null;
    target.mRvAddress = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the activity.
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
