/*
 * Butter Knife binding for the enrollment screen. The constructor finds each required view by id
 * inside the given root, stores it in the activity's fields, and wires the commit view to
 * onViewClicked. unbind clears those fields and the click listener so the activity no longer holds
 * its views; it may run only once per binding.
 */
package com.selvitec.project.mmy.module.home.activi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class ActiviApplyActivity_ViewBinding implements Unbinder {
  private ActiviApplyActivity target;

  private View commitView;

  @UiThread
  public ActiviApplyActivity_ViewBinding(ActiviApplyActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiviApplyActivity_ViewBinding(final ActiviApplyActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
    target.mTvActiviTime = Utils.findRequiredViewAsType(source, R.id.tv_activi_time, "field 'mTvActiviTime'", TextView.class);
    target.mTvActiviPrice = Utils.findRequiredViewAsType(source, R.id.tv_activi_price, "field 'mTvActiviPrice'", TextView.class);
    View view;
    // The commit view backs both a field and a click handler, so it is found once, cast for the
    // field, and kept in commitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so fast taps on commit
    // do not run onViewClicked again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvEnrollNotice = Utils.findRequiredViewAsType(source, R.id.tv_enroll_notice, "field 'mTvEnrollNotice'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    // Bound as a plain View with no cast, because the activity only toggles its visibility.
    target.view_coupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'view_coupon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiviApplyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mEdtName = null;
    target.mEdtNumber = null;
    target.mTvActiviTime = null;
    target.mTvActiviPrice = null;
    target.mTvCommit = null;
    target.mTvEnrollNotice = null;
    target.tv_coupon_price = null;
    target.ll_coupon = null;
    target.view_coupon = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
