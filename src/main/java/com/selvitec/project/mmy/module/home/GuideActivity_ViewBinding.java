// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds GuideActivity's toolbar and ten clickable LinearLayout rows. The constructor looks each
 * view up under one root, stores it on the activity and wires every row to the same
 * onViewClicked(View). unbind reverses both steps. It must be built on the UI thread after the
 * layout exists, and unbind may run only once.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared first in unbind, so a non-null
   * value means the bindings are live.
   */
  private GuideActivity target;

  /**
   * The binding keeps its own reference to every clickable row. This lets unbind still detach each
   * listener after it has already nulled the activity's fields.
   */
  private View viewLlShangchuan;

  private View viewLlShenhe;

  private View viewLlTequan;

  private View viewLlGuifan;

  private View viewLlPeidui;

  private View viewLlFujin;

  private View viewLlXihuan;

  private View viewLlLiaotian;

  private View viewLlXxm;

  private View viewLlXiugai;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. Calling this before setContentView makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view has the wrong type. A layout change therefore fails here at
    // bind time rather than later through a null field.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The lookup and the cast are separate because the same view both fills a field and receives a
    // listener. The quoted text is used only in the error message.
    view = Utils.findRequiredView(source, R.id.ll_shangchuan, "field 'mLlShangchuan' and method 'onViewClicked'");
    target.mLlShangchuan = Utils.castView(view, R.id.ll_shangchuan, "field 'mLlShangchuan'", LinearLayout.class);
    viewLlShangchuan = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is reset
    // on the next main-thread post. If two rows are tapped in the same instant, only the first is
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten rows call the same handler with the clicked view, so onViewClicked has to tell
        // them apart by p0's id. A new row needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenhe, "field 'mLlShenhe' and method 'onViewClicked'");
    target.mLlShenhe = Utils.castView(view, R.id.ll_shenhe, "field 'mLlShenhe'", LinearLayout.class);
    viewLlShenhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tequan, "field 'mLlTequan' and method 'onViewClicked'");
    target.mLlTequan = Utils.castView(view, R.id.ll_tequan, "field 'mLlTequan'", LinearLayout.class);
    viewLlTequan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guifan, "field 'mLlGuifan' and method 'onViewClicked'");
    target.mLlGuifan = Utils.castView(view, R.id.ll_guifan, "field 'mLlGuifan'", LinearLayout.class);
    viewLlGuifan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peidui, "field 'mLlPeidui' and method 'onViewClicked'");
    target.mLlPeidui = Utils.castView(view, R.id.ll_peidui, "field 'mLlPeidui'", LinearLayout.class);
    viewLlPeidui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujin, "field 'mLlFujin' and method 'onViewClicked'");
    target.mLlFujin = Utils.castView(view, R.id.ll_fujin, "field 'mLlFujin'", LinearLayout.class);
    viewLlFujin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xihuan, "field 'mLlXihuan' and method 'onViewClicked'");
    target.mLlXihuan = Utils.castView(view, R.id.ll_xihuan, "field 'mLlXihuan'", LinearLayout.class);
    viewLlXihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liaotian, "field 'mLlLiaotian' and method 'onViewClicked'");
    target.mLlLiaotian = Utils.castView(view, R.id.ll_liaotian, "field 'mLlLiaotian'", LinearLayout.class);
    viewLlLiaotian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxm, "field 'mLlXxm' and method 'onViewClicked'");
    target.mLlXxm = Utils.castView(view, R.id.ll_xxm, "field 'mLlXxm'", LinearLayout.class);
    viewLlXxm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiugai, "field 'mLlXiugai' and method 'onViewClicked'");
    target.mLlXiugai = Utils.castView(view, R.id.ll_xiugai, "field 'mLlXiugai'", LinearLayout.class);
    viewLlXiugai = view;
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
    GuideActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call stops at the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. Activity code that
    // touches them afterwards gets a NullPointerException.
    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mLlShangchuan = null;
    target.mLlShenhe = null;
    target.mLlTequan = null;
    target.mLlGuifan = null;
    target.mLlPeidui = null;
    target.mLlFujin = null;
    target.mLlXihuan = null;
    target.mLlLiaotian = null;
    target.mLlXxm = null;
    target.mLlXiugai = null;

    // Removing each listener breaks the link from the view, through the anonymous listener, back
    // to the activity. Nulling the fields above does not cover that link.
    viewLlShangchuan.setOnClickListener(null);
    viewLlShangchuan = null;
    viewLlShenhe.setOnClickListener(null);
    viewLlShenhe = null;
    viewLlTequan.setOnClickListener(null);
    viewLlTequan = null;
    viewLlGuifan.setOnClickListener(null);
    viewLlGuifan = null;
    viewLlPeidui.setOnClickListener(null);
    viewLlPeidui = null;
    viewLlFujin.setOnClickListener(null);
    viewLlFujin = null;
    viewLlXihuan.setOnClickListener(null);
    viewLlXihuan = null;
    viewLlLiaotian.setOnClickListener(null);
    viewLlLiaotian = null;
    viewLlXxm.setOnClickListener(null);
    viewLlXxm = null;
    viewLlXiugai.setOnClickListener(null);
    viewLlXiugai = null;
  }
}
