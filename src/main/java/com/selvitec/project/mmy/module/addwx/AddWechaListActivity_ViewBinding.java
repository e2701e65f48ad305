// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.addwx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds the activity's view fields and its one click handler from the layout, and unbind releases
 * them; unbind may be called at most once.
 */
public class AddWechaListActivity_ViewBinding implements Unbinder {
  private AddWechaListActivity target;

  private View viewLlModifyWechat;

  @UiThread
  public AddWechaListActivity_ViewBinding(AddWechaListActivity target) {
    // Searches from the window's decor view, so setContentView must have run first; otherwise
    // every required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWechaListActivity_ViewBinding(final AddWechaListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mTvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'mTvWechatNumber'", TextView.class);
    // Looked up as a plain View first, so the same object can both be cast into the field and kept
    // in viewLlModifyWechat for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.ll_modify_wechat, "field 'mLlModifyWechat' and method 'onViewClicked'");
    target.mLlModifyWechat = Utils.castView(view, R.id.ll_modify_wechat, "field 'mLlModifyWechat'", LinearLayout.class);
    viewLlModifyWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the target cannot tell which view was clicked;
        // this is the only clickable binding here.
        target.onViewClicked();
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'mTvWechatState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWechaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    this.target = null;

    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mTvWechatNumber = null;
    target.mLlModifyWechat = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mTvWechatState = null;

    // The listener captures target, so detaching it is what lets the view stop referencing the
    // activity.
    viewLlModifyWechat.setOnClickListener(null);
    viewLlModifyWechat = null;
  }
}
