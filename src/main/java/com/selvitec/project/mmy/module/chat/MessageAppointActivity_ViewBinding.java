/*
 * Binds the five views that MessageAppointActivity marks with @BindView, and releases them again
 * in unbind. The one-argument constructor looks the views up in the activity's decor view.
 */
package com.selvitec.project.mmy.module.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class MessageAppointActivity_ViewBinding implements Unbinder {
  private MessageAppointActivity target;

  @UiThread
  public MessageAppointActivity_ViewBinding(MessageAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAppointActivity_ViewBinding(MessageAppointActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds each view by id and casts it to the field's type, and it throws
    // if the id is missing from the layout.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAppointActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvContent = null;
    target.mSrlRefresh = null;
    target.mLoadingLayout = null;
  }
}
