/*
 * Wraps a text TIMMessage and joins the text of its text elements in order, skipping every other
 * element type; emoji codes stay as plain text in the result. The static getString does the same
 * for a loose element list.
 */
package com.selvitec.project.mmy.tim.model;

import android.content.Context;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * A text message; emojis travel as their codes ("[微笑]") inside the text.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * The text of the given elements (e.g. a saved draft), codes left in.
     */
    public static CharSequence getString(List<TIMElem> elems, Context context) {
        // The context is not used; a null or empty list yields an empty string.
        StringBuilder sb = new StringBuilder();
        if (elems != null) {
            for (TIMElem elem : elems) {
                if (elem.getType() == TIMElemType.Text) {
                    sb.append(((TIMTextElem) elem).getText());
                }
            }
        }
        return sb.toString();
    }

    @Override
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        // Non-text elements are skipped, so a message with no text element yields an empty
        // summary.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                sb.append(((TIMTextElem) elem).getText());
            }
        }
        return sb.toString();
    }
}
