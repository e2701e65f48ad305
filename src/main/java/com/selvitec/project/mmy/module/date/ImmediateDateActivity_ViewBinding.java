/*
 * Connects the activity's annotated fields to views found by id and routes clicks on seven views
 * to onViewClicked. Construction must happen after the activity's layout exists, since every
 * lookup is required. unbind releases the fields and listeners. Click views are kept in fields of
 * their own so their listeners can be detached after the target is cleared.
 */
package com.selvitec.project.mmy.module.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.SwitchButton;

public class ImmediateDateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private ImmediateDateActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them.
   */
  private View tvCommitView;
  private View tvMoreCommendView;
  private View llGiftView;
  private View llDataInfoView;
  private View ivBackView;
  private View llMoreMemberView;
  private View llSelectView;

  @UiThread
  public ImmediateDateActivity_ViewBinding(ImmediateDateActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, which holds its
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediateDateActivity_ViewBinding(final ImmediateDateActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent from source or the view
    // has a different type.
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mTvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'mTvGiftTitle'", TextView.class);
    target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
    target.mLlGiftSend = Utils.findRequiredViewAsType(source, R.id.ll_gift_send, "field 'mLlGiftSend'", LinearLayout.class);
    target.mIvGiftHint = Utils.findRequiredViewAsType(source, R.id.iv_gift_hint, "field 'mIvGiftHint'", TextView.class);
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'mTvVipTitle'", TextView.class);
    target.mSwitchVip = Utils.findRequiredViewAsType(source, R.id.switch_vip, "field 'mSwitchVip'", SwitchButton.class);
    target.mRvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'mRvAvatar'", RecyclerView.class);
    target.mRvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'mRvCommend'", RecyclerView.class);
    // tv_commit is both a bound field and a click target, so it is found once, then cast, and the
    // same view gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_commend, "field 'mTvMoreCommend' and method 'onViewClicked'");
    target.mTvMoreCommend = Utils.castView(view, R.id.tv_more_commend, "field 'mTvMoreCommend'", TextView.class);
    tvMoreCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_avatar_hint = Utils.findRequiredViewAsType(source, R.id.tv_avatar_hint, "field 'tv_avatar_hint'", TextView.class);
    target.tv_info_hint = Utils.findRequiredViewAsType(source, R.id.tv_info_hint, "field 'tv_info_hint'", TextView.class);
    target.mIvMoreCommend = Utils.findRequiredViewAsType(source, R.id.iv_more_commend, "field 'mIvMoreCommend'", ImageView.class);
    target.edt_msg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edt_msg'", EditText.class);
    // These ids only trigger onViewClicked and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_info, "method 'onViewClicked'");
    llDataInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_member, "method 'onViewClicked'");
    llMoreMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    llSelectView = view;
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
    // Calling unbind twice throws, because the first call nulls target before anything else is
    // cleared.
    ImmediateDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views.
    target.mIvGift = null;
    target.mTvGiftTitle = null;
    target.mTvGiftName = null;
    target.mLlGiftSend = null;
    target.mIvGiftHint = null;
    target.mTvVipTitle = null;
    target.mSwitchVip = null;
    target.mRvAvatar = null;
    target.mRvCommend = null;
    target.mTvCommit = null;
    target.mTvInfo = null;
    target.mTvMoreCommend = null;
    target.tv_avatar_hint = null;
    target.tv_info_hint = null;
    target.mIvMoreCommend = null;
    target.edt_msg = null;

    // Listeners are removed so the retained views no longer reach the activity through
    // onViewClicked.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvMoreCommendView.setOnClickListener(null);
    tvMoreCommendView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    llDataInfoView.setOnClickListener(null);
    llDataInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMoreMemberView.setOnClickListener(null);
    llMoreMemberView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
