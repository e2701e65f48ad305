/*
 * Connects a FragmentFindCondition to its inflated layout by looking up each required view by id
 * in source, casting it and storing it in the matching field of target. Eleven LinearLayout rows
 * also get a debouncing click listener that passes the clicked view to target.onViewClicked. The
 * binding keeps its own reference to each of those eleven rows so that unbind can detach their
 * listeners. unbind is meant to run once after construction: it nulls target's view fields, clears
 * the listeners and references, and throws on any later call.
 */
package com.selvitec.project.mmy.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LabelsView;

public class FragmentFindCondition_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private FragmentFindCondition target;

  /**
   * Each of the eleven View fields holds a clickable row only so that unbind can remove its
   * listener, because the target keeps just the cast LinearLayout.
   */
  private View ageView;

  private View heightView;

  private View eduView;

  private View addressView;

  private View marriageView;

  private View incomeView;

  private View buycarView;

  private View houseView;

  private View realAuthView;

  private View eduAuthView;

  private View typeView;

  /**
   * Runs on the UI thread and touches views; the quoted description strings appear in the error
   * Butterknife raises when an id is missing from source or the view has the wrong type.
   */
  @UiThread
  public FragmentFindCondition_ViewBinding(final FragmentFindCondition target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable row: it is found once, cast into the target
    // field, remembered, then given a listener.
    View view;
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'mLlAge' and method 'onViewClicked'");
    target.mLlAge = Utils.castView(view, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
    ageView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards the clicked view to the same method, so onViewClicked must tell the
        // rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'mLlHeight' and method 'onViewClicked'");
    target.mLlHeight = Utils.castView(view, R.id.ll_height, "field 'mLlHeight'", LinearLayout.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edu, "field 'mLlEdu' and method 'onViewClicked'");
    target.mLlEdu = Utils.castView(view, R.id.ll_edu, "field 'mLlEdu'", LinearLayout.class);
    eduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_marriage, "field 'mLlMarriage' and method 'onViewClicked'");
    target.mLlMarriage = Utils.castView(view, R.id.ll_marriage, "field 'mLlMarriage'", LinearLayout.class);
    marriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two checkboxes are bound as fields only, with no listener, so their checked state is
    // available only by reading the fields.
    target.mCbJoin = Utils.findRequiredViewAsType(source, R.id.cb_join, "field 'mCbJoin'", CheckBox.class);
    target.mCbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'mCbLogin'", CheckBox.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'mLlIncome' and method 'onViewClicked'");
    target.mLlIncome = Utils.castView(view, R.id.ll_income, "field 'mLlIncome'", LinearLayout.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox and its surrounding row are bound separately; only the row receives clicks
    // through onViewClicked.
    target.mCbBuycar = Utils.findRequiredViewAsType(source, R.id.cb_buycar, "field 'mCbBuycar'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_buycar, "field 'mLlBuycar' and method 'onViewClicked'");
    target.mLlBuycar = Utils.castView(view, R.id.ll_buycar, "field 'mLlBuycar'", LinearLayout.class);
    buycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbHouse = Utils.findRequiredViewAsType(source, R.id.cb_house, "field 'mCbHouse'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'mLlHouse' and method 'onViewClicked'");
    target.mLlHouse = Utils.castView(view, R.id.ll_house, "field 'mLlHouse'", LinearLayout.class);
    houseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbRealAuth = Utils.findRequiredViewAsType(source, R.id.cb_real_auth, "field 'mCbRealAuth'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_real_auth, "field 'mLlRealAuth' and method 'onViewClicked'");
    target.mLlRealAuth = Utils.castView(view, R.id.ll_real_auth, "field 'mLlRealAuth'", LinearLayout.class);
    realAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbEduAuth = Utils.findRequiredViewAsType(source, R.id.cb_edu_auth, "field 'mCbEduAuth'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_edu_auth, "field 'mLlEduAuth' and method 'onViewClicked'");
    target.mLlEduAuth = Utils.castView(view, R.id.ll_edu_auth, "field 'mLlEduAuth'", LinearLayout.class);
    eduAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LabelsView is bound as a plain field; only the ll_type row below it is clickable.
    target.mLvBasic = Utils.findRequiredViewAsType(source, R.id.lv_basic, "field 'mLvBasic'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    typeView = view;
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
    FragmentFindCondition target = this.target;
    // A second unbind, or unbind after an earlier one, fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a repeated call is rejected even if
    // the release below throws.
    this.target = null;

    // Nulling the target's fields lets the views be collected while the fragment object itself
    // stays alive.
    target.mTvAge = null;
    target.mLlAge = null;
    target.mTvHeight = null;
    target.mLlHeight = null;
    target.mTvEdu = null;
    target.mLlEdu = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mTvMarriage = null;
    target.mLlMarriage = null;
    target.mCbJoin = null;
    target.mCbLogin = null;
    target.mTvIncome = null;
    target.mLlIncome = null;
    target.mCbBuycar = null;
    target.mLlBuycar = null;
    target.mCbHouse = null;
    target.mLlHouse = null;
    target.mCbRealAuth = null;
    target.mLlRealAuth = null;
    target.mCbEduAuth = null;
    target.mLlEduAuth = null;
    target.mLvBasic = null;
    target.mLlType = null;

    // Each anonymous listener captured the final target, so removing it drops the view's path back
    // to the fragment.
    ageView.setOnClickListener(null);
    ageView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    eduView.setOnClickListener(null);
    eduView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    marriageView.setOnClickListener(null);
    marriageView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    buycarView.setOnClickListener(null);
    buycarView = null;
    houseView.setOnClickListener(null);
    houseView = null;
    realAuthView.setOnClickListener(null);
    realAuthView = null;
    eduAuthView.setOnClickListener(null);
    eduAuthView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
