// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds the profile form of BindUserActivity: toolbar, avatar, name field, gender, birth and city
 * texts, and a next button. Five of these views forward their clicks to onViewClicked(View), which
 * receives the clicked view to tell them apart.
 */
public class BindUserActivity_ViewBinding implements Unbinder {
  private BindUserActivity target;

  /**
   * There is one saved reference per clickable view, so unbind can still detach the listeners
   * after the activity's fields have been nulled.
   */
  private View viewIvUserIcon;

  private View viewTvNext;

  private View viewTvGender;

  private View viewTvBirth;

  private View viewTvCity;

  @UiThread
  public BindUserActivity_ViewBinding(BindUserActivity target) {
    // setContentView must be done first, since the lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the method, so a missing iv_user_icon fails with
    // one IllegalStateException that mentions both.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onViewClicked'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    viewIvUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives all five views, so the clicked view is the only thing that
        // distinguishes them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    // This listener is debounced like the others. After a tap on next, taps on any debounced view
    // are ignored until the re-enable step the listener posts has run, so a double tap on next
    // fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEdtName has no click binding, so it is not among the saved views.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'onViewClicked'");
    target.mTvGender = Utils.castView(view, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    viewTvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'mTvBirth' and method 'onViewClicked'");
    target.mTvBirth = Utils.castView(view, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    viewTvBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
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
    BindUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call throw at the check above rather than null the
    // fields twice.
    this.target = null;

    target.mToolbar = null;
    target.mIvUserIcon = null;
    target.mTvNext = null;
    target.mEdtName = null;
    target.mTvGender = null;
    target.mTvBirth = null;
    target.mTvCity = null;

    // Each listener holds the activity, so removing the listeners keeps the views from keeping it
    // reachable after unbind.
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvBirth.setOnClickListener(null);
    viewTvBirth = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
  }
}
