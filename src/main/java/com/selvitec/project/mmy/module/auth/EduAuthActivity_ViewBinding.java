// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds EduAuthActivity's toolbar, school field, year label and three clickable views. All three
 * clicks go to one onViewClicked, and unbind releases every reference.
 */
public class EduAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which is how a second unbind is detected.
   */
  private EduAuthActivity target;

  /**
   * Kept so unbind can remove the listener; the same view is also stored in the activity as
   * mIvAddHouse.
   */
  private View viewIvAddHouse;

  private View viewLlYear;

  private View viewTvCommit;

  @UiThread
  public EduAuthActivity_ViewBinding(EduAuthActivity target) {
    // Searches the decor view, so this constructor only works after the activity has set its
    // content view. Any missing or mistyped view makes Utils throw instead of leaving a null
    // field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduAuthActivity_ViewBinding(final EduAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mEdtSchool = Utils.findRequiredViewAsType(source, R.id.edt_school, "field 'mEdtSchool'", EditText.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    // Each clickable view is found once, cast to the field's type, and then given the listener, so
    // the field and the listener share one view instance. A view of another type fails in
    // castView.
    view = Utils.findRequiredView(source, R.id.iv_add_house, "field 'mIvAddHouse' and method 'onViewClicked'");
    target.mIvAddHouse = Utils.castView(view, R.id.iv_add_house, "field 'mIvAddHouse'", ImageView.class);
    viewIvAddHouse = view;
    // The debouncing listener ignores a repeat click before the next main-thread pass, so a fast
    // double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'mLlYear' and method 'onViewClicked'");
    target.mLlYear = Utils.castView(view, R.id.ll_year, "field 'mLlYear'", LinearLayout.class);
    viewLlYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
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
    EduAuthActivity target = this.target;
    // target is nulled before the fields, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mEdtSchool = null;
    target.mTvYear = null;
    target.mIvAddHouse = null;
    target.mLlYear = null;
    target.mTvCommit = null;

    // Clearing each listener ends the anonymous listener's hold on target.
    viewIvAddHouse.setOnClickListener(null);
    viewIvAddHouse = null;
    viewLlYear.setOnClickListener(null);
    viewLlYear = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
