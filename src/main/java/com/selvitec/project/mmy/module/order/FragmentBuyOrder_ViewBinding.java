/*
 * Butter Knife binding for FragmentBuyOrder. It assigns the four @BindView fields from the
 * inflated view when bound and sets them to null again in unbind.
 */
package com.selvitec.project.mmy.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentBuyOrder_ViewBinding implements Unbinder {
  private FragmentBuyOrder target;

  @UiThread
  public FragmentBuyOrder_ViewBinding(FragmentBuyOrder target, View source) {
    this.target = target;

    // A required lookup fails at once if the layout lacks this id or the view has another type.
    // The quoted field name is used in the error text.
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'mGifView'", GifView.class);
    target.mRvComplete = Utils.findRequiredViewAsType(source, R.id.rv_complete, "field 'mRvComplete'", RecyclerView.class);
    target.mLoadComplete = Utils.findRequiredViewAsType(source, R.id.load_complete, "field 'mLoadComplete'", LoadingLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBuyOrder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before it clears the fields, so any later unbind is rejected.
    this.target = null;

    target.mGifView = null;
    target.mRvComplete = null;
    target.mLoadComplete = null;
    target.mRefreshlayout = null;
  }
}
