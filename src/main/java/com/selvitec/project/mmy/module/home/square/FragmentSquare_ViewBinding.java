// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.CustomViewPager;
import com.selvitec.project.mmy.wight.RoundView;

/**
 * Butter Knife binding for FragmentSquare: it fills twenty view fields from one root view, routes
 * seven of them to the fragment's onViewClicked, and reverses both in unbind.
 */
public class FragmentSquare_ViewBinding implements Unbinder {
  private FragmentSquare target;

  /**
   * One field per clickable view, kept here because the listeners must still be removed after
   * this.target is cleared.
   */
  private View viewIvNiceIcon;

  private View viewTvFollow;

  private View viewLlDynamic;

  private View viewLlFans;

  private View viewLlGif;

  private View viewTvConsultation;

  private View viewIvPublish;

  /**
   * Runs on the UI thread after the fragment's layout is inflated. source must contain every id
   * below, or binding stops with an IllegalStateException at the first missing one and the later
   * fields stay unset.
   */
  @UiThread
  public FragmentSquare_ViewBinding(final FragmentSquare target, View source) {
    this.target = target;

    View view;
    // vp_list and mTabLayout are plain lookups; findRequiredViewAsType also fails when the view
    // exists but is not a CustomViewPager or TabLayout.
    target.vp_list = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_list'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    // A clickable view is fetched once as a plain View, cast for the field, then kept so that the
    // same instance gets the listener. The description names both the field and the method, so an
    // error message points at both.
    view = Utils.findRequiredView(source, R.id.iv_nice_icon, "field 'mIvNiceIcon' and method 'onViewClicked'");
    target.mIvNiceIcon = Utils.castView(view, R.id.iv_nice_icon, "field 'mIvNiceIcon'", RoundView.class);
    viewIvNiceIcon = view;
    // Captures the final target parameter, so the fragment stays reachable from this view until
    // unbind sets the listener to null. Debouncing drops a repeat click that arrives before the
    // listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six display-only views: they are bound as fields but get no listener, so taps on them do
    // nothing here.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'mTvNickName'", TextView.class);
    target.mTvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvDynamicCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mTvGitCount = Utils.findRequiredViewAsType(source, R.id.tv_git_count, "field 'mTvGitCount'", TextView.class);
    target.mTvCretification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'mTvCretification'", TextView.class);
    target.mTvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mTvProfile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNiceTop = Utils.findRequiredViewAsType(source, R.id.ll_nice_top, "field 'llNiceTop'", LinearLayout.class);
    // mLlDynamic, mLlFans and mLlGif share the single onViewClicked with the other four clickable
    // views, and that method gets the clicked view as its only argument to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "field 'mLlDynamic' and method 'onViewClicked'");
    target.mLlDynamic = Utils.castView(view, R.id.ll_dynamic, "field 'mLlDynamic'", LinearLayout.class);
    viewLlDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'mLlFans' and method 'onViewClicked'");
    target.mLlFans = Utils.castView(view, R.id.ll_fans, "field 'mLlFans'", LinearLayout.class);
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gif, "field 'mLlGif' and method 'onViewClicked'");
    target.mLlGif = Utils.castView(view, R.id.ll_gif, "field 'mLlGif'", LinearLayout.class);
    viewLlGif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consultation, "field 'mTvConsultation' and method 'onViewClicked'");
    target.mTvConsultation = Utils.castView(view, R.id.tv_consultation, "field 'mTvConsultation'", TextView.class);
    viewTvConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRlDataCount, mLlTopTip, mAppbar and ll_publish are bound without listeners. The order of
    // the lookups only decides which missing id is reported first.
    target.mRlDataCount = Utils.findRequiredViewAsType(source, R.id.rl_data_count, "field 'mRlDataCount'", RelativeLayout.class);
    target.mLlTopTip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'mLlTopTip'", LinearLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.ll_publish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'll_publish'", LinearLayout.class);
    // Last binding, so an exception anywhere above means mIvPublish and its listener are never
    // set.
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'onViewClicked'");
    target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    viewIvPublish = view;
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
    FragmentSquare target = this.target;
    // A second unbind throws here because the first one nulls this.target right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_list = null;
    target.mTabLayout = null;
    target.mIvNiceIcon = null;
    target.mTvNickName = null;
    target.mTvDynamicCount = null;
    target.mTvFansCount = null;
    target.mTvGitCount = null;
    target.mTvCretification = null;
    target.mTvProfile = null;
    target.mTvFollow = null;
    target.llNiceTop = null;
    target.mLlDynamic = null;
    target.mLlFans = null;
    target.mLlGif = null;
    target.mTvConsultation = null;
    target.mRlDataCount = null;
    target.mLlTopTip = null;
    target.mAppbar = null;
    target.ll_publish = null;
    target.mIvPublish = null;

    // Listeners are removed after the fields are nulled. The saved view fields are used, not the
    // target's, because the target's were just cleared.
    viewIvNiceIcon.setOnClickListener(null);
    viewIvNiceIcon = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewLlDynamic.setOnClickListener(null);
    viewLlDynamic = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewLlGif.setOnClickListener(null);
    viewLlGif = null;
    viewTvConsultation.setOnClickListener(null);
    viewTvConsultation = null;
    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
  }
}
