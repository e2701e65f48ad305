/*
 * Connects WriteWechatActivity's bound fields to views found by id under a root view and routes
 * taps on tv_fill and tv_commit to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content must already be set. unbind clears every field
 * and both listeners, and may run only once.
 */
package com.selvitec.project.mmy.module.addwx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class WriteWechatActivity_ViewBinding implements Unbinder {
  private WriteWechatActivity target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View tvFillView;
  private View tvCommitView;

  @UiThread
  public WriteWechatActivity_ViewBinding(WriteWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteWechatActivity_ViewBinding(final WriteWechatActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if an id is missing or the view has another type, rather than
    // leaving a null field.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'mTvUserMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fill, "field 'mTvFill' and method 'onViewClicked'");
    target.mTvFill = Utils.castView(view, R.id.tv_fill, "field 'mTvFill'", TextView.class);
    tvFillView = view;
    // The debouncing listener drops taps that arrive before clicks are re-enabled after the
    // previous one, so a quick double tap on commit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtWechatNumber = Utils.findRequiredViewAsType(source, R.id.edt_wechat_number, "field 'mEdtWechatNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteWechatActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mTvUserMobile = null;
    target.mTvFill = null;
    target.mTvCommit = null;
    target.mEdtWechatNumber = null;

    tvFillView.setOnClickListener(null);
    tvFillView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
