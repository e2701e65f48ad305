/*
 * Connects a ClaimDiffActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also gives the toolbar save view and
 * thirteen row layouts a click listener, and every listener forwards the clicked view to the
 * activity's onViewClicked. Each clickable view is also kept in a view field of this binding so
 * unbind can later detach its listener. unbind may run only once, after construction: it nulls the
 * activity's fields, clears the listeners, and drops the target.
 */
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

public class ClaimDiffActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind
   * call is detected.
   */
  private ClaimDiffActivity target;

  /**
   * Holds the toolbar save view so unbind can clear its listener. Each view field below plays the
   * same role for one row layout.
   */
  private View view2131297369;

  private View view2131296873;

  private View view2131296916;

  private View view2131296920;

  private View view2131296943;

  private View view2131296844;

  private View view2131296772;

  private View view2131296944;

  private View view2131296799;

  private View view2131296812;

  private View view2131296904;

  private View view2131296735;

  private View view2131296909;

  private View view2131296993;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The activity's content view must already be set when this runs, or the required
   * lookups fail.
   */
  @UiThread
  public ClaimDiffActivity_ViewBinding(ClaimDiffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. If a required view is missing from source, or is not of the expected
   * class, the butterknife Utils helpers throw IllegalStateException. Fields after that point stay
   * unset and no further listeners are added.
   */
  @UiThread
  public ClaimDiffActivity_ViewBinding(final ClaimDiffActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It is filled by findRequiredView, cast into
    // the activity field, copied into the matching view field, and then given its listener.
    View view;
    // The subtitle only gets a field. It has no listener, so there is no view field for it to
    // clear in unbind.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // The description string names both the field and the onViewClicked method. It is used only in
    // the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    // Saved before the listener is attached so unbind can reach the exact view that holds it.
    view2131297369 = view;
    // DebouncingOnClickListener shares one enabled flag across listeners. After a click it drops
    // further clicks until a re-enable task posted to the main thread has run, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is the only thing that tells the fourteen identical listeners apart
        // inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound for the activity's own use and gets no listener here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Every row follows one order: its TextView is found by type, then the matching ll_
    // LinearLayout is found, cast, stored and given a listener. Only the LinearLayout is
    // clickable.
    target.mTvMarital = Utils.findRequiredViewAsType(source, R.id.tv_marital, "field 'mTvMarital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_marital, "field 'mLlMarital' and method 'onViewClicked'");
    target.mLlMarital = Utils.castView(view, R.id.ll_marital, "field 'mLlMarital'", LinearLayout.class);
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'mLlRank' and method 'onViewClicked'");
    target.mLlRank = Utils.castView(view, R.id.ll_rank, "field 'mLlRank'", LinearLayout.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReligion = Utils.findRequiredViewAsType(source, R.id.tv_religion, "field 'mTvReligion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_religion, "field 'mLlReligion' and method 'onViewClicked'");
    target.mLlReligion = Utils.castView(view, R.id.ll_religion, "field 'mLlReligion'", LinearLayout.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'mTvSleep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sleep, "field 'mLlSleep' and method 'onViewClicked'");
    target.mLlSleep = Utils.castView(view, R.id.ll_sleep, "field 'mLlSleep'", LinearLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTvHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'mLlHouse' and method 'onViewClicked'");
    target.mLlHouse = Utils.castView(view, R.id.ll_house, "field 'mLlHouse'", LinearLayout.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBuycar = Utils.findRequiredViewAsType(source, R.id.tv_buycar, "field 'mTvBuycar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buycar, "field 'mLlBuycar' and method 'onViewClicked'");
    target.mLlBuycar = Utils.castView(view, R.id.ll_buycar, "field 'mLlBuycar'", LinearLayout.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'mTvSmoke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_smoke, "field 'mLlSmoke' and method 'onViewClicked'");
    target.mLlSmoke = Utils.castView(view, R.id.ll_smoke, "field 'mLlSmoke'", LinearLayout.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'mTvDrink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_drink, "field 'mLlDrink' and method 'onViewClicked'");
    target.mLlDrink = Utils.castView(view, R.id.ll_drink, "field 'mLlDrink'", LinearLayout.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'mTvExercise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercise, "field 'mLlExercise' and method 'onViewClicked'");
    target.mLlExercise = Utils.castView(view, R.id.ll_exercise, "field 'mLlExercise'", LinearLayout.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'mTvPet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pet, "field 'mLlPet' and method 'onViewClicked'");
    target.mLlPet = Utils.castView(view, R.id.ll_pet, "field 'mLlPet'", LinearLayout.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAfterChild = Utils.findRequiredViewAsType(source, R.id.tv_after_child, "field 'mTvAfterChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_after_child, "field 'mLlAfterChild' and method 'onViewClicked'");
    target.mLlAfterChild = Utils.castView(view, R.id.ll_after_child, "field 'mLlAfterChild'", LinearLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'mTvPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plan, "field 'mLlPlan' and method 'onViewClicked'");
    target.mLlPlan = Utils.castView(view, R.id.ll_plan, "field 'mLlPlan'", LinearLayout.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWithParents = Utils.findRequiredViewAsType(source, R.id.tv_with_parents, "field 'mTvWithParents'", TextView.class);
    // Last row. Adding a row means adding a new field, a listener here, and the matching nulling
    // and listener-clearing lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_with_parents, "field 'mLlWithParents' and method 'onViewClicked'");
    target.mLlWithParents = Utils.castView(view, R.id.ll_with_parents, "field 'mLlWithParents'", LinearLayout.class);
    view2131296993 = view;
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
    // Target is read into a local first so the instance field can be cleared before the per-field
    // nulling.
    ClaimDiffActivity target = this.target;
    // A second call finds target null and throws. Otherwise it would reach the view fields, which
    // are null by then, and fail on setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so the views can be
    // released even if the activity object lives on.
    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mTvMarital = null;
    target.mLlMarital = null;
    target.mTvRank = null;
    target.mLlRank = null;
    target.mTvReligion = null;
    target.mLlReligion = null;
    target.mTvSleep = null;
    target.mLlSleep = null;
    target.mTvHouse = null;
    target.mLlHouse = null;
    target.mTvBuycar = null;
    target.mLlBuycar = null;
    target.mTvSmoke = null;
    target.mLlSmoke = null;
    target.mTvDrink = null;
    target.mLlDrink = null;
    target.mTvExercise = null;
    target.mLlExercise = null;
    target.mTvPet = null;
    target.mLlPet = null;
    target.mTvAfterChild = null;
    target.mLlAfterChild = null;
    target.mTvPlan = null;
    target.mLlPlan = null;
    target.mTvWithParents = null;
    target.mLlWithParents = null;

    // Detaching each listener removes the view's reference to the anonymous listener, which holds
    // the target activity. The field is nulled right after, so this binding keeps no view either.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
