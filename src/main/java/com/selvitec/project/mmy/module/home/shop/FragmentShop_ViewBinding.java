/*
 * Connects FragmentShop's three annotated view fields to views found by id in the given root view,
 * and clears them again on unbind.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentShop_ViewBinding implements Unbinder {
  private FragmentShop target;

  @UiThread
  public FragmentShop_ViewBinding(FragmentShop target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, and throws an exception naming the field if the
    // view is missing.
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRvShop'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShop target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShop = null;
    target.mLoadlayout = null;
    target.mRefreshLayout = null;
  }
}
