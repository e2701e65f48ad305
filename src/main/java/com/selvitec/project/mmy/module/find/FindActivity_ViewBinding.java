// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds the search filter screen: toolbar, a TextView showing each chosen criterion, five check
 * boxes, thirteen clickable LinearLayout rows and the find button. Every click, the rows and the
 * button alike, goes to the activity's single onViewClicked(View), which must tell the views apart
 * by id.
 */
public class FindActivity_ViewBinding implements Unbinder {
  private FindActivity target;

  /**
   * One View field per click source; these outlive the activity's own fields during unbind so that
   * each listener can still be removed.
   */
  private View viewTvFind;

  private View viewLlAge;

  private View viewLlType;

  private View viewLlHeight;

  private View viewLlAddress;

  private View viewLlEdu;

  private View viewLlEduAuth;

  private View viewLlMarriage;

  private View viewLlHouse;

  private View viewLlBuycar;

  private View viewLlLogin;

  private View viewLlJoin;

  private View viewLlIncome;

  private View viewLlHome;

  @UiThread
  public FindActivity_ViewBinding(FindActivity target) {
    // Convenience constructor for an activity: the decor view is the lookup root, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindActivity_ViewBinding(final FindActivity target, View source) {
    this.target = target;

    View view;
    // Criterion labels are plain bindings with no listener; the code that fills them lives in the
    // activity.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    // The find button is looked up untyped first because the one view feeds both mTvFind and the
    // click wiring.
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'mTvFind' and method 'onViewClicked'");
    target.mTvFind = Utils.castView(view, R.id.tv_find, "field 'mTvFind'", TextView.class);
    viewTvFind = view;
    // Debounced: a second tap arriving before the first has been handled is ignored, so one search
    // starts per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // Check boxes are bound for reading and setting only; no click listener is attached to them
    // here.
    target.mCbEduAuth = Utils.findRequiredViewAsType(source, R.id.cb_edu_auth, "field 'mCbEduAuth'", CheckBox.class);
    target.mCbHouse = Utils.findRequiredViewAsType(source, R.id.cb_house, "field 'mCbHouse'", CheckBox.class);
    target.mCbBuycar = Utils.findRequiredViewAsType(source, R.id.cb_buycar, "field 'mCbBuycar'", CheckBox.class);
    target.mCbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'mCbLogin'", CheckBox.class);
    target.mCbJoin = Utils.findRequiredViewAsType(source, R.id.cb_join, "field 'mCbJoin'", CheckBox.class);
    // Each filter row follows the same pattern: find, cast to LinearLayout, remember for unbind,
    // attach a debounced listener passing the row itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'mLlAge' and method 'onViewClicked'");
    target.mLlAge = Utils.castView(view, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
    viewLlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Since all rows share one handler, adding a row to the layout also needs a matching id case
    // in onViewClicked, or its click does nothing there.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'mLlHeight' and method 'onViewClicked'");
    target.mLlHeight = Utils.castView(view, R.id.ll_height, "field 'mLlHeight'", LinearLayout.class);
    viewLlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edu, "field 'mLlEdu' and method 'onViewClicked'");
    target.mLlEdu = Utils.castView(view, R.id.ll_edu, "field 'mLlEdu'", LinearLayout.class);
    viewLlEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_edu_auth is a row distinct from cb_edu_auth; the row gets the listener while the check
    // box stays unwired.
    view = Utils.findRequiredView(source, R.id.ll_edu_auth, "field 'mLlEduAuth' and method 'onViewClicked'");
    target.mLlEduAuth = Utils.castView(view, R.id.ll_edu_auth, "field 'mLlEduAuth'", LinearLayout.class);
    viewLlEduAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marriage, "field 'mLlMarriage' and method 'onViewClicked'");
    target.mLlMarriage = Utils.castView(view, R.id.ll_marriage, "field 'mLlMarriage'", LinearLayout.class);
    viewLlMarriage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'mLlHouse' and method 'onViewClicked'");
    target.mLlHouse = Utils.castView(view, R.id.ll_house, "field 'mLlHouse'", LinearLayout.class);
    viewLlHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buycar, "field 'mLlBuycar' and method 'onViewClicked'");
    target.mLlBuycar = Utils.castView(view, R.id.ll_buycar, "field 'mLlBuycar'", LinearLayout.class);
    viewLlBuycar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'mLlLogin' and method 'onViewClicked'");
    target.mLlLogin = Utils.castView(view, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    viewLlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join, "field 'mLlJoin' and method 'onViewClicked'");
    target.mLlJoin = Utils.castView(view, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
    viewLlJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'mLlIncome' and method 'onViewClicked'");
    target.mLlIncome = Utils.castView(view, R.id.ll_income, "field 'mLlIncome'", LinearLayout.class);
    viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last row bound; any required id missing from the layout would already have thrown, so past
    // this point every field is non-null.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    viewLlHome = view;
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
    FindActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-nine view fields are cleared so the activity stops referencing its views.
    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mTvAddress = null;
    target.mTvHome = null;
    target.mTvMarriage = null;
    target.mTvEdu = null;
    target.mTvIncome = null;
    target.mTvAge = null;
    target.mTvHeight = null;
    target.mTvFind = null;
    target.mTvType = null;
    target.mCbEduAuth = null;
    target.mCbHouse = null;
    target.mCbBuycar = null;
    target.mCbLogin = null;
    target.mCbJoin = null;
    target.mLlAge = null;
    target.mLlType = null;
    target.mLlHeight = null;
    target.mLlAddress = null;
    target.mLlEdu = null;
    target.mLlEduAuth = null;
    target.mLlMarriage = null;
    target.mLlHouse = null;
    target.mLlBuycar = null;
    target.mLlLogin = null;
    target.mLlJoin = null;
    target.mLlIncome = null;
    target.mLlHome = null;

    // Listeners are cleared through the saved views, fourteen in all, since the activity's fields
    // were nulled above and can no longer reach them.
    viewTvFind.setOnClickListener(null);
    viewTvFind = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlHeight.setOnClickListener(null);
    viewLlHeight = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlEdu.setOnClickListener(null);
    viewLlEdu = null;
    viewLlEduAuth.setOnClickListener(null);
    viewLlEduAuth = null;
    viewLlMarriage.setOnClickListener(null);
    viewLlMarriage = null;
    viewLlHouse.setOnClickListener(null);
    viewLlHouse = null;
    viewLlBuycar.setOnClickListener(null);
    viewLlBuycar = null;
    viewLlLogin.setOnClickListener(null);
    viewLlLogin = null;
    viewLlJoin.setOnClickListener(null);
    viewLlJoin = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
  }
}
