/*
 * Binds VipDredgeActivity's annotated view fields to the views in its layout, connects the back
 * button to onViewClicked, and clears all of it again in unbind. Each findRequired call throws if
 * the id is absent or the view has another type, and the quoted description names the field in
 * that error. A binding can be cleared only once; a second unbind throws.
 */
package com.selvitec.project.mmy.module.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.selvitec.project.mmy.wight.RoundView;

public class VipDredgeActivity_ViewBinding implements Unbinder {
  private VipDredgeActivity target;

  private View ivBackView;

  @UiThread
  public VipDredgeActivity_ViewBinding(VipDredgeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDredgeActivity_ViewBinding(final VipDredgeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvVipState = Utils.findRequiredViewAsType(source, R.id.iv_vip_state, "field 'mIvVipState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The back view is kept so unbind can remove its click listener.
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'mIvVipLevel'", ImageView.class);
    target.mIvButton = Utils.findRequiredViewAsType(source, R.id.iv_vip_button, "field 'mIvButton'", ImageView.class);
    target.mRvIcon1 = Utils.findRequiredViewAsType(source, R.id.rv_icon1, "field 'mRvIcon1'", RoundView.class);
    target.mLlAvatar1 = Utils.findRequiredViewAsType(source, R.id.ll_avatar1, "field 'mLlAvatar1'", LinearLayout.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
    target.mRlVipState = Utils.findRequiredViewAsType(source, R.id.rl_vip_state, "field 'mRlVipState'", RelativeLayout.class);
    target.mRvRechargeTime = Utils.findRequiredViewAsType(source, R.id.rv_recharge_time, "field 'mRvRechargeTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDredgeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVipState = null;
    target.mIvBack = null;
    target.mIvVipLevel = null;
    target.mIvButton = null;
    target.mRvIcon1 = null;
    target.mLlAvatar1 = null;
    target.mTvNickname = null;
    target.mTvTime = null;
    target.mLlUser = null;
    target.mRlVipState = null;
    target.mRvRechargeTime = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
