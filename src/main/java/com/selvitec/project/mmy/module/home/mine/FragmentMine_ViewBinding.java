// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.RoundView;

/**
 * Connects FragmentMine's view fields and its single click handler to the views under a given
 * root, and removes both again in unbind.
 */
public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private FragmentMine target;

  /**
   * Each of these view fields keeps a clicked view only so unbind can remove its listener; all are
   * non-null from the constructor until unbind.
   */
  private View viewRvAvatar;

  private View viewLlUserCenter;

  private View viewLlVip;

  private View viewLlBurse;

  private View viewLlGift;

  private View viewLlLikeList;

  private View viewLlWatch;

  private View viewLlCare;

  private View viewLlMyDynamic;

  private View viewLlMyTopic;

  private View viewLlMyActivi;

  private View viewLlMyAppointment;

  private View viewLlDataList;

  private View viewLlOrder;

  private View viewLlCoupon;

  private View viewLlServiceCoupon;

  private View viewLlWechatList;

  private View viewLlSoubrette;

  private View viewLlDivisional;

  private View viewLlHelp;

  private View viewLlSetting;

  /**
   * source is the root searched for every id. findRequiredView throws if an id is absent, and its
   * message names the field or method that needed it.
   */
  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // One local is reused for each clickable view before being stored in its own field.
    View view;
    // The avatar is both a field and a click source, so it is found once, cast to RoundView, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rv_avatar, "field 'mRvAvatar' and method 'onViewClicked'");
    target.mRvAvatar = Utils.castView(view, R.id.rv_avatar, "field 'mRvAvatar'", RoundView.class);
    viewRvAvatar = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // doesn't open a screen twice. It passes the view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields are only found and cast; they get no listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'mTvWatchCount'", TextView.class);
    target.mTvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvDynamicCount'", TextView.class);
    target.mTvTopicCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'mTvTopicCount'", TextView.class);
    target.mTvActiviCount = Utils.findRequiredViewAsType(source, R.id.tv_activi_count, "field 'mTvActiviCount'", TextView.class);
    // From here on the views are bound only for clicks. Each id must appear in FragmentMine's
    // OnClick list and in its switch, or its tap does nothing.
    view = Utils.findRequiredView(source, R.id.ll_user_center, "method 'onViewClicked'");
    viewLlUserCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_burse, "method 'onViewClicked'");
    viewLlBurse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
    viewLlGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like_list, "method 'onViewClicked'");
    viewLlLikeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This tap starts the watch list for a result, which FragmentMine checks for code 16.
    view = Utils.findRequiredView(source, R.id.ll_watch, "method 'onViewClicked'");
    viewLlWatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_care, "method 'onViewClicked'");
    viewLlCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dynamic, "method 'onViewClicked'");
    viewLlMyDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_topic, "method 'onViewClicked'");
    viewLlMyTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_activi, "method 'onViewClicked'");
    viewLlMyActivi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_appointment, "method 'onViewClicked'");
    viewLlMyAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_list, "method 'onViewClicked'");
    viewLlDataList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This tap opens CouponActivity, whose own views CouponActivity_ViewBinding binds.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_coupon, "method 'onViewClicked'");
    viewLlServiceCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_list, "method 'onViewClicked'");
    viewLlWechatList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_soubrette, "method 'onViewClicked'");
    viewLlSoubrette = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_divisional, "method 'onViewClicked'");
    viewLlDivisional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    viewLlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding; the order follows the OnClick list, and unbind clears the views in
    // the same order.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, on the UI thread, after the fragment is finished with its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMine target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, a repeat call still sees null and
    // stops.
    this.target = null;

    // After this, any use of these fields throws NullPointerException, for example a late
    // presenter callback reaching showMemberEasy.
    target.mRvAvatar = null;
    target.mTvName = null;
    target.mTvVip = null;
    target.mTvCoin = null;
    target.mTvWatchCount = null;
    target.mTvDynamicCount = null;
    target.mTvTopicCount = null;
    target.mTvActiviCount = null;

    // Removing each listener drops the view's link to the anonymous listener that holds target, so
    // the views no longer keep the fragment reachable.
    viewRvAvatar.setOnClickListener(null);
    viewRvAvatar = null;
    viewLlUserCenter.setOnClickListener(null);
    viewLlUserCenter = null;
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
    viewLlBurse.setOnClickListener(null);
    viewLlBurse = null;
    viewLlGift.setOnClickListener(null);
    viewLlGift = null;
    viewLlLikeList.setOnClickListener(null);
    viewLlLikeList = null;
    viewLlWatch.setOnClickListener(null);
    viewLlWatch = null;
    viewLlCare.setOnClickListener(null);
    viewLlCare = null;
    viewLlMyDynamic.setOnClickListener(null);
    viewLlMyDynamic = null;
    viewLlMyTopic.setOnClickListener(null);
    viewLlMyTopic = null;
    viewLlMyActivi.setOnClickListener(null);
    viewLlMyActivi = null;
    viewLlMyAppointment.setOnClickListener(null);
    viewLlMyAppointment = null;
    viewLlDataList.setOnClickListener(null);
    viewLlDataList = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlServiceCoupon.setOnClickListener(null);
    viewLlServiceCoupon = null;
    viewLlWechatList.setOnClickListener(null);
    viewLlWechatList = null;
    viewLlSoubrette.setOnClickListener(null);
    viewLlSoubrette = null;
    viewLlDivisional.setOnClickListener(null);
    viewLlDivisional = null;
    viewLlHelp.setOnClickListener(null);
    viewLlHelp = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
  }
}
