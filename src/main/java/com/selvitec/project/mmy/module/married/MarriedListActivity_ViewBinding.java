/*
 * Binds MarriedListActivity's annotated view fields to the views in its layout, wires the no-data
 * area's click to onViewClicked, and undoes all of this in unbind. The one-argument constructor
 * looks the views up under the window's decor view. The clicked view is kept in viewLlNoData so
 * that unbind can remove its listener.
 */
package com.selvitec.project.mmy.module.married;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class MarriedListActivity_ViewBinding implements Unbinder {
  private MarriedListActivity target;

  private View viewLlNoData;

  @UiThread
  public MarriedListActivity_ViewBinding(MarriedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarriedListActivity_ViewBinding(final MarriedListActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvMarried = Utils.findRequiredViewAsType(source, R.id.rv_married, "field 'mRvMarried'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    // Looked up once as a plain View, so the same reference serves both the field cast and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData' and method 'onViewClicked'");
    target.mLlNoData = Utils.castView(view, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    viewLlNoData = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two publish
    // screens.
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
    MarriedListActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvMarried = null;
    target.mLoadlayout = null;
    target.mLlNoData = null;

    viewLlNoData.setOnClickListener(null);
    viewLlNoData = null;
  }
}
