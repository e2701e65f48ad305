// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.chat;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.StateButton;

/**
 * Butter Knife binding for MessageServiceActivity. It fills fifteen view fields and sends taps on
 * iv_user_icon to onViewClicked with the tapped view.
 */
public class MessageServiceActivity_ViewBinding implements Unbinder {
  private MessageServiceActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View viewIvUserIcon;

  @UiThread
  public MessageServiceActivity_ViewBinding(MessageServiceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageServiceActivity_ViewBinding(final MessageServiceActivity target, View source) {
    this.target = target;

    // Shared holder for views that need both a field and a listener; here that is only
    // iv_user_icon.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // tv_xxm must be an AppCompatTextView here, while MessageActivity binds the same id as a plain
    // TextView. Each check runs against its own layout.
    target.mTvXxm = Utils.findRequiredViewAsType(source, R.id.tv_xxm, "field 'mTvXxm'", AppCompatTextView.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mChatList'", RecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    target.mGiftButton = Utils.findRequiredViewAsType(source, R.id.gift_button, "field 'mGiftButton'", ImageView.class);
    target.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    // Found without a type check, so include_layout may be any kind of View; only its absence
    // throws.
    target.includeLayout = Utils.findRequiredView(source, R.id.include_layout, "field 'includeLayout'");
    target.mLlVipDredge = Utils.findRequiredViewAsType(source, R.id.ll_vip_dredge, "field 'mLlVipDredge'", LinearLayout.class);
    target.mTvVipDredge = Utils.findRequiredViewAsType(source, R.id.tv_vip_dredge, "field 'mTvVipDredge'", TextView.class);
    // The description names both the field and the method, so a missing view's error says what
    // depended on it. castView then checks the AppCompatImageView type.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onViewClicked'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", AppCompatImageView.class);
    viewIvUserIcon = view;
    // Debounced like other Butter Knife clicks: a repeat tap before the debounce clears is
    // dropped.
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
    MessageServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvXxm = null;
    target.mToolbarSubtitle = null;
    target.mEmotionLayout = null;
    target.mChatList = null;
    target.mViewpager = null;
    target.mSrlRefresh = null;
    target.mEditText = null;
    target.mEmotionButton = null;
    target.mGiftButton = null;
    target.mEmotionSend = null;
    target.includeLayout = null;
    target.mLlVipDredge = null;
    target.mTvVipDredge = null;
    target.mIvUserIcon = null;

    // Removing the listener drops its captured reference to the activity. viewIvUserIcon is the
    // binding's own handle and is cleared just after.
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
  }
}
