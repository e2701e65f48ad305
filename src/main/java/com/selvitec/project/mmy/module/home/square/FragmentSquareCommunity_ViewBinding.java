/*
 * Binds four view fields of FragmentSquareCommunity: the gif view, the list, the loading layout
 * and the refresh layout. Each is looked up in source by id and cast to its type, and unbind
 * clears them again. A missing view or a wrong type makes the lookup fail, and the message names
 * the field.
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
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSquareCommunity_ViewBinding implements Unbinder {
  private FragmentSquareCommunity target;

  @UiThread
  public FragmentSquareCommunity_ViewBinding(FragmentSquareCommunity target, View source) {
    // The target is kept so unbind can clear its fields, and it doubles as the marker that the
    // binding is still active.
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadingLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSquareCommunity target = this.target;
    // A repeated unbind throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment must not touch its views until they are bound
    // again.
    target.gifView = null;
    target.rvVideo = null;
    target.loadlayout = null;
    target.refreshlayout = null;
  }
}
