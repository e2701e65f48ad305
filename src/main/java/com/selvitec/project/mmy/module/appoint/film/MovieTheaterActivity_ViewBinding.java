/*
 * Connects MovieTheaterActivity's fields to views in its layout and forwards clicks on two rows to
 * onViewClicked; unbind reverses this. The one-argument constructor binds against the activity
 * window's decor view, and the two-argument one against any given root. A lookup fails at once
 * when a required id is missing or has the wrong view type, and the message names the field.
 */
package com.selvitec.project.mmy.module.appoint.film;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.ClearEditText;

public class MovieTheaterActivity_ViewBinding implements Unbinder {
  private MovieTheaterActivity target;

  /**
   * Kept so that unbind can detach the click listeners set on these views.
   */
  private View llFindView;
  private View llAnyMoiveView;

  @UiThread
  public MovieTheaterActivity_ViewBinding(MovieTheaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieTheaterActivity_ViewBinding(final MovieTheaterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also gets a listener, so that
    // the plain View reference can be stored.
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'll_find' and method 'onViewClicked'");
    target.ll_find = Utils.castView(view, R.id.ll_find, "field 'll_find'", LinearLayout.class);
    llFindView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked; both rows
    // share that one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRvMoive = Utils.findRequiredViewAsType(source, R.id.rv_moive, "field 'mRvMoive'", RecyclerView.class);
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    target.mIvMoive = Utils.findRequiredViewAsType(source, R.id.iv_moive, "field 'mIvMoive'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ename = Utils.findRequiredViewAsType(source, R.id.tv_ename, "field 'tv_ename'", TextView.class);
    target.rl_moive = Utils.findRequiredViewAsType(source, R.id.rl_moive, "field 'rl_moive'", RelativeLayout.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.mTvMoiveType = Utils.findRequiredViewAsType(source, R.id.tv_moive_type, "field 'mTvMoiveType'", TextView.class);
    target.mTvMoiveAdd = Utils.findRequiredViewAsType(source, R.id.tv_moive_add, "field 'mTvMoiveAdd'", TextView.class);
    target.mTvMoiveTime = Utils.findRequiredViewAsType(source, R.id.tv_moive_time, "field 'mTvMoiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_any_moive, "field 'mLlAnyMoive' and method 'onViewClicked'");
    target.mLlAnyMoive = Utils.castView(view, R.id.ll_any_moive, "field 'mLlAnyMoive'", LinearLayout.class);
    llAnyMoiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTheaterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views; any use of them after unbind sees
    // null.
    target.ll_find = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mRvMoive = null;
    target.mIvBackground = null;
    target.mIvMoive = null;
    target.tv_name = null;
    target.tv_ename = null;
    target.rl_moive = null;
    target.tv_rating = null;
    target.mTvMoiveType = null;
    target.mTvMoiveAdd = null;
    target.mTvMoiveTime = null;
    target.mLlAnyMoive = null;
    target.mEdtSearch = null;

    // Listeners are removed so that the views no longer hold references to the activity through
    // their handlers.
    llFindView.setOnClickListener(null);
    llFindView = null;
    llAnyMoiveView.setOnClickListener(null);
    llAnyMoiveView = null;
  }
}
