// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.user;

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
 * Binds the profile-criteria screen: fifteen clickable LinearLayout rows, fifteen text views, the
 * toolbar with its subtitle, and a save view in the toolbar. All sixteen clickable views feed one
 * onViewClicked handler.
 */
public class CaseDiffActivity_ViewBinding implements Unbinder {
  private CaseDiffActivity target;

  /**
   * Each of these sixteen fields keeps the view a listener was set on, only so unbind can clear
   * that listener; they mirror the clickable fields of the activity.
   */
  private View viewLlAge;

  private View viewLlAddress;

  private View viewLlHeight;

  private View viewLlWeight;

  private View viewLlIncome;

  private View viewLlOcc;

  private View viewLlEdu;

  private View viewLlChild;

  private View viewLlSmoke;

  private View viewLlDrink;

  private View viewLlLikttype;

  private View viewLlReligion;

  private View viewLlConstellation;

  private View viewLlMarriage;

  private View viewLlHome;

  /**
   * Unlike the rows, this is the toolbar's save view, bound as an AppCompatTextView.
   */
  private View viewToolbarSave;

  @UiThread
  public CaseDiffActivity_ViewBinding(CaseDiffActivity target) {
    // Binds against the window's decor view, which holds the layout only after the activity has
    // set its content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each of the sixteen anonymous listeners captures it.
   */
  @UiThread
  public CaseDiffActivity_ViewBinding(final CaseDiffActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: each block looks the view up, casts it into
    // the field, stores it, then attaches the listener, and the next block overwrites it.
    View view;
    // findRequiredView throws IllegalStateException with this description when the layout lacks
    // the id; naming both the field and the method shows which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'mLlAge' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws otherwise, so changing a
    // row's type in the layout needs the field type changed too.
    target.mLlAge = Utils.castView(view, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
    viewLlAge = view;
    // The debounce flag is shared by all debounced views, so a click landing before the re-enable
    // step posted by the previous click has run is dropped; quickly tapping two rows fires only
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row is passed on, so onViewClicked has to switch on its id to know which row
        // was tapped.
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
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'mLlHeight' and method 'onViewClicked'");
    target.mLlHeight = Utils.castView(view, R.id.ll_height, "field 'mLlHeight'", LinearLayout.class);
    viewLlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'mLlWeight' and method 'onViewClicked'");
    target.mLlWeight = Utils.castView(view, R.id.ll_weight, "field 'mLlWeight'", LinearLayout.class);
    viewLlWeight = view;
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
    view = Utils.findRequiredView(source, R.id.ll_occ, "field 'mLlOcc' and method 'onViewClicked'");
    target.mLlOcc = Utils.castView(view, R.id.ll_occ, "field 'mLlOcc'", LinearLayout.class);
    viewLlOcc = view;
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
    view = Utils.findRequiredView(source, R.id.ll_child, "field 'mLlChild' and method 'onViewClicked'");
    target.mLlChild = Utils.castView(view, R.id.ll_child, "field 'mLlChild'", LinearLayout.class);
    viewLlChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smoke, "field 'mLlSmoke' and method 'onViewClicked'");
    target.mLlSmoke = Utils.castView(view, R.id.ll_smoke, "field 'mLlSmoke'", LinearLayout.class);
    viewLlSmoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drink, "field 'mLlDrink' and method 'onViewClicked'");
    target.mLlDrink = Utils.castView(view, R.id.ll_drink, "field 'mLlDrink'", LinearLayout.class);
    viewLlDrink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ll_likttype is matched to the field mLlLikttype exactly as both are spelled.
    view = Utils.findRequiredView(source, R.id.ll_likttype, "field 'mLlLikttype' and method 'onViewClicked'");
    target.mLlLikttype = Utils.castView(view, R.id.ll_likttype, "field 'mLlLikttype'", LinearLayout.class);
    viewLlLikttype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_religion, "field 'mLlReligion' and method 'onViewClicked'");
    target.mLlReligion = Utils.castView(view, R.id.ll_religion, "field 'mLlReligion'", LinearLayout.class);
    viewLlReligion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_constellation, "field 'mLlConstellation' and method 'onViewClicked'");
    target.mLlConstellation = Utils.castView(view, R.id.ll_constellation, "field 'mLlConstellation'", LinearLayout.class);
    viewLlConstellation = view;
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
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views get no listener and no reference in the binding, so unbind only nulls their
    // fields.
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvOcc = Utils.findRequiredViewAsType(source, R.id.tv_occ, "field 'mTvOcc'", TextView.class);
    target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", TextView.class);
    target.mTvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'mTvDrink'", TextView.class);
    target.mTvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'mTvSmoke'", TextView.class);
    target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
    // Field and id differ in spelling: mTvLiketype is filled from tv_likttype, so a rename must
    // keep this pairing.
    target.mTvLiketype = Utils.findRequiredViewAsType(source, R.id.tv_likttype, "field 'mTvLiketype'", TextView.class);
    target.mTvReligion = Utils.findRequiredViewAsType(source, R.id.tv_religion, "field 'mTvReligion'", TextView.class);
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'mTvConstellation'", TextView.class);
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    // The toolbar itself gets no listener; only the save view inside it is clickable.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Save routes to the same onViewClicked as the rows, so the handler must also recognise the
    // toolbar_save id.
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    viewToolbarSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; if any required id before this is missing, the constructor throws with some
    // fields already assigned and some listeners attached.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDiffActivity target = this.target;
    // Reading the target into a local and clearing the field first makes a repeated unbind throw
    // here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field in the activity is null, so code that runs after unbind and
    // touches them throws NullPointerException.
    target.mLlAge = null;
    target.mLlAddress = null;
    target.mLlHeight = null;
    target.mLlWeight = null;
    target.mLlIncome = null;
    target.mLlOcc = null;
    target.mLlEdu = null;
    target.mLlChild = null;
    target.mLlSmoke = null;
    target.mLlDrink = null;
    target.mLlLikttype = null;
    target.mLlReligion = null;
    target.mLlConstellation = null;
    target.mLlMarriage = null;
    target.mLlHome = null;
    target.mTvAge = null;
    target.mTvAddress = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mTvIncome = null;
    target.mTvOcc = null;
    target.mTvChild = null;
    target.mTvDrink = null;
    target.mTvSmoke = null;
    target.mTvEdu = null;
    target.mTvLiketype = null;
    target.mTvReligion = null;
    target.mTvConstellation = null;
    target.mTvMarriage = null;
    target.mTvHome = null;
    target.mToolbar = null;
    target.mToolbarSave = null;
    target.mToolbarSubtitle = null;

    // Clearing each listener drops the captured activity reference that the views would otherwise
    // keep after unbind.
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlHeight.setOnClickListener(null);
    viewLlHeight = null;
    viewLlWeight.setOnClickListener(null);
    viewLlWeight = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
    viewLlOcc.setOnClickListener(null);
    viewLlOcc = null;
    viewLlEdu.setOnClickListener(null);
    viewLlEdu = null;
    viewLlChild.setOnClickListener(null);
    viewLlChild = null;
    viewLlSmoke.setOnClickListener(null);
    viewLlSmoke = null;
    viewLlDrink.setOnClickListener(null);
    viewLlDrink = null;
    viewLlLikttype.setOnClickListener(null);
    viewLlLikttype = null;
    viewLlReligion.setOnClickListener(null);
    viewLlReligion = null;
    viewLlConstellation.setOnClickListener(null);
    viewLlConstellation = null;
    viewLlMarriage.setOnClickListener(null);
    viewLlMarriage = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    // The save listener is cleared last, matching the order in which the views were bound.
    viewToolbarSave.setOnClickListener(null);
    viewToolbarSave = null;
  }
}
