// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Stored views are needed only so unbind can detach their listeners.
   */
  private View viewIvTypeLogin;

  private View viewIvTypeOther;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window, so the layout must be in place first; a
    // missing id throws at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The found view becomes both the mIvTypeLogin field and a click source; a view that is not an
    // ImageView makes castView throw.
    view = Utils.findRequiredView(source, R.id.iv_type_login, "field 'mIvTypeLogin' and method 'onViewClicked'");
    target.mIvTypeLogin = Utils.castView(view, R.id.iv_type_login, "field 'mIvTypeLogin'", ImageView.class);
    viewIvTypeLogin = view;
    // Clicks are debounced: a second tap that comes before the posted re-enable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both type images feed one onViewClicked(View), and the activity branches on the passed
    // view's id to choose what to do.
    view = Utils.findRequiredView(source, R.id.iv_type_other, "field 'mIvTypeOther' and method 'onViewClicked'");
    target.mIvTypeOther = Utils.castView(view, R.id.iv_type_other, "field 'mIvTypeOther'", ImageView.class);
    viewIvTypeOther = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind target is null, so a repeat call throws instead of silently doing
    // nothing.
    this.target = null;

    target.mIvTypeLogin = null;
    target.mIvTypeOther = null;

    // Each listener holds the activity through the captured target; clearing them lets the
    // activity go once its views are released.
    viewIvTypeLogin.setOnClickListener(null);
    viewIvTypeLogin = null;
    viewIvTypeOther.setOnClickListener(null);
    viewIvTypeOther = null;
  }
}
