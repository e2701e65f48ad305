/*
 * Wires BurseFragment's annotated fields and click handler to its layout using ButterKnife. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * fragment. Four views also get a debouncing click listener that forwards to onViewClicked, and
 * those views are kept in this object so unbind can detach the listeners. unbind may be called
 * only once: it drops the target, nulls every bound field and clears those listeners.
 */
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class BurseFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private BurseFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove the listeners and drop the
   * references.
   */
  private View llCoinView;
  private View llGiftView;
  private View llTakeoutView;
  private View tvRechargeRecordView;

  @UiThread
  public BurseFragment_ViewBinding(final BurseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted description names the field in that error.
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'mTvCharm'", TextView.class);
    target.mTvTakeoutNum = Utils.findRequiredViewAsType(source, R.id.tv_takeout_num, "field 'mTvTakeoutNum'", TextView.class);
    // The view is found first and then cast, so the same reference can serve both as the field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.ll_coin, "field 'mLlCoin' and method 'onViewClicked'");
    target.mLlCoin = Utils.castView(view, R.id.ll_coin, "field 'mLlCoin'", LinearLayout.class);
    llCoinView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'mTvGift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'mLlGift' and method 'onViewClicked'");
    target.mLlGift = Utils.castView(view, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_takeout, "field 'mLlTakeout' and method 'onViewClicked'");
    target.mLlTakeout = Utils.castView(view, R.id.ll_takeout, "field 'mLlTakeout'", LinearLayout.class);
    llTakeoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'mTvRechargeRecord' and method 'onViewClicked'");
    target.mTvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record, "field 'mTvRechargeRecord'", TextView.class);
    tvRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mRvRechargeTime = Utils.findRequiredViewAsType(source, R.id.rv_recharge_time, "field 'mRvRechargeTime'", RecyclerView.class);
  }

  /**
   * Subclasses overriding this must call super, or the fields and listeners here are left bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    BurseFragment target = this.target;
    // A second call fails fast instead of clearing fields on a fragment that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding the view tree in
    // memory.
    target.mTvCoin = null;
    target.mTvCharm = null;
    target.mTvTakeoutNum = null;
    target.mLlCoin = null;
    target.mTvGift = null;
    target.mLlGift = null;
    target.mLlTakeout = null;
    target.mTvRechargeRecord = null;
    target.mRvRecord = null;
    target.mRvRechargeTime = null;

    // Removing the listeners breaks their references back to the fragment before the views are
    // dropped.
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    llTakeoutView.setOnClickListener(null);
    llTakeoutView = null;
    tvRechargeRecordView.setOnClickListener(null);
    tvRechargeRecordView = null;
  }
}
