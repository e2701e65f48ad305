// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

/**
 * Binding for the same three views as the invite list fragment: a RecyclerView, a
 * SmartRefreshLayout and a LoadingLayout, all looked up under one root and set straight into the
 * fragment's fields.
 */
public class FragmentDataPromise_ViewBinding implements Unbinder {
  private FragmentDataPromise target;

  @UiThread
  public FragmentDataPromise_ViewBinding(FragmentDataPromise target, View source) {
    this.target = target;

    // All three ids are required; a missing or mistyped view throws IllegalStateException whose
    // message carries the quoted field description.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDataPromise target = this.target;
    // Guards double unbinding: target is taken and nulled first, so the second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached here, so nulling the fields is all the teardown needed.
    target.mRvData = null;
    target.mRefreshLayout = null;
    target.mLoadlayout = null;
  }
}
