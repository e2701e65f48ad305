/*
 * Connects IdentitySearchActivity's annotated fields to the views in its layout and wires the
 * finish button's click to onViewClicked. unbind clears those fields and the listener afterwards.
 */
package com.selvitec.project.mmy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.ClearEditText;

public class IdentitySearchActivity_ViewBinding implements Unbinder {
  private IdentitySearchActivity target;

  private View tvFinishView;

  @UiThread
  public IdentitySearchActivity_ViewBinding(IdentitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentitySearchActivity_ViewBinding(final IdentitySearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener drops clicks that arrive too close together, so one tap cannot run
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mLlHasData = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'mLlHasData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentitySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mTvFinish = null;
    target.mTvNoData = null;
    target.mRvData = null;
    target.mLlHasData = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
