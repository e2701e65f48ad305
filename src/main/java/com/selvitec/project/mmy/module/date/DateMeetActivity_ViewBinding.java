// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds the meet screen's toolbar, radio button, gift list, coin label and text box, and routes
 * clicks on the hint, commit and select views to the activity's onViewClicked(View), which
 * receives the clicked view to tell them apart.
 */
public class DateMeetActivity_ViewBinding implements Unbinder {
  private DateMeetActivity target;

  /**
   * Clicked views are kept in their own fields so unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View viewTvHint;

  private View viewTvCommit;

  private View viewLlSelect;

  @UiThread
  public DateMeetActivity_ViewBinding(DateMeetActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateMeetActivity_ViewBinding(final DateMeetActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioButton.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'onViewClicked'");
    target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    viewTvHint = view;
    // The debouncing listener drops a repeat click that lands before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'mRvGifts'", RecyclerView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
    // ll_select has a listener but no field in the activity; only the local viewLlSelect keeps it
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    viewLlSelect = view;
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
    DateMeetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mRbSelect = null;
    target.mTvHint = null;
    target.mRvGifts = null;
    target.tv_coin = null;
    target.mTvCommit = null;
    target.mEdtText = null;

    // Setting the listeners to null breaks the link from each view back to the activity through
    // the anonymous listener.
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
  }
}
