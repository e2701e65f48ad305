// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import com.selvitec.project.mmy.wight.IndicatorView;

/**
 * Binds the love-story screen's layout pieces and routes the care and message bars to
 * onViewClicked(View); the other bottom bar, llBottom, is bound but not clickable here.
 */
public class VipLoveStoryActivity_ViewBinding implements Unbinder {
  private VipLoveStoryActivity target;

  private View viewLlBottomCare;

  private View viewLlBottomMsg;

  @UiThread
  public VipLoveStoryActivity_ViewBinding(VipLoveStoryActivity target) {
    // Searches from the decor view, so setContentView must come before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipLoveStoryActivity_ViewBinding(final VipLoveStoryActivity target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llVipList = Utils.findRequiredViewAsType(source, R.id.ll_vip_list, "field 'llVipList'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // viewLine is a plain View, so findRequiredView is used with no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvCareState = Utils.findRequiredViewAsType(source, R.id.tv_care_state, "field 'tvCareState'", TextView.class);
    // Fetched untyped to fill llBottomCare and viewLlBottomCare; the holder survives the field's
    // clearing in unbind.
    view = Utils.findRequiredView(source, R.id.ll_bottom_care, "field 'llBottomCare' and method 'onViewClicked'");
    target.llBottomCare = Utils.castView(view, R.id.ll_bottom_care, "field 'llBottomCare'", LinearLayout.class);
    viewLlBottomCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bars pass the clicked view to the same handler, which can tell them apart only by
        // that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_msg, "field 'llBottomMsg' and method 'onViewClicked'");
    target.llBottomMsg = Utils.castView(view, R.id.ll_bottom_msg, "field 'llBottomMsg'", LinearLayout.class);
    viewLlBottomMsg = view;
    // Shares the debounce gate with the care bar, so tapping one right after the other drops the
    // second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpVipStory = Utils.findRequiredViewAsType(source, R.id.vp_vip_story, "field 'vpVipStory'", ViewPager.class);
    // indicatorShopView takes R.id.indicator and must be an IndicatorView, or the cast throws.
    target.indicatorShopView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorShopView'", IndicatorView.class);
    // Lookups run in order, and the first missing id stops binding with an exception, leaving the
    // later fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLoveStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a second unbind throws instead of reaching the cleared
    // holders.
    this.target = null;

    target.rlTop = null;
    target.llVipList = null;
    target.llBottom = null;
    target.viewLine = null;
    target.ivMsg = null;
    target.tvCareState = null;
    target.llBottomCare = null;
    target.llBottomMsg = null;
    target.vpVipStory = null;
    target.indicatorShopView = null;
    target.toolbar = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    viewLlBottomCare.setOnClickListener(null);
    viewLlBottomCare = null;
    viewLlBottomMsg.setOnClickListener(null);
    // Done last; after this the binding keeps no views.
    viewLlBottomMsg = null;
  }
}
