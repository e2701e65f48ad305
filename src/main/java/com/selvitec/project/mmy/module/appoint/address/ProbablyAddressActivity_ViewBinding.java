// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.appoint.address;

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

/**
 * Binds the address form: the city label and its clickable row, a text field, a toolbar with
 * subtitle, and a commit button; the row and the button share onViewClicked(View).
 */
public class ProbablyAddressActivity_ViewBinding implements Unbinder {
  private ProbablyAddressActivity target;

  private View viewLlCity;

  private View viewTvCommit;

  @UiThread
  public ProbablyAddressActivity_ViewBinding(ProbablyAddressActivity target) {
    // Searches under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProbablyAddressActivity_ViewBinding(final ProbablyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // The ll_city row takes clicks; mTvCity, found just above, has no listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", LinearLayout.class);
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view, so it can separate the city row from the commit
        // button by id.
        target.onViewClicked(p0);
      }
    });
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    // Both listeners share the debounce gate, so a commit tap right after a city tap is dropped,
    // and the reverse.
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
    ProbablyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fails fast on a second unbind because target is cleared first.
    this.target = null;

    target.mTvCity = null;
    target.mLlCity = null;
    target.mEdtText = null;
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mTvCommit = null;

    // viewLlCity and viewTvCommit hold the views after the fields are nulled, so their listeners,
    // which capture target, can be removed.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewTvCommit.setOnClickListener(null);
    // Cleared last, leaving the binding empty; rebinding needs a new instance.
    viewTvCommit = null;
  }
}
