/*
 * Assigns FragmentSquareMarried's four annotated view fields from an inflated layout, failing on a
 * missing id or wrong view type, and clears them again in unbind, which may run only once per
 * binding; no click listeners are set here.
 */
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSquareMarried_ViewBinding implements Unbinder {
  private FragmentSquareMarried target;

  @UiThread
  public FragmentSquareMarried_ViewBinding(FragmentSquareMarried target, View source) {
    this.target = target;

    target.mRvMarried = Utils.findRequiredViewAsType(source, R.id.rv_married, "field 'mRvMarried'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'mLlPublish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSquareMarried target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvMarried = null;
    target.mLoadlayout = null;
    target.mRefreshLayout = null;
    target.mLlPublish = null;
  }
}
