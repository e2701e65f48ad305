// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.activi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds ActiviApplyResultActivity's toolbar and the iv_zcode image. The image's single click goes
 * to onViewClicked() and is removed again in unbind.
 */
public class ActiviApplyResultActivity_ViewBinding implements Unbinder {
  private ActiviApplyResultActivity target;

  private View viewIvZcode;

  @UiThread
  public ActiviApplyResultActivity_ViewBinding(ActiviApplyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiviApplyResultActivity_ViewBinding(final ActiviApplyResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Throws IllegalStateException at bind time if iv_zcode is missing; castView then throws if it
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_zcode, "field 'mIvZcode' and method 'onViewClicked'");
    target.mIvZcode = Utils.castView(view, R.id.iv_zcode, "field 'mIvZcode'", ImageView.class);
    viewIvZcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the handler receives no view and can serve only
        // this image. A second clickable view would need its own method or a View parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiviApplyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mIvZcode = null;

    // Uses the binding's own reference, because the activity's mIvZcode was nulled just above.
    viewIvZcode.setOnClickListener(null);
    viewIvZcode = null;
  }
}
