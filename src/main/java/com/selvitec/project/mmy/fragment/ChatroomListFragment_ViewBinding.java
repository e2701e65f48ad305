/*
 * Binds ChatroomListFragment's three @BindView fields to their views through Butter Knife. The
 * constructor looks up each id in the given root view and fails if a view is missing or has the
 * wrong type. unbind sets the fields back to null and can run only once.
 */
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class ChatroomListFragment_ViewBinding implements Unbinder {
  private ChatroomListFragment target;

  @UiThread
  public ChatroomListFragment_ViewBinding(ChatroomListFragment target, View source) {
    this.target = target;

    target.mRvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'mRvRoom'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatroomListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRoom = null;
    target.mLoadlayout = null;
    target.mSrlRefresh = null;
  }
}
