/*
 * Connects TakeOutActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it and assigns it to the activity's field. The four clickable
 * views get a debouncing listener that calls onViewClicked, and these views are also kept here.
 * unbind clears the fields, removes those listeners and drops the target. A second unbind call
 * throws.
 */
package com.selvitec.project.mmy.module.burse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.ClearEditText;

public class TakeOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses it to detect a repeated unbind.
   */
  private TakeOutActivity target;

  /**
   * Kept only so unbind can remove the listeners installed in the constructor.
   */
  private View llWechatView;
  private View tvCommitView;
  private View toolbarSaveView;
  private View tvConvertView;

  @UiThread
  public TakeOutActivity_ViewBinding(TakeOutActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutActivity_ViewBinding(final TakeOutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type. The message
    // names the field, so layout changes fail at bind time.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCetMoney = Utils.findRequiredViewAsType(source, R.id.cet_money, "field 'mCetMoney'", ClearEditText.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mTvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'mTvWechatState'", TextView.class);
    // Finds the view first and casts it separately, because the same view also gets the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    llWechatView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    toolbarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'mTvCharm'", TextView.class);
    target.mRvCharm = Utils.findRequiredViewAsType(source, R.id.rv_charm, "field 'mRvCharm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_convert, "field 'mTvConvert' and method 'onViewClicked'");
    target.mTvConvert = Utils.castView(view, R.id.tv_convert, "field 'mTvConvert'", TextView.class);
    tvConvertView = view;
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
    TakeOutActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields so this binding no longer holds the activity.
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mCetMoney = null;
    target.mTvAllMoney = null;
    target.mTvWechatState = null;
    target.mLlWechat = null;
    target.mEdtName = null;
    target.mTvCommit = null;
    target.mToolbarSave = null;
    target.mTvCharm = null;
    target.mRvCharm = null;
    target.mTvConvert = null;

    // Removes the listeners, whose anonymous classes capture the activity, so the views stop
    // referencing it.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
    tvConvertView.setOnClickListener(null);
    tvConvertView = null;
  }
}
