// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.mian.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lzy.ninegrid.NineGridView;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.youth.banner.Banner;

/**
 * Binds StoreDetailActivity's many fields to views in its layout and forwards taps on eleven views
 * to its single onViewClicked(View), which must tell them apart by id. unbind reverses every field
 * and listener.
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. ll_location and
   * tv_publish_evaluation are held only here, because the activity has no field for them.
   */
  private View viewIvBack;

  private View viewIvMore;

  private View viewIvCall;

  private View viewTvBugOrder;

  private View viewIvIcon;

  private View viewTvCommentMore;

  private View viewTvPublisgAppointment;

  private View viewTvGoPublish;

  private View viewLlInshop;

  private View viewLlLocation;

  private View viewTvPublishEvaluation;

  /**
   * Binds against the window's decor view, so the content view must be set first, otherwise the
   * first required lookup, iv_back, throws.
   */
  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any lookup fails, it throws IllegalStateException, leaving all later fields and listeners
   * unset while those assigned before the failure stay assigned.
   */
  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target: it is found once with findRequiredView, cast to
    // ImageView for the field, and the same reference is kept in viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Listeners share Butter Knife's debounce flag. Of two near-simultaneous taps, say back and
    // call, only the first reaches onViewClicked until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner is a library view class; the view at id banner must be that class for the cast to
    // succeed.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onViewClicked'");
    target.mIvCall = Utils.castView(view, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'mTvShopLocation'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    target.ll_avatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'll_avatar'", LinearLayout.class);
    target.mRvFacility = Utils.findRequiredViewAsType(source, R.id.rv_facility, "field 'mRvFacility'", RecyclerView.class);
    target.mRvIntroduce = Utils.findRequiredViewAsType(source, R.id.rv_introduce, "field 'mRvIntroduce'", RecyclerView.class);
    target.mTvShopCommend = Utils.findRequiredViewAsType(source, R.id.tv_shop_commend, "field 'mTvShopCommend'", TextView.class);
    target.mTvBusinesshours = Utils.findRequiredViewAsType(source, R.id.tv_businesshours, "field 'mTvBusinesshours'", TextView.class);
    // The quoted description names both the field and the handler, so a failure message shows
    // which use needed the view.
    view = Utils.findRequiredView(source, R.id.tv_bug_order, "field 'mTvBugOrder' and method 'onViewClicked'");
    target.mTvBugOrder = Utils.castView(view, R.id.tv_bug_order, "field 'mTvBugOrder'", TextView.class);
    viewTvBugOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_evaluation_none = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_none, "field 'll_evaluation_none'", LinearLayout.class);
    // Cast to RoundAngleImageView; a plain ImageView at iv_icon would make binding throw.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", RoundAngleImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvXxm = Utils.findRequiredViewAsType(source, R.id.tv_xxm, "field 'mTvXxm'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // mTvContent is bound as GifTextView rather than TextView, so the layout must use that class
    // at tv_content.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", GifTextView.class);
    // NineGridView is a library class and must match the layout's class at nineGrid.
    target.mNineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'mNineGrid'", NineGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'mTvCommentMore' and method 'onViewClicked'");
    target.mTvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'mTvCommentMore'", TextView.class);
    viewTvCommentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'mLlEvaluation'", LinearLayout.class);
    target.mLlTeamwork = Utils.findRequiredViewAsType(source, R.id.ll_teamwork, "field 'mLlTeamwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publisg_appointment, "field 'mTvPublisgAppointment' and method 'onViewClicked'");
    target.mTvPublisgAppointment = Utils.castView(view, R.id.tv_publisg_appointment, "field 'mTvPublisgAppointment'", TextView.class);
    viewTvPublisgAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'mRvAppointment'", RecyclerView.class);
    target.mLlAppointment = Utils.findRequiredViewAsType(source, R.id.ll_appointment, "field 'mLlAppointment'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    // nestedScrollView and several ll_ fields lack the m prefix; these names must match the
    // activity's fields exactly, since they are assigned directly.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_publish, "field 'tv_go_publish' and method 'onViewClicked'");
    target.tv_go_publish = Utils.castView(view, R.id.tv_go_publish, "field 'tv_go_publish'", TextView.class);
    viewTvGoPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvInshopNumber is display only; only the ll_inshop row bound next receives taps.
    target.mTvInshopNumber = Utils.findRequiredViewAsType(source, R.id.tv_inshop_number, "field 'mTvInshopNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_inshop, "field 'll_inshop' and method 'onViewClicked'");
    target.ll_inshop = Utils.castView(view, R.id.ll_inshop, "field 'll_inshop'", LinearLayout.class);
    viewLlInshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_coupon and ll_detail are bound for display only and get no listener.
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    // Click-only: just the listener is bound for ll_location, so the lookup text mentions only the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_evaluation, "method 'onViewClicked'");
    viewTvPublishEvaluation = view;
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
    StoreDetailActivity target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvMore = null;
    target.mBanner = null;
    target.mTvIndex = null;
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mIvCall = null;
    target.mTvShopLocation = null;
    target.mLlInfo = null;
    target.mRvCoupon = null;
    target.ll_avatar = null;
    target.mRvFacility = null;
    target.mRvIntroduce = null;
    target.mTvShopCommend = null;
    target.mTvBusinesshours = null;
    target.mTvBugOrder = null;
    target.ll_evaluation_none = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mTvXxm = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mNineGrid = null;
    target.mTvCommentMore = null;
    target.mLlEvaluation = null;
    target.mLlTeamwork = null;
    target.mTvPublisgAppointment = null;
    target.mRvAppointment = null;
    target.mLlAppointment = null;
    target.mLinearLayout = null;
    target.mLlTop = null;
    target.nestedScrollView = null;
    target.tv_go_publish = null;
    target.mTvInshopNumber = null;
    target.ll_inshop = null;
    target.ll_coupon = null;
    target.ll_detail = null;

    // Listeners are detached last; removing them releases the anonymous listeners' captured
    // reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewTvBugOrder.setOnClickListener(null);
    viewTvBugOrder = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewTvCommentMore.setOnClickListener(null);
    viewTvCommentMore = null;
    viewTvPublisgAppointment.setOnClickListener(null);
    viewTvPublisgAppointment = null;
    viewTvGoPublish.setOnClickListener(null);
    viewTvGoPublish = null;
    viewLlInshop.setOnClickListener(null);
    viewLlInshop = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewTvPublishEvaluation.setOnClickListener(null);
    viewTvPublishEvaluation = null;
  }
}
