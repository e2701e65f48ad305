/*
 * Connects the activity's annotated fields to views found under a given root view, and forwards
 * clicks on the call, chat and back views to onViewClicked. Each lookup requires the view to exist
 * with the expected type, so a layout without one of these ids fails at bind time rather than
 * later. The three clickable views are kept in fields so that unbind can detach their listeners
 * after it clears the activity's references.
 */
package com.selvitec.project.mmy.module.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class AgentMakerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker for an already-unbound binding.
   */
  private AgentMakerActivity target;

  /**
   * Kept only so unbind can remove the call view's click listener.
   */
  private View view2131296608;

  /**
   * Kept only so unbind can remove the chat view's click listener.
   */
  private View view2131297487;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131296552;

  @UiThread
  public AgentMakerActivity_ViewBinding(AgentMakerActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMakerActivity_ViewBinding(final AgentMakerActivity target, View source) {
    this.target = target;

    View view;
    target.mIvMatchAvatar = Utils.findRequiredViewAsType(source, R.id.iv_match_avatar, "field 'mIvMatchAvatar'", ImageView.class);
    target.mTvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'mTvMatchName'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast for the field and kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_match_call, "field 'mIvMatchCall' and method 'onViewClicked'");
    target.mIvMatchCall = Utils.castView(view, R.id.iv_match_call, "field 'mIvMatchCall'", ImageView.class);
    view2131296608 = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on; its id
    // chooses the action in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMatchIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_match_Introduction, "field 'mTvMatchIntroduction'", TextView.class);
    target.mTvMatchmakerIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_matchmaker_Introduction, "field 'mTvMatchmakerIntroduction'", TextView.class);
    target.mRvStories = Utils.findRequiredViewAsType(source, R.id.rv_stories, "field 'mRvStories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_maker, "field 'mTvChatMaker' and method 'onViewClicked'");
    target.mTvChatMaker = Utils.castView(view, R.id.tv_chat_maker, "field 'mTvChatMaker'", TextView.class);
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_stories_top = Utils.findRequiredViewAsType(source, R.id.tv_stories_top, "field 'tv_stories_top'", TextView.class);
    target.mScrollMatchMaker = Utils.findRequiredViewAsType(source, R.id.scroll_match_maker, "field 'mScrollMatchMaker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296552 = view;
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
    AgentMakerActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later unbind call hits the check above.
    this.target = null;

    target.mIvMatchAvatar = null;
    target.mTvMatchName = null;
    target.mIvMatchCall = null;
    target.mTvMatchIntroduction = null;
    target.mTvMatchmakerIntroduction = null;
    target.mRvStories = null;
    target.mTvChatMaker = null;
    target.tv_stories_top = null;
    target.mScrollMatchMaker = null;
    target.mIvBack = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
