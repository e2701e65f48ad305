// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.youth.banner.Banner;

/**
 * Binds the shop-details screen: banner, shop name and details text, toolbar, a content container
 * and one clickable row.
 */
public class AgentShopDetailsActivity_ViewBinding implements Unbinder {
  private AgentShopDetailsActivity target;

  private View viewLlShopDetails;

  @UiThread
  public AgentShopDetailsActivity_ViewBinding(AgentShopDetailsActivity target) {
    // Looks under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentShopDetailsActivity_ViewBinding(final AgentShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The cast fails with an exception if R.id.banner is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvShopDetails = Utils.findRequiredViewAsType(source, R.id.tv_shop_details, "field 'tvShopDetails'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched untyped so it serves both as the llShopDetails field and as viewLlShopDetails, which
    // unbind needs after the field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_shop_details, "field 'llShopDetails' and method 'onViewClicked'");
    target.llShopDetails = Utils.castView(view, R.id.ll_shop_details, "field 'llShopDetails'", LinearLayout.class);
    viewLlShopDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands the row to onViewClicked; it is the only view this binding routes there.
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // llTvContent is required too, so a layout lacking ll_tv_content throws here even though
    // nothing reacts to it.
    target.llTvContent = Utils.findRequiredViewAsType(source, R.id.ll_tv_content, "field 'llTvContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fails on a second call because target is cleared first.
    this.target = null;

    target.banner = null;
    target.tvShopDetails = null;
    target.toolbar = null;
    target.llShopDetails = null;
    target.tvShopName = null;
    target.llTvContent = null;

    // Detaching the listener drops its captured reference to the activity.
    viewLlShopDetails.setOnClickListener(null);
    viewLlShopDetails = null;
  }
}
