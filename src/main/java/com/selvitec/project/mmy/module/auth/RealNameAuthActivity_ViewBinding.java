// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.auth;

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
 * Binds RealNameAuthActivity's toolbar, title, name and ID inputs and face image. Taps on iv_face
 * and tv_commit go to onViewClicked, whose switch picks photo capture or commit by view id.
 */
public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second unbind throws.
   */
  private RealNameAuthActivity target;

  private View viewIvFace;

  private View viewTvCommit;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Only works once the activity's content view is in its window, since every lookup starts from
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtCard = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'mEdtCard'", EditText.class);
    // iv_face is both a field, where takeSuccess draws the photo, and a click target; one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mIvFace' and method 'onViewClicked'");
    target.mIvFace = Utils.castView(view, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    viewIvFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_commit has no field on the activity, so it is kept here only to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    // Debounced, so a quick double tap on commit runs commit once rather than starting two
    // uploads.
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
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvToolTitle = null;
    target.mEdtName = null;
    target.mEdtCard = null;
    target.mIvFace = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity.
    viewIvFace.setOnClickListener(null);
    viewIvFace = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
