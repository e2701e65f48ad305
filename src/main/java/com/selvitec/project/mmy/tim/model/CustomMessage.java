/*
 * Wraps a TIMMessage whose first element is a TIMCustomElem; getSummary casts element 0 to that
 * type, so it must only be built for such messages.
 */
package com.selvitec.project.mmy.tim.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * A custom element message (gifts, pictures, shares, notices); the screens read its JSON.
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * The element's description, "" when it has none.
     */
    @Override
    public String getSummary() {
        String desc = ((TIMCustomElem) message.getElement(0)).getDesc();
        return desc == null ? "" : desc;
    }
}
