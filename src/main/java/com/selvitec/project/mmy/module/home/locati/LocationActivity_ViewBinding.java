// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.locati;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.side.SideIndexBar;

/**
 * Binds LocationActivity's list, side index bar, overlay text and ll_find row, and forwards taps
 * on ll_find to the activity.
 */
public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View viewLlFind;

  /**
   * Binds against the decor view, so setContentView must already have run.
   */
  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    // SideIndexBar is the app's own class; the cast throws IllegalStateException if the view at
    // sib_letter is of another class.
    target.mSibLetter = Utils.findRequiredViewAsType(source, R.id.sib_letter, "field 'mSibLetter'", SideIndexBar.class);
    target.mTvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'mTvOverlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'mLlFind' and method 'onViewClicked'");
    target.mLlFind = Utils.castView(view, R.id.ll_find, "field 'mLlFind'", LinearLayout.class);
    viewLlFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, the handler here is the no-argument onViewClicked(); ll_find
        // is the only clickable view, and the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvCity = null;
    target.mSibLetter = null;
    target.mTvOverlay = null;
    target.mLlFind = null;

    // Detaching the listener drops the reference it holds to the activity.
    viewLlFind.setOnClickListener(null);
    viewLlFind = null;
  }
}
