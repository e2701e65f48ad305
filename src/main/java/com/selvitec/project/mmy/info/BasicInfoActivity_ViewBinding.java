// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.info;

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
 * Connects BasicInfoActivity's toolbar, counter text and ten profile rows to its fields. A tap on
 * any row goes to onViewClicked, and unbind undoes all of it.
 */
public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  /**
   * Each viewLl field keeps the row that received a click listener. unbind can then remove that
   * listener even though the activity's own field has already been nulled.
   */
  private View viewLlNickname;

  private View viewLlWeight;

  private View viewLlHeight;

  private View viewLlAddress;

  private View viewLlHome;

  private View viewLlEdu;

  private View viewLlOcc;

  private View viewLlConstellation;

  private View viewLlAge;

  private View viewLlIncome;

  /**
   * Looks views up in the window's decor view, so setContentView must already have run; otherwise
   * the first required lookup throws.
   */
  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent, and
   * castView does the same when the view has another class. Binding therefore stops at the first
   * mismatch, and the fields set before it stay set.
   */
  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable row: it is found untyped, cast for the field, stored for
    // unbind, then given its listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // tv_basic_num, like the toolbar views and every tv_ value view, gets no listener; only the
    // ll_ rows are clickable through this binding.
    target.mTvBasicNum = Utils.findRequiredViewAsType(source, R.id.tv_basic_num, "field 'mTvBasicNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname' and method 'onViewClicked'");
    target.mLlNickname = Utils.castView(view, R.id.ll_nickname, "field 'mLlNickname'", LinearLayout.class);
    viewLlNickname = view;
    // Butter Knife's debouncing is shared by all DebouncingOnClickListener instances. A second tap
    // on any row is dropped until the first tap's re-enable has run on the main thread, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten rows call the same method with the tapped row as p0, so the activity must tell
        // them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // Weight, height, address, home, education, occupation, constellation, age and income repeat
    // the nickname steps. A new row needs a field, a lookup, a stored view, a listener and
    // matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'mLlWeight' and method 'onViewClicked'");
    target.mLlWeight = Utils.castView(view, R.id.ll_weight, "field 'mLlWeight'", LinearLayout.class);
    viewLlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'mLlHeight' and method 'onViewClicked'");
    target.mLlHeight = Utils.castView(view, R.id.ll_height, "field 'mLlHeight'", LinearLayout.class);
    viewLlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edu, "field 'mLlEdu' and method 'onViewClicked'");
    target.mLlEdu = Utils.castView(view, R.id.ll_edu, "field 'mLlEdu'", LinearLayout.class);
    viewLlEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_occ, "field 'mLlOcc' and method 'onViewClicked'");
    target.mLlOcc = Utils.castView(view, R.id.ll_occ, "field 'mLlOcc'", LinearLayout.class);
    viewLlOcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOcc = Utils.findRequiredViewAsType(source, R.id.tv_occ, "field 'mTvOcc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_constellation, "field 'mLlConstellation' and method 'onViewClicked'");
    target.mLlConstellation = Utils.castView(view, R.id.ll_constellation, "field 'mLlConstellation'", LinearLayout.class);
    viewLlConstellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'mTvConstellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'mLlAge' and method 'onViewClicked'");
    target.mLlAge = Utils.castView(view, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
    viewLlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    // ll_income is the last clickable row; binding its value TextView ends the constructor.
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'mLlIncome' and method 'onViewClicked'");
    target.mLlIncome = Utils.castView(view, R.id.ll_income, "field 'mLlIncome'", LinearLayout.class);
    viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call it, as CallSuper requires. A second call throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity no longer holds any view from
    // this layout.
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mTvBasicNum = null;
    target.mLlNickname = null;
    target.mTvNickname = null;
    target.mLlWeight = null;
    target.mTvWeight = null;
    target.mLlHeight = null;
    target.mTvHeight = null;
    target.mLlAddress = null;
    target.mTvAddress = null;
    target.mLlHome = null;
    target.mTvHome = null;
    target.mLlEdu = null;
    target.mTvEdu = null;
    target.mLlOcc = null;
    target.mTvOcc = null;
    target.mLlConstellation = null;
    target.mTvConstellation = null;
    target.mLlAge = null;
    target.mTvAge = null;
    target.mLlIncome = null;
    target.mTvIncome = null;

    // Removing each listener drops its reference to target, so a row that outlives the binding can
    // no longer call onViewClicked on this activity.
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewLlWeight.setOnClickListener(null);
    viewLlWeight = null;
    viewLlHeight.setOnClickListener(null);
    viewLlHeight = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlEdu.setOnClickListener(null);
    viewLlEdu = null;
    viewLlOcc.setOnClickListener(null);
    viewLlOcc = null;
    viewLlConstellation.setOnClickListener(null);
    viewLlConstellation = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
  }
}
