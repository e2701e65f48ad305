// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.like;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvitec.project.mmy.R;

/**
 * Binds FragmentLike's fields to views under the given root and routes taps on eight views to its
 * onViewClicked(View), which must branch on the view id. Unlike the activity bindings, there is no
 * single-argument constructor, because a fragment has no window; the caller supplies the inflated
 * root.
 */
public class FragmentLike_ViewBinding implements Unbinder {
  private FragmentLike target;

  /**
   * References to the eight clickable views, held so unbind can detach their listeners. Four of
   * them, rl_search, ll_top_voice, ll_top_nearby and ll_top_shop, have no matching field in the
   * fragment.
   */
  private View viewRlVip;

  private View viewLlNearby;

  private View viewLlCommend;

  private View viewLlTopChatroom;

  private View viewRlSearch;

  private View viewLlTopVoice;

  private View viewLlTopNearby;

  private View viewLlTopShop;

  /**
   * source must be the fragment's inflated layout root. Each lookup throws IllegalStateException
   * naming the field if the id is missing or the class differs, so every id below must exist in
   * that layout.
   */
  @UiThread
  public FragmentLike_ViewBinding(final FragmentLike target, View source) {
    this.target = target;

    View view;
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRvSelection = Utils.findRequiredViewAsType(source, R.id.rv_selection, "field 'mRvSelection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'mRlVip' and method 'onViewClicked'");
    target.mRlVip = Utils.castView(view, R.id.rl_vip, "field 'mRlVip'", RelativeLayout.class);
    viewRlVip = view;
    // All listeners here debounce through one shared flag. Two quick taps, even on different tabs,
    // produce one onViewClicked call until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHomeLocation = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'mTvHomeLocation'", TextView.class);
    target.mTvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'mTvHello'", TextView.class);
    target.mRlDaohang = Utils.findRequiredViewAsType(source, R.id.rl_daohang, "field 'mRlDaohang'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_nearby, "field 'mLlNearby' and method 'onViewClicked'");
    target.mLlNearby = Utils.castView(view, R.id.ll_nearby, "field 'mLlNearby'", LinearLayout.class);
    viewLlNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'mTvNearby'", TextView.class);
    target.mIvNearbyLine = Utils.findRequiredViewAsType(source, R.id.iv_nearby_line, "field 'mIvNearbyLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_commend, "field 'mLlCommend' and method 'onViewClicked'");
    target.mLlCommend = Utils.castView(view, R.id.ll_commend, "field 'mLlCommend'", LinearLayout.class);
    viewLlCommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'mTvCommend'", TextView.class);
    target.mIvCommendLine = Utils.findRequiredViewAsType(source, R.id.iv_commend_line, "field 'mIvCommendLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_chatroom, "field 'mLlTopChatRoom' and method 'onViewClicked'");
    target.mLlTopChatRoom = Utils.castView(view, R.id.ll_top_chatroom, "field 'mLlTopChatRoom'", LinearLayout.class);
    viewLlTopChatroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    // Click-only binding: the fragment gets no field for rl_search, only the tap.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_voice, "method 'onViewClicked'");
    viewLlTopVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_nearby, "method 'onViewClicked'");
    viewLlTopNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_shop, "method 'onViewClicked'");
    viewLlTopShop = view;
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
    FragmentLike target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshlayout = null;
    target.mRvContent = null;
    target.mRvSelection = null;
    target.mRlVip = null;
    target.mTvHomeLocation = null;
    target.mTvHello = null;
    target.mRlDaohang = null;
    target.mLlNearby = null;
    target.mTvNearby = null;
    target.mIvNearbyLine = null;
    target.mLlCommend = null;
    target.mTvCommend = null;
    target.mIvCommendLine = null;
    target.mLlTopChatRoom = null;
    target.mAppbar = null;

    // Removing each listener releases the reference the anonymous listener holds to the fragment.
    viewRlVip.setOnClickListener(null);
    viewRlVip = null;
    viewLlNearby.setOnClickListener(null);
    viewLlNearby = null;
    viewLlCommend.setOnClickListener(null);
    viewLlCommend = null;
    viewLlTopChatroom.setOnClickListener(null);
    viewLlTopChatroom = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewLlTopVoice.setOnClickListener(null);
    viewLlTopVoice = null;
    viewLlTopNearby.setOnClickListener(null);
    viewLlTopNearby = null;
    viewLlTopShop.setOnClickListener(null);
    viewLlTopShop = null;
  }
}
