/*
 * Butter Knife binding for AppointmentTypeActivity. The constructor fills its view fields from the
 * layout and wires six views to the activity's onViewClicked, and unbind undoes both. Each
 * clickable view is also kept in a field of this class so that unbind can detach its listener
 * after the activity's fields have been cleared. Every view must be present with the expected type
 * when the constructor runs, and unbind may run only once.
 */
package com.selvitec.project.mmy.module.home.mian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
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
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointmentTypeActivity_ViewBinding implements Unbinder {
  private AppointmentTypeActivity target;

  /**
   * Used only by unbind to clear click listeners; since the activity's fields are set to null
   * first, these are the only handles left to the clickable views.
   */
  private View viewIvTypeMore;
  private View viewTvLocation;
  private View viewIvPublish;
  private View viewLlCommend;
  private View viewTvSearch;
  private View viewBack;

  @UiThread
  public AppointmentTypeActivity_ViewBinding(AppointmentTypeActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentTypeActivity_ViewBinding(final AppointmentTypeActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvMianType = Utils.findRequiredViewAsType(source, R.id.rv_mian_type, "field 'mRvMianType'", RecyclerView.class);
    target.mRvTitleSmall = Utils.findRequiredViewAsType(source, R.id.rv_title_small, "field 'mRvTitleSmall'", RecyclerView.class);
    // findRequiredView returns the untyped view, which is kept for the listener, and castView
    // gives the typed one for the field; the quoted text names both the field and the method in
    // any lookup error.
    View view = Utils.findRequiredView(source, R.id.iv_type_more, "field 'mIvTypeMore' and method 'onViewClicked'");
    target.mIvTypeMore = Utils.castView(view, R.id.iv_type_more, "field 'mIvTypeMore'", ImageView.class);
    viewIvTypeMore = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one. Every
    // clickable view calls the same onViewClicked, which gets the clicked view and so can tell
    // them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mToolbarTitleMian = Utils.findRequiredViewAsType(source, R.id.toolbar_title_mian, "field 'mToolbarTitleMian'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mTvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'mTvCommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvCommendLine = Utils.findRequiredViewAsType(source, R.id.iv_commend_line, "field 'mIvCommendLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'onViewClicked'");
    target.iv_publish = Utils.castView(view, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    viewIvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commend, "field 'mLlCommend' and method 'onViewClicked'");
    target.mLlCommend = Utils.castView(view, R.id.ll_commend, "field 'mLlCommend'", LinearLayout.class);
    viewLlCommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlDaohang = Utils.findRequiredViewAsType(source, R.id.rl_daohang, "field 'mRlDaohang'", RelativeLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
    // view_back is held as a plain View, so it is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'view_back' and method 'onViewClicked'");
    target.view_back = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTypeActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvMianType = null;
    target.mRvTitleSmall = null;
    target.mIvTypeMore = null;
    target.mToolbarTitleMian = null;
    target.mAppbar = null;
    target.mTvCommend = null;
    target.tv_location = null;
    target.mIvCommendLine = null;
    target.iv_publish = null;
    target.mLlCommend = null;
    target.mTvSearch = null;
    target.mRlDaohang = null;
    target.mRvContent = null;
    target.mLoadingLayout = null;
    target.view_back = null;
    target.mRefreshLayout = null;

    // Each listener captures the activity, so it is removed before the reference is dropped;
    // otherwise a view that outlives the binding would still call into the activity.
    viewIvTypeMore.setOnClickListener(null);
    viewIvTypeMore = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
    viewLlCommend.setOnClickListener(null);
    viewLlCommend = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
