// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.RongDivisionEditText;

public class LoginTypeActivity_ViewBinding implements Unbinder {
  private LoginTypeActivity target;

  /**
   * Views whose listeners unbind must remove; viewLlWxlogin has no matching activity field and
   * exists only for that cleanup.
   */
  private View viewLogin;

  private View viewIvWxlogin;

  private View viewTvProtocol;

  private View viewLlWxlogin;

  @UiThread
  public LoginTypeActivity_ViewBinding(LoginTypeActivity target) {
    // Searches the decor view, so the content layout must already be set or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
    this.target = target;

    View view;
    // The phone number field is only looked up and gets no listener, so unbind just nulls it.
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", RongDivisionEditText.class);
    // login serves as both a field and a click source through one lookup; castView throws if it is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    viewLogin = view;
    // Clicks go through DebouncingOnClickListener, whose on/off flag is shared by every such
    // listener, so taps on two of these views in quick succession also collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_wxlogin and tv_protocol follow the same pattern and reach the same onViewClicked as
    // login.
    view = Utils.findRequiredView(source, R.id.iv_wxlogin, "field 'mIvWxlogin' and method 'onViewClicked'");
    target.mIvWxlogin = Utils.castView(view, R.id.iv_wxlogin, "field 'mIvWxlogin'", ImageView.class);
    viewIvWxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_wxlogin is bound for clicks only, so there is no castView and no field; both it and
    // iv_wxlogin reach onViewClicked, which must separate them by id.
    view = Utils.findRequiredView(source, R.id.ll_wxlogin, "method 'onViewClicked'");
    viewLlWxlogin = view;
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
    LoginTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mEdtMobile = null;
    target.mLogin = null;
    target.mIvWxlogin = null;
    target.mTvProtocol = null;

    // Every stored view loses its listener, including the field-less ll_wxlogin, so none of them
    // keeps the activity reachable through a captured target.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewIvWxlogin.setOnClickListener(null);
    viewIvWxlogin = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewLlWxlogin.setOnClickListener(null);
    viewLlWxlogin = null;
  }
}
