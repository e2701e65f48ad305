// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.nsvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

/**
 * Looks up the back button, video list, refresh layout and loading layout by id, stores them in
 * the activity's fields and sends the back button's click to onViewClicked(); unbind() undoes all
 * of it.
 */
public class DjVideoListActivity_ViewBinding implements Unbinder {
  private DjVideoListActivity target;

  /**
   * Kept only so unbind() can detach the click listener, which holds a reference to the activity.
   */
  private View viewIvBack;

  @UiThread
  public DjVideoListActivity_ViewBinding(DjVideoListActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set; otherwise the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DjVideoListActivity_ViewBinding(final DjVideoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DjVideoListActivity target = this.target;
    // A second unbind() throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRvVideo = null;
    target.mRefreshlayout = null;
    target.loadlayout = null;

    // Removing the listener drops its captured reference to the activity, so the view no longer
    // keeps it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
