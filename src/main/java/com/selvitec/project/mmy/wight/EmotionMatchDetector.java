/*
 * Wires a send button that turns the EditText's text into a TIMMessage, wraps it in a MatchMessage
 * and posts that on RxBus; keyboard and panel switching come from the base class.
 */
package com.selvitec.project.mmy.wight;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.selvitec.project.mmy.module.soubrette.MatchMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * Input bar of the matchmaker chat: emoji panel (page 0), the add button's function panel
 * (page 1) and send, which posts the text on RxBus as a MatchMessage for that screen.
 */
public class EmotionMatchDetector extends EmotionInputBase<EmotionMatchDetector> {

    private EmotionMatchDetector(Activity activity) {
        super(activity);
    }

    public static EmotionMatchDetector with(Activity activity) {
        return new EmotionMatchDetector(activity);
    }

    public EmotionMatchDetector bindToAddButton(View addButton) {
        // Page 1 of the pager, beside the emoji page 0 of the base's emotion button.
        addButton.setOnClickListener(v -> togglePanel(1));
        return this;
    }

    public EmotionMatchDetector bindToSendButton(View sendButton) {
        sendButton.setOnClickListener(v -> {
            String text = mEditText.getText().toString();
            // Whitespace-only text is ignored; other text goes out untrimmed.
            if (TextUtils.isEmpty(text.trim())) return;
            TIMMessage message = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            // On a non-zero result nothing is posted and the text stays in the box.
            if (message.addElement(elem) != 0) return;
            MatchMessage matchMessage = new MatchMessage();
            matchMessage.mTIMMessage = message;
            RxBus.get().post(matchMessage);
            mEditText.setText("");
        });
        return this;
    }
}
