/*
 * Connects FragmentMian's view fields to views found in the given layout. Six of those views also
 * get a debounced click listener that forwards to target.onViewClicked, so one handler has to tell
 * them apart by the clicked view. The constructor must run on the UI thread before any field is
 * used. unbind then clears every field and listener, and a second unbind call throws. The six view
 * fields keep their own reference to each clickable view so unbind can remove its listener after
 * the target's fields are nulled.
 */
package com.selvitec.project.mmy.module.home.mian;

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
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentMian_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private FragmentMian target;

  /**
   * This and the next five fields each keep one clickable view so unbind can detach its listener.
   */
  private View view2131296672;

  private View view2131297723;

  private View view2131296779;

  private View view2131296626;

  private View view2131296889;

  private View view2131297878;

  @UiThread
  public FragmentMian_ViewBinding(final FragmentMian target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.mRvMianType = Utils.findRequiredViewAsType(source, R.id.rv_mian_type, "field 'mRvMianType'", RecyclerView.class);
    target.mRvTitleSmall = Utils.findRequiredViewAsType(source, R.id.rv_title_small, "field 'mRvTitleSmall'", RecyclerView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_mian, "field 'mToolbarTitle'", Toolbar.class);
    // Clickable views are found untyped first, so the same object can be cast into the target
    // field and also kept in a field here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_type_more, "field 'mIvTypeMore' and method 'onViewClicked'");
    target.mIvTypeMore = Utils.castView(view, R.id.iv_type_more, "field 'mIvTypeMore'", ImageView.class);
    view2131296672 = view;
    // The debouncing listener ignores repeat taps that arrive before it resets, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'mTvCommend'", TextView.class);
    target.mTvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'mTvNearby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCommendLine = Utils.findRequiredViewAsType(source, R.id.iv_commend_line, "field 'mIvCommendLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_commend, "field 'mLlCommend' and method 'onViewClicked'");
    target.mLlCommend = Utils.castView(view, R.id.ll_commend, "field 'mLlCommend'", LinearLayout.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvNearbyLine = Utils.findRequiredViewAsType(source, R.id.iv_nearby_line, "field 'mIvNearbyLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'onViewClicked'");
    target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_publish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'll_publish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_nearby, "field 'mLlNearby' and method 'onViewClicked'");
    target.mLlNearby = Utils.castView(view, R.id.ll_nearby, "field 'mLlNearby'", LinearLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlDaohang = Utils.findRequiredViewAsType(source, R.id.rl_daohang, "field 'mRlDaohang'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
    // view_back is stored as a plain View, so no cast is needed before it is assigned.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'view_back' and method 'onViewClicked'");
    target.view_back = view;
    view2131297878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMian target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call fails at the guard above.
    this.target = null;

    target.mBanner = null;
    target.rl_banner = null;
    target.mRvMianType = null;
    target.mRvTitleSmall = null;
    target.mRvContent = null;
    target.mAppbar = null;
    target.mToolbarTitle = null;
    target.mIvTypeMore = null;
    target.mTvCommend = null;
    target.mTvNearby = null;
    target.mTvSearch = null;
    target.mIvCommendLine = null;
    target.mLlCommend = null;
    target.mIvNearbyLine = null;
    target.mIvPublish = null;
    target.ll_publish = null;
    target.mLlNearby = null;
    target.mRlDaohang = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.view_back = null;

    // The anonymous listeners capture target, so they are removed before their views are dropped.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
  }
}
