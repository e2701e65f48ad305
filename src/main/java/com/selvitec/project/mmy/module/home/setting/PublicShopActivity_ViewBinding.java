// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds the toolbar, its subtitle, a state icon and text, and the commit button by id, and sends
 * the commit button's click to the no-argument onViewClicked().
 */
public class PublicShopActivity_ViewBinding implements Unbinder {
  private PublicShopActivity target;

  /**
   * Kept only so unbind() can remove the commit button's listener, which captured the activity.
   */
  private View viewTvCommit;

  @UiThread
  public PublicShopActivity_ViewBinding(PublicShopActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicShopActivity_ViewBinding(final PublicShopActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    // Debounced: after one click, further clicks through any such listener are ignored until a
    // re-enable task posted to the main thread runs, so a double tap does not commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicShopActivity target = this.target;
    // Because target is cleared right after this check, a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mIvState = null;
    target.mTvState = null;
    target.mTvCommit = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
