/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * the save button, balance label and rule icon to onViewClicked through debouncing listeners.
 * unbind reverses this exactly once: it clears every bound field and detaches the three click
 * listeners, and calling it again throws IllegalStateException.
 */
package com.selvitec.project.mmy.module.appoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class PrivateAppointActivity_ViewBinding implements Unbinder {
  private PrivateAppointActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131297369;

  private View view2131297495;

  private View view2131296642;

  @UiThread
  public PrivateAppointActivity_ViewBinding(PrivateAppointActivity target) {
    // The window's decor view is the root, so every id is looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateAppointActivity_ViewBinding(final PrivateAppointActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    view2131297369 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
    // commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_coin, "field 'mTvCoin' and method 'onViewClicked'");
    target.mTvCoin = Utils.castView(view, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_coin_hint = Utils.findRequiredViewAsType(source, R.id.tv_coin_hint, "field 'tv_coin_hint'", TextView.class);
    target.mRvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'mRvGifts'", RecyclerView.class);
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onViewClicked'");
    target.mIvRule = Utils.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    view2131296642 = view;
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
    PrivateAppointActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind fail instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mTvCoin = null;
    target.tv_coin_hint = null;
    target.mRvGifts = null;
    target.mEdtText = null;
    target.mIvRule = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listener classes.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
