/*
 * Connects InshopActivity's seven annotated view fields to views found by id, and nulls them again
 * on unbind. The one-argument constructor searches the window's decor view, which holds the whole
 * content hierarchy. It therefore works only after the activity's layout has been set. The
 * two-argument form accepts any root view.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InshopActivity_ViewBinding implements Unbinder {
  private InshopActivity target;

  @UiThread
  public InshopActivity_ViewBinding(InshopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InshopActivity_ViewBinding(InshopActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'mGifView'", GifView.class);
    target.mRvComplete = Utils.findRequiredViewAsType(source, R.id.rv_complete, "field 'mRvComplete'", RecyclerView.class);
    // mLoadlayout is bound to the id load_complete rather than loadlayout, so the layout must
    // provide that id.
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.load_complete, "field 'mLoadlayout'", LoadingLayout.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InshopActivity target = this.target;
    // Unbind clears the target before the fields, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mGifView = null;
    target.mRvComplete = null;
    target.mLoadlayout = null;
    target.mLlBack = null;
    target.mRefreshlayout = null;
  }
}
