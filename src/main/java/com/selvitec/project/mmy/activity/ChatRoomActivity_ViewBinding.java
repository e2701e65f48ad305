/*
 * Assigns ChatRoomActivity's view fields from the layout and routes clicks on nine views to
 * target.onViewClicked(View), which has to branch on the clicked view's id. Each clickable view is
 * also kept here so that unbind() can detach its listener. unbind() may run once: it clears the
 * activity's fields and listeners and nulls target, and a second call throws.
 */
package com.selvitec.project.mmy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.NoScrollViewPager;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is the check that makes a repeated unbind throw.
   */
  private ChatRoomActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; four of them (finish, back,
   * send, share) have no field in the activity.
   */
  private View tvReplyView;
  private View ivGiftView;
  private View llControlView;
  private View rlContentView;
  private View rlMuteSelfView;
  private View ivFinishView;
  private View ivBackView;
  private View rlSendView;
  private View rlShareView;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mRvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'mRvTalk'", RecyclerView.class);
    target.mRvHaveGift = Utils.findRequiredViewAsType(source, R.id.rv_have_gift, "field 'mRvHaveGift'", RecyclerView.class);
    target.mIvMuteSelf = Utils.findRequiredViewAsType(source, R.id.iv_mute_self, "field 'mIvMuteSelf'", ImageView.class);
    // A single lookup serves both the field cast and the click listener for the same view.
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onViewClicked'");
    target.mTvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", EditText.class);
    tvReplyView = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click has not
    // yet been re-enabled on the main thread, so a quick double tap triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; every listener calls the same handler, which tells them apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mLlPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'mLlPop'", LinearLayout.class);
    target.mTvChatroomHot = Utils.findRequiredViewAsType(source, R.id.tv_chatroom_hot, "field 'mTvChatroomHot'", TextView.class);
    target.mIvEmotion = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'mIvEmotion'", ImageView.class);
    target.mRlEmotion = Utils.findRequiredViewAsType(source, R.id.rl_emotion, "field 'mRlEmotion'", RelativeLayout.class);
    target.mRlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'mRlGift'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onViewClicked'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_control, "field 'mLlControl' and method 'onViewClicked'");
    target.mLlControl = Utils.castView(view, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
    llControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'mRlContent' and method 'onViewClicked'");
    target.mRlContent = Utils.castView(view, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mute_self, "field 'mRlMuteSelf' and method 'onViewClicked'");
    target.mRlMuteSelf = Utils.castView(view, R.id.rl_mute_self, "field 'mRlMuteSelf'", RelativeLayout.class);
    rlMuteSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is bound for this id, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send, "method 'onViewClicked'");
    rlSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    rlShareView = view;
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
    ChatRoomActivity target = this.target;
    // Reading target into a local before nulling the field lets the remaining lines clear it while
    // still marking this binder as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views after unbinding.
    target.mTvToolTitle = null;
    target.mRvUser = null;
    target.mRvTalk = null;
    target.mRvHaveGift = null;
    target.mIvMuteSelf = null;
    target.mTvReply = null;
    target.mLlReply = null;
    target.mLlPop = null;
    target.mTvChatroomHot = null;
    target.mIvEmotion = null;
    target.mRlEmotion = null;
    target.mRlGift = null;
    target.mIvGift = null;
    target.mViewpager = null;
    target.mEmotionLayout = null;
    target.mLlControl = null;
    target.mRlContent = null;
    target.mRlMuteSelf = null;

    // Each listener captures target, so it is removed before the view reference is dropped, so
    // that views no longer point back to the activity.
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    llControlView.setOnClickListener(null);
    llControlView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    rlMuteSelfView.setOnClickListener(null);
    rlMuteSelfView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSendView.setOnClickListener(null);
    rlSendView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
