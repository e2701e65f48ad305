/*
 * Butter Knife binding for FragmentActiviOrder. It looks up the four @BindView views in the
 * inflated layout, assigns them to the fragment's fields, and sets those fields back to null on
 * unbind.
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

public class FragmentActiviOrder_ViewBinding implements Unbinder {
  private FragmentActiviOrder target;

  @UiThread
  public FragmentActiviOrder_ViewBinding(FragmentActiviOrder target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent from the layout or the view has a
    // different type. The quoted field name appears in that error.
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'mGifView'", GifView.class);
    target.mRvComplete = Utils.findRequiredViewAsType(source, R.id.rv_complete, "field 'mRvComplete'", RecyclerView.class);
    target.mLoadComplete = Utils.findRequiredViewAsType(source, R.id.load_complete, "field 'mLoadComplete'", LoadingLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentActiviOrder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so that check trips on any later call.
    this.target = null;

    target.mGifView = null;
    target.mRvComplete = null;
    target.mLoadComplete = null;
    target.mRefreshlayout = null;
  }
}
