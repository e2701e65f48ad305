/*
 * Binds GiveGiftActivity's view fields by id and routes clicks on the rule icon to onViewClicked.
 * unbind reverses both steps. target and the rule view are kept so unbind can clear them, and
 * unbind can succeed only once.
 */
package com.selvitec.project.mmy.module.burse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.RoundView;

public class GiveGiftActivity_ViewBinding implements Unbinder {
  private GiveGiftActivity target;

  private View ivRuleView;

  @UiThread
  public GiveGiftActivity_ViewBinding(GiveGiftActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveGiftActivity_ViewBinding(final GiveGiftActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", RoundView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the method so the error points at them.
    View view = Utils.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onViewClicked'");
    target.mIvRule = Utils.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    ivRuleView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open the
    // help screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mRvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'mRvGifts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveGiftActivity target = this.target;
    // A second call throws IllegalStateException because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mIvRule = null;
    target.mTvCoin = null;
    target.mRvGifts = null;

    // Removing the listener drops its reference to the activity along with the field references.
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
  }
}
