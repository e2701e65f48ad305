// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Fills the activity's view fields from their layout ids and sends clicks from three rows to one
 * onViewClicked handler. The unbind method undoes both.
 */
public class EmotionalCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private EmotionalCourseDetailsActivity target;

  /**
   * These raw views are kept only so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View viewLlBuyClass;

  private View viewLlFreeVip;

  private View viewLlFree;

  @UiThread
  public EmotionalCourseDetailsActivity_ViewBinding(EmotionalCourseDetailsActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmotionalCourseDetailsActivity_ViewBinding(final EmotionalCourseDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", AppCompatTextView.class);
    target.mImageClassIcon = Utils.findRequiredViewAsType(source, R.id.image_class_icon, "field 'mImageClassIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'mTvClassCount'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBuyClass = Utils.findRequiredViewAsType(source, R.id.tv_buy_class, "field 'mTvBuyClass'", TextView.class);
    // The view is found as a plain View first and cast second. The same view can then be kept for
    // listener removal and still be stored with its type.
    view = Utils.findRequiredView(source, R.id.ll_buy_class, "field 'mLlBuyClass' and method 'onViewClicked'");
    target.mLlBuyClass = Utils.castView(view, R.id.ll_buy_class, "field 'mLlBuyClass'", LinearLayout.class);
    viewLlBuyClass = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows reach the same method, which has to tell them apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // Bound between two click rows, but the order does not matter because each lookup is
    // independent.
    target.mTvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'mTvVipTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_free_vip, "field 'mLlFreeVip' and method 'onViewClicked'");
    target.mLlFreeVip = Utils.castView(view, R.id.ll_free_vip, "field 'mLlFreeVip'", LinearLayout.class);
    viewLlFreeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free, "field 'mLlFree' and method 'onViewClicked'");
    target.mLlFree = Utils.castView(view, R.id.ll_free, "field 'mLlFree'", LinearLayout.class);
    viewLlFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // The id must match the layout resource exactly as it is spelled.
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_emoyional_chapter, "field 'rvChapter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionalCourseDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above fails for any later call.
    this.target = null;

    target.mToolbar = null;
    target.mTvToolbarTitle = null;
    target.mImageClassIcon = null;
    target.mTvTitle = null;
    target.mTvClassCount = null;
    target.mTvBuyCount = null;
    target.mTablayout = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvBuyClass = null;
    target.mLlBuyClass = null;
    target.mTvVipTip = null;
    target.mLlFreeVip = null;
    target.mLlFree = null;
    target.mLlBottom = null;
    target.mNestedScrollView = null;
    target.rvChapter = null;

    // The listeners are removed from the kept views, since the target's fields no longer reach
    // them.
    viewLlBuyClass.setOnClickListener(null);
    viewLlBuyClass = null;
    viewLlFreeVip.setOnClickListener(null);
    viewLlFreeVip = null;
    viewLlFree.setOnClickListener(null);
    viewLlFree = null;
  }
}
