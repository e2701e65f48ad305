// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds SettingActivity's toolbar, its settings rows, the log-out text and four status text views.
 * Fourteen clickable views all go to one onViewClicked(View), and unbind clears both the fields
 * and the listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewLlNotifi;

  private View viewLlSafe;

  private View viewLlHelp;

  private View viewLlBlack;

  private View viewLlCache;

  private View viewLlVersion;

  private View viewLlAbout;

  private View viewLlContact;

  /**
   * Log-out is a TextView rather than a row, but it shares the same handler and the same clean-up
   * path.
   */
  private View viewTvLoginOut;

  private View viewLlOpenInfo;

  /**
   * ll_hiding, ll_harass, ll_gui and ll_wechat have no field on the activity. These binding fields
   * are the only references that let unbind remove their listeners.
   */
  private View viewLlHiding;

  private View viewLlHarass;

  private View viewLlGui;

  private View viewLlWechat;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so setContentView must have run first or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type from here on throws IllegalStateException at bind time.
    // The layout must therefore supply every id listed here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notifi, "field 'mLlNotifi' and method 'onViewClicked'");
    target.mLlNotifi = Utils.castView(view, R.id.ll_notifi, "field 'mLlNotifi'", LinearLayout.class);
    viewLlNotifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls this same method with itself as p0, so the
        // activity decides what to do from p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe, "field 'mLlSafe' and method 'onViewClicked'");
    target.mLlSafe = Utils.castView(view, R.id.ll_safe, "field 'mLlSafe'", LinearLayout.class);
    viewLlSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'mLlHelp' and method 'onViewClicked'");
    target.mLlHelp = Utils.castView(view, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    viewLlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black, "field 'mLlBlack' and method 'onViewClicked'");
    target.mLlBlack = Utils.castView(view, R.id.ll_black, "field 'mLlBlack'", LinearLayout.class);
    viewLlBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'mLlCache' and method 'onViewClicked'");
    target.mLlCache = Utils.castView(view, R.id.ll_cache, "field 'mLlCache'", LinearLayout.class);
    viewLlCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'mLlVersion' and method 'onViewClicked'");
    target.mLlVersion = Utils.castView(view, R.id.ll_version, "field 'mLlVersion'", LinearLayout.class);
    viewLlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    viewLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'mLlContact' and method 'onViewClicked'");
    target.mLlContact = Utils.castView(view, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
    viewLlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'mTvLoginOut' and method 'onViewClicked'");
    target.mTvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'mTvLoginOut'", TextView.class);
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text views are only stored; none of them gets a listener.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    target.mTvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'mTvWechatState'", TextView.class);
    // The open-info pair keeps its snake_case field names on the activity. Only the row
    // ll_open_info below is clickable.
    target.tv_open_info_state = Utils.findRequiredViewAsType(source, R.id.tv_open_info_state, "field 'tv_open_info_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_info, "field 'll_open_info' and method 'onViewClicked'");
    target.ll_open_info = Utils.castView(view, R.id.ll_open_info, "field 'll_open_info'", LinearLayout.class);
    viewLlOpenInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the view is found and wired but never assigned to the activity, so the
    // activity cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.ll_hiding, "method 'onViewClicked'");
    viewLlHiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_harass, "method 'onViewClicked'");
    viewLlHarass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gui, "method 'onViewClicked'");
    viewLlGui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last method-only binding. It is separate from mTvWechatState, which is bound above without a
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewLlWechat = view;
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
    SettingActivity target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the guard above trips on every later call.
    this.target = null;

    // Sixteen activity fields are nulled but only fourteen listeners are removed below. The
    // toolbar pair and four status text views have no listener, and the four method-only rows have
    // no field.
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mLlNotifi = null;
    target.mLlSafe = null;
    target.mLlHelp = null;
    target.mLlBlack = null;
    target.mLlCache = null;
    target.mLlVersion = null;
    target.mLlAbout = null;
    target.mLlContact = null;
    target.mTvLoginOut = null;
    target.mTvVersion = null;
    target.mTvCache = null;
    target.mTvWechatState = null;
    target.tv_open_info_state = null;
    target.ll_open_info = null;

    // Removing listeners breaks the chain from view to listener to activity, which would otherwise
    // outlive the nulled fields.
    viewLlNotifi.setOnClickListener(null);
    viewLlNotifi = null;
    viewLlSafe.setOnClickListener(null);
    viewLlSafe = null;
    viewLlHelp.setOnClickListener(null);
    viewLlHelp = null;
    viewLlBlack.setOnClickListener(null);
    viewLlBlack = null;
    viewLlCache.setOnClickListener(null);
    viewLlCache = null;
    viewLlVersion.setOnClickListener(null);
    viewLlVersion = null;
    viewLlAbout.setOnClickListener(null);
    viewLlAbout = null;
    viewLlContact.setOnClickListener(null);
    viewLlContact = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewLlOpenInfo.setOnClickListener(null);
    viewLlOpenInfo = null;
    // These four rows are reached only through the binding's own fields, so this is the only place
    // their listeners are removed.
    viewLlHiding.setOnClickListener(null);
    viewLlHiding = null;
    viewLlHarass.setOnClickListener(null);
    viewLlHarass = null;
    viewLlGui.setOnClickListener(null);
    viewLlGui = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
  }
}
