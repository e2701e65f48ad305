/*
 * Connects the report activity's annotated fields to their views and its submit click, using
 * ButterKnife's binding helpers. Each lookup throws an exception naming the field if the view is
 * missing or of another type. The tv_report view is kept so that its listener can be removed when
 * the bindings are cleared.
 */
package com.selvitec.project.mmy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class ReportRoomActivity_ViewBinding implements Unbinder {
  private ReportRoomActivity target;

  private View mTvReportView;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  @UiThread
  public ReportRoomActivity_ViewBinding(ReportRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRoomActivity_ViewBinding(final ReportRoomActivity target, View source) {
    this.target = target;

    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'mRvReport'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'mTvReport' and method 'onViewClicked'");
    target.mTvReport = Utils.castView(view, R.id.tv_report, "field 'mTvReport'", TextView.class);
    mTvReportView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
  }

  /**
   * Clears every bound field and the click listener; a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolTitle = null;
    target.mToolbar = null;
    target.mRvReport = null;
    target.mTvReport = null;
    target.mLoadlayout = null;
    target.mRvPhotos = null;
    target.mTvHint = null;
    target.mEdtText = null;

    mTvReportView.setOnClickListener(null);
    mTvReportView = null;
  }
}
