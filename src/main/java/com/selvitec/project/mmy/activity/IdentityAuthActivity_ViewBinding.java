// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.activity;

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

public class IdentityAuthActivity_ViewBinding implements Unbinder {
  private IdentityAuthActivity target;

  /**
   * These four views are kept so that unbind can remove the click listeners that were set on them.
   */
  private View viewIvTwoZheng;

  private View viewIvTwoFan;

  private View viewIvTwoUser;

  private View viewTvCommit;

  @UiThread
  public IdentityAuthActivity_ViewBinding(IdentityAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    // Each clickable image is looked up once for both its field and its listener; castView checks
    // that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_two_zheng, "field 'mIvTwoZheng' and method 'onViewClicked'");
    target.mIvTwoZheng = Utils.castView(view, R.id.iv_two_zheng, "field 'mIvTwoZheng'", ImageView.class);
    viewIvTwoZheng = view;
    // All four clickable views call the same onViewClicked with the tapped view, so the activity
    // tells them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two_fan, "field 'mIvTwoFan' and method 'onViewClicked'");
    target.mIvTwoFan = Utils.castView(view, R.id.iv_two_fan, "field 'mIvTwoFan'", ImageView.class);
    viewIvTwoFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit fields take no clicks, so they get no kept view or listener.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtCard = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'mEdtCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_two_user, "field 'mIvTwoUser' and method 'onViewClicked'");
    target.mIvTwoUser = Utils.castView(view, R.id.iv_two_user, "field 'mIvTwoUser'", ImageView.class);
    viewIvTwoUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first call finds a target; a repeated unbind throws.
    IdentityAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvToolTitle = null;
    target.mIvTwoZheng = null;
    target.mIvTwoFan = null;
    target.mEdtName = null;
    target.mEdtCard = null;
    target.mIvTwoUser = null;
    target.mTvCommit = null;
    target.mTvHint = null;

    // The listener for each kept view is removed, then the reference is dropped, so no listener
    // still holds the activity.
    viewIvTwoZheng.setOnClickListener(null);
    viewIvTwoZheng = null;
    viewIvTwoFan.setOnClickListener(null);
    viewIvTwoFan = null;
    viewIvTwoUser.setOnClickListener(null);
    viewIvTwoUser = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
