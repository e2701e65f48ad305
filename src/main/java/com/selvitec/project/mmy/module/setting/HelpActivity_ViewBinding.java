// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.setting;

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

/**
 * Binds HelpActivity's five fields by id, and sends clicks on the add-photo text and the commit
 * view to its onViewClicked. Both clickable views are kept here so unbind can remove their
 * listeners after nulling the fields. Build it on the UI thread once the layout is set, and unbind
 * it only once.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewTvAddPhoto;

  private View viewTvCommit;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The window's decor view is the search root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    // Found as a plain View and then cast, so one reference serves the field, the stored view and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_photo, "field 'mTvAddPhoto' and method 'onViewClicked'");
    target.mTvAddPhoto = Utils.castView(view, R.id.tv_add_photo, "field 'mTvAddPhoto'", TextView.class);
    viewTvAddPhoto = view;
    // Debouncing ignores repeat taps until this click has been handled, so one tap cannot start
    // two gallery picks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_commit has no field in the activity, so it is looked up only to attach the listener, and
    // its reference lives only in viewTvCommit.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    // A second tap on commit is ignored until the current click has been handled, so one tap
    // starts one upload chain.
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
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvToolTitle = null;
    target.mEdtContent = null;
    target.mRvPhoto = null;
    target.mTvAddPhoto = null;

    // Removing both listeners releases the captured activity from the views.
    viewTvAddPhoto.setOnClickListener(null);
    viewTvAddPhoto = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
