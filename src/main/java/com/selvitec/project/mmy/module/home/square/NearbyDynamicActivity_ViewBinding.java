// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

/**
 * Butter Knife binding for NearbyDynamicActivity: five view fields plus two click targets,
 * toolbar_save and ll_find, which both call the activity's onViewClicked.
 */
public class NearbyDynamicActivity_ViewBinding implements Unbinder {
  private NearbyDynamicActivity target;

  private View viewToolbarSave;

  private View viewLlFind;

  /**
   * Activity shortcut that binds against the window's decor view, so setContentView must already
   * have run or the required lookups fail.
   */
  @UiThread
  public NearbyDynamicActivity_ViewBinding(NearbyDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyDynamicActivity_ViewBinding(final NearbyDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    viewToolbarSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    // ll_find has no field on the activity, only the click method, so the view is held only in
    // viewLlFind and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onViewClicked'");
    viewLlFind = view;
    // The listener holds the final target parameter, which keeps the activity reachable through
    // this view until unbind clears it.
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
    NearbyDynamicActivity target = this.target;
    // Throws on a repeat call, because this.target is nulled just after the check, so unbind is
    // valid exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mRvAddress = null;
    target.mLoadlayout = null;

    // Without these resets, the views' listeners would still reference the activity after its
    // fields were cleared.
    viewToolbarSave.setOnClickListener(null);
    viewToolbarSave = null;
    viewLlFind.setOnClickListener(null);
    viewLlFind = null;
  }
}
