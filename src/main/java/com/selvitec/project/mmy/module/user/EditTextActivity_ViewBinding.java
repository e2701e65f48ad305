// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.user;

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

/**
 * Binds the single-text editing screen: a save button, toolbar, title and one edit field, with
 * save as the only click target.
 */
public class EditTextActivity_ViewBinding implements Unbinder {
  private EditTextActivity target;

  /**
   * Held for unbind, which must still reach the view after mTvSave is nulled in the activity.
   */
  private View viewTvSave;

  @UiThread
  public EditTextActivity_ViewBinding(EditTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, so the same view gets both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked is called without the view, so a second clickable view here would need a
        // handler that can tell the two apart.
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    // These three fields have no listener and are only cleared in unbind.
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTvSave = null;
    target.mToolbar = null;
    target.mTvToolTitle = null;
    target.mEdtText = null;

    // Nulling the listener drops its captured reference to the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
