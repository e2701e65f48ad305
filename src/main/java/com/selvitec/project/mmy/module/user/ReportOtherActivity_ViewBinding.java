/*
 * Binds ReportOtherActivity's view fields by looking up each id in the given root view and casting
 * it to the field's type. The commit button also gets a debouncing click listener that calls
 * onViewClicked. unbind reverses this by clearing the fields and the listener, and it may run only
 * once.
 */
package com.selvitec.project.mmy.module.user;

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

public class ReportOtherActivity_ViewBinding implements Unbinder {
  private ReportOtherActivity target;

  private View view2131297505;

  @UiThread
  public ReportOtherActivity_ViewBinding(ReportOtherActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportOtherActivity_ViewBinding(final ReportOtherActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
    // A single lookup serves both the field and the click handler for the commit button.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    // Keeps the commit view so unbind can detach its listener after the field is cleared.
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportOtherActivity target = this.target;
    // A second call throws because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolTitle = null;
    target.mToolbar = null;
    target.mEdtText = null;
    target.mRvPhotos = null;
    target.mTvCommit = null;
    target.tv_hint = null;

    view2131297505.setOnClickListener(null);
    view2131297505 = null;
  }
}
