/*
 * Binds the four view fields of ImmediateCommendActivity and routes clicks on toolbar_save to
 * onViewClicked. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls the fields, removes the click listener and clears the target, so it can succeed only once.
 */
package com.selvitec.project.mmy.module.date;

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

public class ImmediateCommendActivity_ViewBinding implements Unbinder {
  private ImmediateCommendActivity target;

  /**
   * Kept so unbind can detach the click listener installed on it.
   */
  private View toolbarSaveView;

  @UiThread
  public ImmediateCommendActivity_ViewBinding(ImmediateCommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediateCommendActivity_ViewBinding(final ImmediateCommendActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // The save view is looked up once and then cast, since the same view serves as both the field
    // and the click source.
    View view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    toolbarSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main thread,
    // so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'mRvCommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediateCommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mRvCommend = null;

    // Detaching the listener stops the view from calling into the released activity.
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
  }
}
