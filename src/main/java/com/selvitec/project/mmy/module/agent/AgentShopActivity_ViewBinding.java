/*
 * Wires AgentShopActivity's layout views into its fields and sends clicks on seven of them to its
 * single onViewClicked method, as a ButterKnife Unbinder. The constructor finds each required view
 * by id under the source view, casts it to the field's type and stores it on the activity. The
 * seven clickable views are also kept in this class, so unbind can remove their listeners. unbind
 * may be called only once: it nulls every bound field on the activity, and a second call throws.
 */
package com.selvitec.project.mmy.module.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.youth.banner.Banner;

public class AgentShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null and relies on that null to
   * detect a repeated call.
   */
  private AgentShopActivity target;

  /**
   * Views that were given click listeners. They are held only so unbind can detach those
   * listeners.
   */
  private View bannerView;
  private View shopBannerView;
  private View locationView;
  private View shopDetailsView;
  private View shopMobileView;
  private View backView;
  private View makerView;

  @UiThread
  public AgentShopActivity_ViewBinding(AgentShopActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // window. The content must already be set when this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentShopActivity_ViewBinding(final AgentShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // missing. A layout lacking any of these ids therefore fails here, at bind time, rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a Banner, so the layout type must
    // match the field type.
    target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", Banner.class);
    bannerView = view;
    // Every click listener calls the same onViewClicked and passes the clicked view, so the
    // activity tells the views apart by id. The debouncing base class lets one tap through and
    // drops a rapid second one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_banner, "field 'mShopBanner' and method 'onViewClicked'");
    target.mShopBanner = Utils.castView(view, R.id.iv_shop_banner, "field 'mShopBanner'", ImageView.class);
    shopBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvMaker = Utils.findRequiredViewAsType(source, R.id.rv_maker, "field 'mRvMaker'", RecyclerView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'mTvActivityLocation'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onViewClicked'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_details, "field 'mLlShopDetails' and method 'onViewClicked'");
    target.mLlShopDetails = Utils.castView(view, R.id.ll_shop_details, "field 'mLlShopDetails'", LinearLayout.class);
    shopDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_mobile, "field 'mTvShopMobile' and method 'onViewClicked'");
    target.mTvShopMobile = Utils.castView(view, R.id.tv_shop_mobile, "field 'mTvShopMobile'", TextView.class);
    shopMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvShopContent = Utils.findRequiredViewAsType(source, R.id.rv_shop_content, "field 'mRvShopContent'", RecyclerView.class);
    target.mScrollDetail = Utils.findRequiredViewAsType(source, R.id.scroll_detail, "field 'mScrollDetail'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopDetails = Utils.findRequiredViewAsType(source, R.id.tv_shop_details, "field 'tvShopDetails'", TextView.class);
    // tv_shop_tag is cast to LinearLayout. Whatever the field name suggests, that id must be a
    // LinearLayout or one of its subclasses in the layout.
    target.tvShopTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_tag, "field 'tvShopTag'", LinearLayout.class);
    target.tvShopMaker = Utils.findRequiredViewAsType(source, R.id.tv_shop_maker, "field 'tvShopMaker'", TextView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    target.tvAllShop = Utils.findRequiredViewAsType(source, R.id.tv_all_shop, "field 'tvAllShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_maker, "field 'llMaker' and method 'onViewClicked'");
    target.llMaker = Utils.castView(view, R.id.ll_maker, "field 'llMaker'", LinearLayout.class);
    makerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVipIcon = Utils.findRequiredViewAsType(source, R.id.rl_vip_icon, "field 'rlVipIcon'", RelativeLayout.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentShopActivity target = this.target;
    // Because target is cleared just below, a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds its views after unbind.
    target.mBanner = null;
    target.mTvIndex = null;
    target.mAppbar = null;
    target.mShopBanner = null;
    target.mRvMaker = null;
    target.mTvShopName = null;
    target.mTvActivityLocation = null;
    target.mIvLocation = null;
    target.mLlLocation = null;
    target.mLlShopDetails = null;
    target.mTvShopTime = null;
    target.mTvShopMobile = null;
    target.mRvShopContent = null;
    target.mScrollDetail = null;
    target.mIvBack = null;
    target.tvShopDetails = null;
    target.tvShopTag = null;
    target.tvShopMaker = null;
    target.tvVipTitle = null;
    target.tvAllShop = null;
    target.llMaker = null;
    target.rlVipIcon = null;
    target.llVip = null;

    // Each anonymous listener holds the activity, so removing it breaks the reference from the
    // view back to the activity.
    bannerView.setOnClickListener(null);
    bannerView = null;
    shopBannerView.setOnClickListener(null);
    shopBannerView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    shopDetailsView.setOnClickListener(null);
    shopDetailsView = null;
    shopMobileView.setOnClickListener(null);
    shopMobileView = null;
    backView.setOnClickListener(null);
    backView = null;
    makerView.setOnClickListener(null);
    makerView = null;
  }
}
