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
import com.selvitec.project.mmy.wight.VerificationCodeEditText;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  private MobileLoginActivity target;

  /**
   * Kept so unbind can remove the login button's listener after the field itself is nulled.
   */
  private View viewLogin;

  private View viewTvTrycode;

  @UiThread
  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    // The decor view is the search root; call this only after the activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in the order shown, so a missing toolbar throws before any listener is attached.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // login is found once and then used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    viewLogin = view;
    // Debounced: repeat taps that come before the re-enable task posted to the view runs are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code input and the number label are looked up without listeners, so unbind only nulls
    // these fields.
    target.mVedtCode = Utils.findRequiredViewAsType(source, R.id.vedt_code, "field 'mVedtCode'", VerificationCodeEditText.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // tv_trycode shares onViewClicked with login; the handler gets the tapped view and must branch
    // on its id.
    view = Utils.findRequiredView(source, R.id.tv_trycode, "field 'mTvTrycode' and method 'onViewClicked'");
    target.mTvTrycode = Utils.castView(view, R.id.tv_trycode, "field 'mTvTrycode'", TextView.class);
    viewTvTrycode = view;
    // The debounce flag is shared, so a tap on login followed at once by one on tv_trycode yields
    // only the first call.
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
    MobileLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mToolbar = null;
    target.mLogin = null;
    target.mVedtCode = null;
    target.mTvNumber = null;
    target.mTvTrycode = null;

    // Removing the listeners drops their captured reference to the activity.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewTvTrycode.setOnClickListener(null);
    viewTvTrycode = null;
  }
}
