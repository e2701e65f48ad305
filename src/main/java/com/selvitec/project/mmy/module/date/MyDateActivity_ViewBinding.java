// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

/**
 * Binds the date list screen: toolbar with subtitle, the commit button, a RecyclerView of dates
 * and a LoadingLayout, plus one click handler for the commit button.
 */
public class MyDateActivity_ViewBinding implements Unbinder {
  private MyDateActivity target;

  private View viewTvCommit;

  @UiThread
  public MyDateActivity_ViewBinding(MyDateActivity target) {
    // The decor view is the search root here, so the activity must have called setContentView
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDateActivity_ViewBinding(final MyDateActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // tv_commit is both a field and a click source, so it is found once, cast to TextView and
    // remembered in viewTvCommit.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens, the handler takes no argument, since only one view is wired to
        // it.
        target.onViewClicked();
      }
    });
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDateActivity target = this.target;
    // Throws on a second call; the target is read, checked and cleared before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mTvCommit = null;
    target.mRvDate = null;
    target.mLoadlayout = null;

    // The commit listener is removed last so the button no longer refers to the finished activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
