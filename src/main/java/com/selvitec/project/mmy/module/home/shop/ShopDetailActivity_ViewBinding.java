/*
 * Binds the shop detail screen's views to the activity's fields and wires up its click handling,
 * then undoes both. The constructor looks up each view by resource id under a root view and
 * assigns it to a field on the target. For seven of those views it also installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps each of them in its
 * own field. unbind clears the target's fields and removes those listeners, and it may run only
 * once per binding because a second call throws IllegalStateException.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; unbind sets it to null, and that is how a
   * repeated call is detected.
   */
  private ShopDetailActivity target;

  /**
   * These seven fields keep the clickable views so unbind can still remove their listeners after
   * the target's own fields have been set to null.
   */
  private View tvAddrView;
  private View ivCallView;
  private View tvMoreAppointView;
  private View tvMoreLogUserView;
  private View tvMoreInUserView;
  private View sbPayView;
  private View ivBackView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not under source or the view is of another
    // class; the quoted text only feeds that exception's message.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The view is fetched once and reused for both the field cast and the listener, so the field
    // and the click handler refer to the same instance.
    View view = Utils.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr' and method 'onViewClicked'");
    target.mTvAddr = Utils.castView(view, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    tvAddrView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once; every clickable view here forwards to that one method and passes
    // the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onViewClicked'");
    target.mIvCall = Utils.castView(view, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTagRen = Utils.findRequiredViewAsType(source, R.id.tv_tag_ren, "field 'mTvTagRen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_appoint, "field 'mTvMoreAppoint' and method 'onViewClicked'");
    target.mTvMoreAppoint = Utils.castView(view, R.id.tv_more_appoint, "field 'mTvMoreAppoint'", TextView.class);
    tvMoreAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_loguser, "field 'mTvMoreLogUser' and method 'onViewClicked'");
    target.mTvMoreLogUser = Utils.castView(view, R.id.tv_more_loguser, "field 'mTvMoreLogUser'", TextView.class);
    tvMoreLogUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_inuser, "field 'mTvMoreInUser' and method 'onViewClicked'");
    target.mTvMoreInUser = Utils.castView(view, R.id.tv_more_inuser, "field 'mTvMoreInUser'", TextView.class);
    tvMoreInUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvAppoint = Utils.findRequiredViewAsType(source, R.id.rv_appoint, "field 'mRvAppoint'", RecyclerView.class);
    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    target.mTvTagIn = Utils.findRequiredViewAsType(source, R.id.tv_tag_in, "field 'mTvTagIn'", TextView.class);
    target.mTvTagOften = Utils.findRequiredViewAsType(source, R.id.tv_tag_often, "field 'mTvTagOften'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sb_pay, "field 'mSbPay' and method 'onViewClicked'");
    // mSbPay is cast as a TextView, so the view with id sb_pay must be a TextView or a subclass of
    // it, or the cast fails at bind time.
    target.mSbPay = Utils.castView(view, R.id.sb_pay, "field 'mSbPay'", TextView.class);
    sbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTagMerchant = Utils.findRequiredViewAsType(source, R.id.tv_tag_merchant, "field 'mTvTagMerchant'", TextView.class);
    target.mCustomTextView = Utils.findRequiredViewAsType(source, R.id.customTextView, "field 'mCustomTextView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mLlShopOfterUser = Utils.findRequiredViewAsType(source, R.id.ll_shop_ofter_user, "field 'mLlShopOfterUser'", LinearLayout.class);
    target.mLlShopOfterUserNone = Utils.findRequiredViewAsType(source, R.id.ll_shop_ofter_user_none, "field 'mLlShopOfterUserNone'", LinearLayout.class);
    target.mLlShopInUser = Utils.findRequiredViewAsType(source, R.id.ll_shop_in_user, "field 'mLlShopInUser'", LinearLayout.class);
    target.mLlShopInUserNone = Utils.findRequiredViewAsType(source, R.id.ll_shop_in_user_none, "field 'mLlShopInUserNone'", LinearLayout.class);
    target.mLlAppointNone = Utils.findRequiredViewAsType(source, R.id.ll_appoint_none, "field 'mLlAppointNone'", LinearLayout.class);
    target.mLlBuyOrder = Utils.findRequiredViewAsType(source, R.id.ll_buy_order, "field 'mLlBuyOrder'", LinearLayout.class);
    // This field is taken as a plain View, so no type check is made on it.
    target.mViewBuyOrder = Utils.findRequiredView(source, R.id.view_buy_order, "field 'mViewBuyOrder'");
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mTvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'mTvBusinessHours'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    ShopDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mBanner = null;
    target.mTvIndex = null;
    target.mTvName = null;
    target.mLlHot = null;
    target.mTvPrice = null;
    target.mTvAddr = null;
    target.mIvCall = null;
    target.mTvTagRen = null;
    target.mTvMoreAppoint = null;
    target.mTvMoreLogUser = null;
    target.mTvMoreInUser = null;
    target.mRvAppoint = null;
    target.mRvCoupon = null;
    target.mTvTagIn = null;
    target.mTvTagOften = null;
    target.mSbPay = null;
    target.mTvTagMerchant = null;
    target.mCustomTextView = null;
    target.mScrollView = null;
    target.mIvBack = null;
    target.mLlCoupon = null;
    target.mLlShopOfterUser = null;
    target.mLlShopOfterUserNone = null;
    target.mLlShopInUser = null;
    target.mLlShopInUserNone = null;
    target.mLlAppointNone = null;
    target.mLlBuyOrder = null;
    target.mViewBuyOrder = null;
    target.mTvSummary = null;
    target.mTvBusinessHours = null;

    // Removing each listener drops the anonymous listener objects, which capture the target
    // activity, from views that may outlive this binding.
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvMoreAppointView.setOnClickListener(null);
    tvMoreAppointView = null;
    tvMoreLogUserView.setOnClickListener(null);
    tvMoreLogUserView = null;
    tvMoreInUserView.setOnClickListener(null);
    tvMoreInUserView = null;
    sbPayView.setOnClickListener(null);
    sbPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
