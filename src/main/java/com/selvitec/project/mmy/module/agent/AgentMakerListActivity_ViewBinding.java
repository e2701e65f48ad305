// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds the maker-list screen's toolbar, title, list container and RecyclerView, plus a bottom bar
 * whose clicks go to onViewClicked.
 */
public class AgentMakerListActivity_ViewBinding implements Unbinder {
  private AgentMakerListActivity target;

  private View viewLlBottom;

  @UiThread
  public AgentMakerListActivity_ViewBinding(AgentMakerListActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMakerListActivity_ViewBinding(final AgentMakerListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llMakerList = Utils.findRequiredViewAsType(source, R.id.ll_maker_list, "field 'llMakerList'", LinearLayout.class);
    target.rvMaker = Utils.findRequiredViewAsType(source, R.id.rv_maker, "field 'rvMaker'", RecyclerView.class);
    // The description string is used only in the exception thrown when ll_bottom is missing.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    viewLlBottom = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted reset
    // runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the activity's handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMakerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail fast with
    // IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.llMakerList = null;
    target.rvMaker = null;
    target.llBottom = null;

    // viewLlBottom keeps the view after llBottom is nulled, so the listener, which holds target,
    // can still be removed.
    viewLlBottom.setOnClickListener(null);
    viewLlBottom = null;
  }
}
