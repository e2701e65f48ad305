// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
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
import com.selvitec.project.mmy.wight.RoundView;
import com.selvitec.project.mmy.wight.StateButton;

/**
 * Butter Knife binding for ChatActivity. It fills twenty view fields, wires four views to
 * onViewClicked, and unbind undoes both.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Views that got a click listener are held here, not only in target fields, so unbind can remove
   * the listeners after the target fields are nulled. cdv_appointment has no target field at all.
   */
  private View viewIvBack;

  private View viewIvUserIcon;

  private View viewLlAppointmentCancel;

  private View viewCdvAppointment;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches the window's decor view, so ChatActivity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing, and castView then throws if it is not an
    // ImageView; both name the field or method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier bound click is still
    // being debounced, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets call the same onViewClicked with the tapped view, so ChatActivity
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Each plain field lookup is required as well. A layout without one of these ids fails at bind
    // time, not later at first use.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mLlMessageRealAuth = Utils.findRequiredViewAsType(source, R.id.ll_message_real_auth, "field 'mLlMessageRealAuth'", LinearLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mChatList'", RecyclerView.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    target.mGiftButton = Utils.findRequiredViewAsType(source, R.id.gift_button, "field 'mGiftButton'", ImageView.class);
    target.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onViewClicked'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", AppCompatImageView.class);
    viewIvUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.ll_top_content = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'll_top_content'", LinearLayout.class);
    target.mRvAppointmentAvatar = Utils.findRequiredViewAsType(source, R.id.rv_appointment_avatar, "field 'mRvAppointmentAvatar'", RoundView.class);
    target.mTvAppointmentYue = Utils.findRequiredViewAsType(source, R.id.tv_appointment_yue, "field 'mTvAppointmentYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_appointment_cancel, "field 'mLlAppointmentCancel' and method 'onViewClicked'");
    target.mLlAppointmentCancel = Utils.castView(view, R.id.ll_appointment_cancel, "field 'mLlAppointmentCancel'", LinearLayout.class);
    viewLlAppointmentCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTopAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_appointment_title, "field 'mTvTopAppointmentTitle'", TextView.class);
    target.mTvTopAppointmentContent = Utils.findRequiredViewAsType(source, R.id.tv_top_appointment_content, "field 'mTvTopAppointmentContent'", TextView.class);
    target.ll_top_title = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'll_top_title'", LinearLayout.class);
    // Bound only for its click, so ChatActivity holds no reference to this view, and
    // viewCdvAppointment is the only handle to it here.
    view = Utils.findRequiredView(source, R.id.cdv_appointment, "method 'onViewClicked'");
    viewCdvAppointment = view;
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
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw at the check above instead of running
    // twice.
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind. Any later use of
    // them inside ChatActivity would hit null.
    target.iv_back = null;
    target.mToolbarSubtitle = null;
    target.mLlMessageRealAuth = null;
    target.mChatList = null;
    target.mEmotionButton = null;
    target.mGiftButton = null;
    target.mEmotionSend = null;
    target.mEditText = null;
    target.mIvUserIcon = null;
    target.mViewpager = null;
    target.mRlContent = null;
    target.mEmotionLayout = null;
    target.mSrlRefresh = null;
    target.ll_top_content = null;
    target.mRvAppointmentAvatar = null;
    target.mTvAppointmentYue = null;
    target.mLlAppointmentCancel = null;
    target.mTvTopAppointmentTitle = null;
    target.mTvTopAppointmentContent = null;
    target.ll_top_title = null;

    // Each listener captures target, so removing it breaks the view-to-activity reference. These
    // fields belong to the binding, not to ChatActivity, and each is nulled after its listener is
    // removed.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewLlAppointmentCancel.setOnClickListener(null);
    viewLlAppointmentCancel = null;
    viewCdvAppointment.setOnClickListener(null);
    viewCdvAppointment = null;
  }
}
