/*
 * Connects a CareFansFragment to its inflated view. The constructor looks up rv_list and
 * loadlayout in the source view and assigns them to the fragment's fields, and it fails if either
 * view is missing or has another type. unbind clears both fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class CareFansFragment_ViewBinding implements Unbinder {
  private CareFansFragment target;

  @UiThread
  public CareFansFragment_ViewBinding(CareFansFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLoadlayout = null;
  }
}
