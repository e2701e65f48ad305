/*
 * Connects MessageSquareActivity's annotated fields to the views in its layout and clears them
 * again. The constructor looks up each of the seven views by id under a root view, checks its type
 * and assigns it to the matching field. unbind nulls every field and can run only once per
 * binding.
 */
package com.selvitec.project.mmy.module.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSquareActivity_ViewBinding implements Unbinder {
  private MessageSquareActivity target;

  @UiThread
  public MessageSquareActivity_ViewBinding(MessageSquareActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSquareActivity_ViewBinding(MessageSquareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view has this id or when the view is not of the given
    // class; the quoted field name is used in that failure message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'mGifView'", GifView.class);
    target.mRvComplete = Utils.findRequiredViewAsType(source, R.id.rv_complete, "field 'mRvComplete'", RecyclerView.class);
    target.mLoadComplete = Utils.findRequiredViewAsType(source, R.id.load_complete, "field 'mLoadComplete'", LoadingLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSquareActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mGifView = null;
    target.mRvComplete = null;
    target.mLoadComplete = null;
    target.mRefreshlayout = null;
    target.mLlBack = null;
  }
}
