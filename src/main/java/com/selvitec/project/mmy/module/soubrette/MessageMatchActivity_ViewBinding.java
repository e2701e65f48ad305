// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.soubrette;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.StateButton;

/**
 * Binds the chat-match screen's views into the activity's fields and wires the avatar click;
 * holding the target lets unbind release everything later.
 */
public class MessageMatchActivity_ViewBinding implements Unbinder {
  private MessageMatchActivity target;

  /**
   * Kept only so unbind can detach the avatar's click listener, because the activity's own field
   * is nulled first.
   */
  private View viewIvUserIcon;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs, or every required lookup fails.
   */
  @UiThread
  public MessageMatchActivity_ViewBinding(MessageMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageMatchActivity_ViewBinding(final MessageMatchActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'mTvMatchTitle'", TextView.class);
    // The description string is used only in the IllegalStateException message thrown when the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onViewClicked'");
    // Throws if the view with this id is not an AppCompatImageView, so the layout and the field
    // type must agree.
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", AppCompatImageView.class);
    viewIvUserIcon = view;
    // The debouncing listener ignores a click that arrives before the re-enable step posted after
    // the previous click has run, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so the binding keeps no reference to them beyond the activity's
    // fields.
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mEmotionAdd = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'mEmotionAdd'", ImageView.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mChatList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMatchActivity target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so activity code that touches them after unbind
    // gets a NullPointerException.
    target.mTvMatchTitle = null;
    target.mIvUserIcon = null;
    target.mEmotionLayout = null;
    target.mEmotionAdd = null;
    target.mEmotionButton = null;
    target.mEditText = null;
    target.mEmotionSend = null;
    target.mSrlRefresh = null;
    target.mChatList = null;
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mViewpager = null;

    // Detaching the listener drops the anonymous listener's hold on the activity through the
    // captured target.
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
  }
}
