// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.square;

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

/**
 * Binds the video list, toolbar, subtitle and commit button of VideoSelectActivity, and sends
 * commit clicks to its onViewClicked. The commit view is also kept in this object so its listener
 * can be removed on unbind.
 */
public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  private View viewTvCommit;

  @UiThread
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSelectActivity_ViewBinding(final VideoSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // The commit view is looked up as a plain View first, so one instance serves both the typed
    // field and the listener; castView throws if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    // After one click, the debounced listener ignores further clicks until the main thread runs a
    // re-enable step it posts, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlVideo = null;
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mTvCommit = null;

    // The listener holds the activity, so it is cleared to stop the view from keeping the
    // destroyed activity reachable.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
