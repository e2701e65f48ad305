/*
 * Connects HobbiesListActivity's @BindView fields to the views in its layout and routes
 * save-button clicks to onViewClicked, using ButterKnife helpers. The one-argument constructor
 * binds against the activity's window decor view. unbind clears every field and the click
 * listener, and a second call throws.
 */
package com.selvitec.project.mmy.module.user;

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

public class HobbiesListActivity_ViewBinding implements Unbinder {
  private HobbiesListActivity target;

  /**
   * Kept so that unbind can detach the save button's click listener.
   */
  private View view2131297369;

  @UiThread
  public HobbiesListActivity_ViewBinding(HobbiesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobbiesListActivity_ViewBinding(final HobbiesListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    view2131297369 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on save
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvHobbies = Utils.findRequiredViewAsType(source, R.id.rv_hobbies, "field 'mRvHobbies'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbarProfession = Utils.findRequiredViewAsType(source, R.id.toolbar_profession, "field 'mToolbarProfession'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HobbiesListActivity target = this.target;
    // target doubles as the bound flag; it becomes null here, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mRvHobbies = null;
    target.mLoadlayout = null;
    target.mToolbarSubtitle = null;
    target.mToolbarProfession = null;

    view2131297369.setOnClickListener(null);
    view2131297369 = null;
  }
}
