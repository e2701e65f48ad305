// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.soubrette;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds MatchRenewActivity's five views by id into its fields. Clicks on the protocol text and the
 * commit text both go to its onViewClicked, which can only tell them apart by view id. Both
 * clickable views are kept here so unbind can remove their listeners after nulling the activity's
 * references. Build it on the UI thread once the layout is set, and unbind it once.
 */
public class MatchRenewActivity_ViewBinding implements Unbinder {
  private MatchRenewActivity target;

  private View viewTvProtocol;

  private View viewTvCommit;

  @UiThread
  public MatchRenewActivity_ViewBinding(MatchRenewActivity target) {
    // Searches the activity's whole window, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchRenewActivity_ViewBinding(final MatchRenewActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A missing id or a wrong type throws here, so rv_match_time must exist in the layout as a
    // RecyclerView.
    target.mRvMatchTime = Utils.findRequiredViewAsType(source, R.id.rv_match_time, "field 'mRvMatchTime'", RecyclerView.class);
    // Found as a plain View, stored in the activity field after a type check, and kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    viewTvProtocol = view;
    // Debouncing stops a fast second tap from calling onViewClicked again before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Commit uses the same handler as the protocol text, so onViewClicked must branch on the id.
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
    MatchRenewActivity target = this.target;
    // target is cleared just below, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvMatchTime = null;
    target.mTvProtocol = null;
    target.mTvCommit = null;

    // Both listeners captured target; removing them releases the activity from these views.
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
