// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.appoint.dining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds the shop-picking screen: city and address rows that send clicks to onViewClicked(View), a
 * city label, the shop list, a toolbar with subtitle and the ll_none container.
 */
public class AppointShopActivity_ViewBinding implements Unbinder {
  private AppointShopActivity target;

  private View viewLlCity;

  private View viewLlAddress;

  @UiThread
  public AppointShopActivity_ViewBinding(AppointShopActivity target) {
    // Looks under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointShopActivity_ViewBinding(final AppointShopActivity target, View source) {
    this.target = target;

    View view;
    // ll_city is the first lookup, so a layout missing it fails before any field is set.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", LinearLayout.class);
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows pass the clicked view, so the activity can tell city from address only by that
        // view.
        target.onViewClicked(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // Fetched untyped to fill mLlAddress and to keep viewLlAddress, which unbind needs after the
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRvShop'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // ll_none is required like the rest, even though nothing here shows or hides it.
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is nulled first.
    this.target = null;

    target.mLlCity = null;
    target.mTvCity = null;
    target.mLlAddress = null;
    target.mRvShop = null;
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.ll_none = null;

    // Each listener holds the final target, so detaching both releases the activity from these
    // rows.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlAddress.setOnClickListener(null);
    // After this, no field of the binding points at a view.
    viewLlAddress = null;
  }
}
