// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

public class AddLabelActivity_ViewBinding implements Unbinder {
  private AddLabelActivity target;

  /**
   * Holds tv_save so its listener can be removed in unbind.
   */
  private View viewTvSave;

  @UiThread
  public AddLabelActivity_ViewBinding(AddLabelActivity target) {
    // Searches the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLabelActivity_ViewBinding(final AddLabelActivity target, View source) {
    this.target = target;

    View view;
    // The text input and the toolbar get no listener; unbind only nulls them.
    target.mEdtDiy = Utils.findRequiredViewAsType(source, R.id.edt_diy, "field 'mEdtDiy'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // tv_save is the only clickable view; the found view serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, so the activity never sees which view was tapped;
        // tv_save is its only caller here.
        target.onViewClicked();
      }
    });
    // The title lookup comes after the click binding, so a missing tv_tool_title throws only once
    // tv_save already has its listener.
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is null after the first.
    this.target = null;

    target.mEdtDiy = null;
    target.mToolbar = null;
    target.mTvSave = null;
    target.mTvToolTitle = null;

    // Detaching the listener drops its captured reference to the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
