/*
 * Binds FragmentFindSchool's year label, its year row and its school text field from source by id.
 * It sends the row's debounced clicks to the no-argument onViewClicked. unbind clears the three
 * fields and the row listener, and throws if it is called again after that.
 */
package com.selvitec.project.mmy.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class FragmentFindSchool_ViewBinding implements Unbinder {
  private FragmentFindSchool target;

  /**
   * Kept only so unbind can remove the listener from the year row.
   */
  private View yearView;

  @UiThread
  public FragmentFindSchool_ViewBinding(final FragmentFindSchool target, View source) {
    this.target = target;

    View view;
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'mLlYear' and method 'onViewClicked'");
    target.mLlYear = Utils.castView(view, R.id.ll_year, "field 'mLlYear'", LinearLayout.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed on; only the year row
        // is bound to it.
        target.onViewClicked();
      }
    });
    target.mEdtSchool = Utils.findRequiredViewAsType(source, R.id.edt_school, "field 'mEdtSchool'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFindSchool target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYear = null;
    target.mLlYear = null;
    target.mEdtSchool = null;

    // Removing the listener drops its captured reference to target.
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
