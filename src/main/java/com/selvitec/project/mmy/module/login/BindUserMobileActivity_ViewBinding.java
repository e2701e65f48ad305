// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.RongDivisionEditText;

/**
 * Binds the toolbar, mobile input, number text and login button of BindUserMobileActivity. Only
 * the login button has a listener, and it calls onViewClicked() with no argument because it is the
 * only clickable view.
 */
public class BindUserMobileActivity_ViewBinding implements Unbinder {
  private BindUserMobileActivity target;

  private View viewLogin;

  @UiThread
  public BindUserMobileActivity_ViewBinding(BindUserMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserMobileActivity_ViewBinding(final BindUserMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view at edt_mobile must be a RongDivisionEditText, or the class check throws
    // IllegalStateException naming mEdtMobile.
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", RongDivisionEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    viewLogin = view;
    // The listener is debounced, so rapid taps on login call onViewClicked once until the
    // listener's posted re-enable step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserMobileActivity target = this.target;
    // Repeating unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdtMobile = null;
    target.mLogin = null;
    target.mTvNumber = null;

    // The listener captures the activity, so it is removed before the saved reference is dropped.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
