/*
 * Builds the private chat's text message from the EditText and hands it to the chat screen through
 * RxBus, with keyboard and panel handled by the base class. The screen sets push title, notice
 * flag, gift flag and dirty words through the setters, and send reads them anew at each press.
 * Pages 0 and 1 of the pager are reached through togglePanel.
 */
package com.selvitec.project.mmy.wight;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;

import java.util.regex.Pattern;

/**
 * Input bar of the private chat: emoji panel (page 0), extras panel behind the gift button
 * (page 1) and the send button. A sent text goes out on RxBus as a TIMMessage for the screen's
 * MessageEventBus(TIMMessage), followed by the gift flag, as the presenters do for images. In the
 * private chat a text with a long number or a dirty word is stopped by showSensitiveDialog.
 */
public class EmotionInputDetector extends EmotionInputBase<EmotionInputDetector> {

    private String mTitle;
    /**
     * Turns offline push on or off for every message sent from here.
     */
    private boolean mChatNotice;
    /**
     * Posted on RxBus as a Boolean right after each message.
     */
    private boolean mHaveReceiveGift;
    private String mDirtyWords;

    private EmotionInputDetector(Activity activity) {
        super(activity);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector bindToGiftButton(View giftButton) {
        // Page 1 of the pager, beside the base's emoji page 0.
        giftButton.setOnClickListener(v -> togglePanel(1));
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        sendButton.setOnClickListener(v -> send());
        return this;
    }

    /**
     * Android offline push title of the texts sent from here.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setChatNotice(boolean chatNotice) {
        mChatNotice = chatNotice;
    }

    public void setHaveReceiveGift(boolean haveReceiveGift) {
        mHaveReceiveGift = haveReceiveGift;
    }

    /**
     * Comma-separated words a text may not contain.
     */
    public void setDirtyWords(String dirtyWords) {
        mDirtyWords = dirtyWords;
    }

    private void send() {
        String text = mEditText.getText().toString();
        // Whitespace-only text is dropped; any other text goes out as typed, spaces included.
        if (TextUtils.isEmpty(text.trim())) return;
        String word = sensitiveWord(text);
        // A non-null result, "" included, holds the text back only when the host is ChatActivity.
        if (word != null && mActivity instanceof ChatActivity) {
            // the private chat tells which rule stopped the text
            ((ChatActivity) mActivity).showSensitiveDialog(word);
            return;
        }
        TIMMessage message = new TIMMessage();
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        // Push follows the notice flag; the description is a fixed string and the title comes from
        // setTitle.
        settings.setEnabled(mChatNotice);
        settings.setDescr("发来了一条消息");
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(mTitle);
        androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);
        settings.setAndroidSettings(androidSettings);
        message.setOfflinePushSettings(settings);
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        // A non-zero result means the element was not added: nothing is posted and the text stays
        // in the box.
        if (message.addElement(elem) != 0) return;
        // The message is posted before the gift flag, and the box is cleared only after both
        // posts.
        RxBus.get().post(message);
        RxBus.get().post(mHaveReceiveGift);
        mEditText.setText("");
    }

    /**
     * "" for a run of 7 or more digits (a phone or WeChat number), the dirty word the text holds,
     * or null when it may be sent.
     */
    private String sensitiveWord(String text) {
        // find matches a run anywhere in the text, e.g. "call 1234567" gives "" while "123456"
        // passes.
        if (Pattern.compile("\\d{7,}").matcher(text).find()) return "";
        if (!TextUtils.isEmpty(mDirtyWords)) {
            // Words are tried in list order and the first found wins; empty entries are skipped,
            // so "a,,b" checks only "a" and "b".
            for (String word : mDirtyWords.split(",")) {
                if (!TextUtils.isEmpty(word) && text.contains(word)) return word;
            }
        }
        return null;
    }
}
