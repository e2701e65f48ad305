// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LabelsView;
import com.selvitec.project.mmy.view.LoadingLayout;

public class LikeTypeActivity_ViewBinding implements Unbinder {
  private LikeTypeActivity target;

  /**
   * Kept only to remove tv_save's listener in unbind.
   */
  private View viewTvSave;

  @UiThread
  public LikeTypeActivity_ViewBinding(LikeTypeActivity target) {
    // Uses the window's decor view; every id below must already be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeTypeActivity_ViewBinding(final LikeTypeActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout without any of these ids throws before the save
    // listener is set.
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    // lv_select_label, lv_other_label and lv_diy_label are three separate LabelsView instances
    // bound to three separate fields.
    target.mLvSelectLabel = Utils.findRequiredViewAsType(source, R.id.lv_select_label, "field 'mLvSelectLabel'", LabelsView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvLabels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'mTvLabels'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    // The debouncing listener ignores repeat taps on save until the task it posts to the view
    // turns clicking back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked has no parameter, so the click handler has no view to inspect; only
        // tv_save calls it from here.
        target.onViewClicked();
      }
    });
    // mTvTitle is filled from tv_tool_title; field name and id differ, so both this line and the
    // unbind below depend on that id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvTitle'", TextView.class);
    target.mLvOtherLabel = Utils.findRequiredViewAsType(source, R.id.lv_other_label, "field 'mLvOtherLabel'", LabelsView.class);
    // mLoadingLayout comes from loadlayout and must be a LoadingLayout, or the lookup throws.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mLvDiyLabel = Utils.findRequiredViewAsType(source, R.id.lv_diy_label, "field 'mLvDiyLabel'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat unbind throws instead of clearing the fields again.
    this.target = null;

    // All nine fields are nulled, whether or not they carry a listener.
    target.mTextView3 = null;
    target.mLvSelectLabel = null;
    target.mToolbar = null;
    target.mTvLabels = null;
    target.mTvSave = null;
    target.mTvTitle = null;
    target.mLvOtherLabel = null;
    target.mLoadingLayout = null;
    target.mLvDiyLabel = null;

    // Removing the listener drops the activity reference it captured as target.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
