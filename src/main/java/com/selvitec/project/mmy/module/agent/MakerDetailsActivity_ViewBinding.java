// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.youth.banner.Banner;

/**
 * Binds about twenty views of the maker details screen and routes six of them (location icon,
 * back, location row, care and message bars, dialing row) to a single onViewClicked(View).
 */
public class MakerDetailsActivity_ViewBinding implements Unbinder {
  private MakerDetailsActivity target;

  /**
   * Each clickable view is kept in its own field because unbind nulls the target's fields before
   * it detaches listeners.
   */
  private View viewIvLocation;

  private View viewIvBack;

  private View viewLlLocation;

  private View viewLlBottomCare;

  private View viewLlBottomMsg;

  private View viewLlDialingPhone;

  @UiThread
  public MakerDetailsActivity_ViewBinding(MakerDetailsActivity target) {
    // Looks under the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakerDetailsActivity_ViewBinding(final MakerDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; each result is stored in a field and in its
    // holder before the next lookup overwrites it.
    View view;
    // The description names both the field and the method, so a missing iv_location reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the clicked view, so the handler can tell
        // them apart only by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llBottomCase is bound to R.id.ll_bottom_care; the id, not the field name, decides
    // which view is found.
    view = Utils.findRequiredView(source, R.id.ll_bottom_care, "field 'llBottomCase' and method 'onViewClicked'");
    target.llBottomCase = Utils.castView(view, R.id.ll_bottom_care, "field 'llBottomCase'", LinearLayout.class);
    viewLlBottomCare = view;
    // Debounced listeners share one gate, so after a tap on any of these six views, a second tap
    // on another one before the reset runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_msg, "field 'llBottomMsg' and method 'onViewClicked'");
    target.llBottomMsg = Utils.castView(view, R.id.ll_bottom_msg, "field 'llBottomMsg'", LinearLayout.class);
    viewLlBottomMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // coordinator and appbar are required like every lookup here; a layout missing either one
    // throws during binding.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // ivAvatar comes from R.id.image_avatar and must be an ImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvMakerName = Utils.findRequiredViewAsType(source, R.id.tv_maker_name, "field 'tvMakerName'", TextView.class);
    target.llShopAddress = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'llShopAddress'", LinearLayout.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'tvActivityLocation'", TextView.class);
    target.tvServiceShop = Utils.findRequiredViewAsType(source, R.id.tv_service_shop, "field 'tvServiceShop'", TextView.class);
    // Id ll_dialing_phone fills llDialoPhone; its listener joins the same shared handler as the
    // other five.
    view = Utils.findRequiredView(source, R.id.ll_dialing_phone, "field 'llDialoPhone' and method 'onViewClicked'");
    target.llDialoPhone = Utils.castView(view, R.id.ll_dialing_phone, "field 'llDialoPhone'", LinearLayout.class);
    viewLlDialingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMakerStory = Utils.findRequiredViewAsType(source, R.id.rv_maker_story, "field 'rvMakerStory'", RecyclerView.class);
    // tvMakerTag is cast to LinearLayout, so the element with id tv_maker_tag must be a
    // LinearLayout or a subclass, or binding throws.
    target.tvMakerTag = Utils.findRequiredViewAsType(source, R.id.tv_maker_tag, "field 'tvMakerTag'", LinearLayout.class);
    // tvSetoriesTop is bound from R.id.tv_stories_top.
    target.tvSetoriesTop = Utils.findRequiredViewAsType(source, R.id.tv_stories_top, "field 'tvSetoriesTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // NullPointerException on the holders below.
    this.target = null;

    target.ivLocation = null;
    target.ivBack = null;
    target.banner = null;
    target.tvIndex = null;
    target.llLocation = null;
    target.llBottomCase = null;
    target.llBottomMsg = null;
    target.coordinator = null;
    target.appbar = null;
    target.ivAvatar = null;
    target.tvMakerName = null;
    target.llShopAddress = null;
    target.tvServiceNum = null;
    target.tvSummary = null;
    target.tvActivityLocation = null;
    target.tvServiceShop = null;
    target.llDialoPhone = null;
    target.rvMakerStory = null;
    target.tvMakerTag = null;
    target.tvSetoriesTop = null;

    // Each listener holds the final target from the constructor, so removing all six is what
    // releases the activity from these views.
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewLlBottomCare.setOnClickListener(null);
    viewLlBottomCare = null;
    viewLlBottomMsg.setOnClickListener(null);
    viewLlBottomMsg = null;
    viewLlDialingPhone.setOnClickListener(null);
    // After this the binding holds no views and has no way to rebind; a fresh binding is needed.
    viewLlDialingPhone = null;
  }
}
