/*
 * Binds MainActivity's views and click handlers inside one view hierarchy. The constructor looks
 * up each required view by id and stores it, cast, in the activity's fields. It gives five tab
 * containers a debouncing click listener that forwards to target.onViewClicked. Those five views
 * are also kept here so that unbind can detach their listeners later. unbind clears the activity's
 * fields and listeners, and it works only once: a second call throws IllegalStateException.
 */
package com.selvitec.project.mmy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value marks the bindings as already
   * cleared.
   */
  private MainActivity target;

  /**
   * This and the next four fields hold the clickable containers. They are kept only so that unbind
   * can remove their listeners.
   */
  private View tabMianView;

  private View llMsgView;

  private View llSquareView;

  private View llLikeView;

  private View llMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so any id in the activity's content is found. The content
    // view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mFlameLayout = Utils.findRequiredViewAsType(source, R.id.flame_layout, "field 'mFlameLayout'", FrameLayout.class);
    target.mTabLike = Utils.findRequiredViewAsType(source, R.id.tab_like, "field 'mTabLike'", ImageView.class);
    // The view is found once and then reused for two things: it is cast into the field, and it
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.tab_mian, "field 'mTabMian' and method 'onViewClicked'");
    target.mTabMian = Utils.castView(view, R.id.tab_mian, "field 'mTabMian'", RelativeLayout.class);
    tabMianView = view;
    // A debouncing listener suppresses rapid repeated clicks. Each of the five listeners passes
    // the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab_mian_ic = Utils.findRequiredViewAsType(source, R.id.tab_mian_ic, "field 'tab_mian_ic'", ImageView.class);
    target.mTabSquare = Utils.findRequiredViewAsType(source, R.id.tab_square, "field 'mTabSquare'", ImageView.class);
    target.mTabMsg = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'mTabMsg'", ImageView.class);
    target.mTabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'mTabMine'", ImageView.class);
    target.tv_bottom_mine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_mine, "field 'tv_bottom_mine'", TextView.class);
    target.tv_bottom_msg = Utils.findRequiredViewAsType(source, R.id.tv_bottom_msg, "field 'tv_bottom_msg'", TextView.class);
    target.tab_mian_tv = Utils.findRequiredViewAsType(source, R.id.tab_mian_tv, "field 'tab_mian_tv'", TextView.class);
    target.tv_bottom_square = Utils.findRequiredViewAsType(source, R.id.tv_bottom_square, "field 'tv_bottom_square'", TextView.class);
    target.tv_bottom_like = Utils.findRequiredViewAsType(source, R.id.tv_bottom_like, "field 'tv_bottom_like'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'll_msg' and method 'onViewClicked'");
    target.ll_msg = Utils.castView(view, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_square, "field 'll_square' and method 'onViewClicked'");
    target.ll_square = Utils.castView(view, R.id.ll_square, "field 'll_square'", LinearLayout.class);
    llSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_like and ll_mine are looked up only to attach a click listener. No activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClicked'");
    llMineView = view;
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
    // Copied to a local before the field is nulled. The statements below can still reach the
    // activity while this binder already counts as cleared.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding references into its view tree
    // through these fields.
    target.mFlameLayout = null;
    target.mTabLike = null;
    target.mTabMian = null;
    target.tab_mian_ic = null;
    target.mTabSquare = null;
    target.mTabMsg = null;
    target.mTabMine = null;
    target.tv_bottom_mine = null;
    target.tv_bottom_msg = null;
    target.tab_mian_tv = null;
    target.tv_bottom_square = null;
    target.tv_bottom_like = null;
    target.ll_msg = null;
    target.ll_square = null;

    // Removing the listeners drops the anonymous listeners, which each capture target.
    tabMianView.setOnClickListener(null);
    tabMianView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llSquareView.setOnClickListener(null);
    llSquareView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
