// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Butter Knife binding for MessageServiceSmallActivity. It fills four view fields and sets a click
 * on tv_see_other that calls onViewClicked with no arguments.
 */
public class MessageServiceSmallActivity_ViewBinding implements Unbinder {
  private MessageServiceSmallActivity target;

  /**
   * Only handle to tv_see_other, since the activity has no field for it. unbind needs it to remove
   * the listener.
   */
  private View viewTvSeeOther;

  @UiThread
  public MessageServiceSmallActivity_ViewBinding(MessageServiceSmallActivity target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageServiceSmallActivity_ViewBinding(final MessageServiceSmallActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mChatList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // Required even though no field takes it: a layout without tv_see_other throws here, with the
    // method named in the message.
    view = Utils.findRequiredView(source, R.id.tv_see_other, "method 'onViewClicked'");
    viewTvSeeOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed in is dropped, because the activity's handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageServiceSmallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mChatList = null;
    target.mSrlRefresh = null;
    target.mToolbarSubtitle = null;

    // Clearing the listener breaks the view's reference to the activity held by the anonymous
    // class.
    viewTvSeeOther.setOnClickListener(null);
    viewTvSeeOther = null;
  }
}
