/*
 * Notification settings screen with six switches: chat, interaction, system, square, sound and
 * vibration. Each switch's start state comes from preferences, defaulting to on, and a cached
 * boolean per switch mirrors it. A change writes that one preference, updates its cache, and then
 * sends all six cached values to the server. Every request therefore carries the full set, not
 * just the changed switch. The chat switch also turns Tencent IM offline push on or off.
 */
package com.selvitec.project.mmy.module.home.setting;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.SwitchButton;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;

/**
 * 功能:通知设置
 */

public class SetNotifitionActivity extends BaseActivity
    implements INotifitionView, SwitchButton.OnCheckedChangeListener {


  @BindView(R.id.toolbar_subtitle)
  AppCompatTextView mToolbarSubtitle;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.sb_chat)
  SwitchButton mSbChat;
  @BindView(R.id.sb_interact)
  SwitchButton mSbInteract;
  @BindView(R.id.sb_system)
  SwitchButton mSbSystem;
  @BindView(R.id.sb_square)
  SwitchButton mSbSquare;
  @BindView(R.id.sb_voice)
  SwitchButton mSbVoice;
  @BindView(R.id.sb_shake)
  SwitchButton mSbShake;

  /**
   * Cached switch states. They let each change resend all six values without reading the views or
   * preferences again.
   */
  private boolean mSbChatChecked;
  private boolean mSbInteractChecked;
  private boolean mSbSystemChecked;
  private boolean mSbSquareChecked;
  private boolean mSbVoiceChecked;
  private boolean mSbShakeChecked;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_set_notifi;
  }

  @Override
  protected void init() {
    initSetToolBar(mToolbar);
    // Created before initView attaches the listeners, since every change event calls
    // mPresenter.save.
    mPresenter = new NotifitionPresenter(this);
    initView();
  }

  private NotifitionPresenter mPresenter;

  private void initView() {

    // Switches are set before any listener is attached. Restoring state therefore fires no
    // onCheckedChanged and sends no request.
    mSbChat.setChecked(
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_CHAT_NOTICE", true));
    mSbInteract.setChecked(
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_INTERACT_NOTICE", true));
    mSbSystem.setChecked(
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_SYSTEM_NOTICE", true));
    mSbSquare.setChecked(
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_SQUARE_NOTICE", true));
    mSbVoice.setChecked(
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_SOUND_NOTICE", true));
    mSbShake.setChecked(
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_VIBRATION_NOTICE", true));

    // Same keys and the same default of true as above, so the cache and the switches start in
    // agreement. A key that was never written reads as on.
    mSbChatChecked =
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_CHAT_NOTICE", true);
    mSbInteractChecked =
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_INTERACT_NOTICE", true);
    mSbSystemChecked =
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_SYSTEM_NOTICE", true);
    mSbSquareChecked =
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_SQUARE_NOTICE", true);
    mSbVoiceChecked =
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_SOUND_NOTICE", true);
    mSbShakeChecked =
        SPUtil.getBoolean(UiUtil.getContext(), "KEY_VIBRATION_NOTICE", true);

    // One handler serves all six switches and tells them apart by view id.
    mSbChat.setOnCheckedChangeListener(this);
    mSbInteract.setOnCheckedChangeListener(this);
    mSbSystem.setOnCheckedChangeListener(this);
    mSbSquare.setOnCheckedChangeListener(this);
    mSbVoice.setOnCheckedChangeListener(this);
    mSbShake.setOnCheckedChangeListener(this);
  }

  @Override
  public void onCheckedChanged(SwitchButton view, boolean isChecked) {
    // Example: with every switch on, turning sound off stores KEY_SOUND_NOTICE as false. save then
    // sends true, true, true, true, false, true.
    switch (view.getId()) {
      case R.id.sb_chat:
        mSbChatChecked = isChecked;
        SPUtil.putBoolean(UiUtil.getContext(), "KEY_CHAT_NOTICE", mSbChatChecked);
        // Offline push follows the chat switch only; no other switch touches it.
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(mSbChatChecked);//离线推送随聊天通知开关
        TIMManager.getInstance().setOfflinePushSettings(settings);//设置离线推送功能
        break;
      case R.id.sb_interact:
        mSbInteractChecked = isChecked;
        SPUtil.putBoolean(UiUtil.getContext(), "KEY_INTERACT_NOTICE",
            mSbInteractChecked);
        break;
      case R.id.sb_shake:
        mSbShakeChecked = isChecked;
        SPUtil.putBoolean(UiUtil.getContext(), "KEY_VIBRATION_NOTICE",
            mSbShakeChecked);
        break;
      case R.id.sb_square:
        mSbSquareChecked = isChecked;
        SPUtil.putBoolean(UiUtil.getContext(), "KEY_SQUARE_NOTICE",
            mSbSquareChecked);
        break;
      case R.id.sb_system:
        mSbSystemChecked = isChecked;
        SPUtil.putBoolean(UiUtil.getContext(), "KEY_SYSTEM_NOTICE",
            mSbSystemChecked);
        break;
      case R.id.sb_voice:
        mSbVoiceChecked = isChecked;
        SPUtil.putBoolean(UiUtil.getContext(), "KEY_SOUND_NOTICE",
            mSbVoiceChecked);
        break;
      // An unmatched id changes nothing locally, but it still reaches the save below, which
      // resends the current six values.
      default:
        break;
    }
    //保存到服务器
    mPresenter.save(this, mSbChatChecked, mSbInteractChecked, mSbSystemChecked, mSbSquareChecked,
        mSbVoiceChecked, mSbShakeChecked);
  }
}
