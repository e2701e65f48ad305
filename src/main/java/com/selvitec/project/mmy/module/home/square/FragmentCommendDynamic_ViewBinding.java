/*
 * Connects FragmentCommendDynamic to its layout. The constructor looks up the RecyclerView and the
 * LoadingLayout by id and assigns them to the fragment. unbind sets both back to null and can run
 * only once.
 */
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class FragmentCommendDynamic_ViewBinding implements Unbinder {
  private FragmentCommendDynamic target;

  @UiThread
  public FragmentCommendDynamic_ViewBinding(FragmentCommendDynamic target, View source) {
    this.target = target;

    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommendDynamic target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDynamic = null;
    target.mLoadlayout = null;
  }
}
