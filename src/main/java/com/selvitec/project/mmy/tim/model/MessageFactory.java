/*
 * Chooses the Message subclass for an SDK message from the type of its first element only.
 */
package com.selvitec.project.mmy.tim.model;

import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;

/**
 * 消息对象的工厂类
 */
public class MessageFactory {
    private MessageFactory() {}

    /**
     * 通过 {@link TIMMessage} 获取一个 {@link Message}.
     */
    public static Message getMessage(TIMMessage message) {
        // Requires at least one element; a message whose first element is an image becomes an
        // ImageMessage even if later elements are text.
        TIMElemType type = message.getElement(0).getType();
        Message mMessage;
        switch (type) {
            case Text:
                mMessage = new TextMessage(message);
                break;
            case Image:
                mMessage = new ImageMessage(message);
                break;
            // Face elements share TextMessage with plain text.
            case Face:
                mMessage = new TextMessage(message);
                break;
            case Custom:
                mMessage = new CustomMessage(message);
                break;
            default:
                mMessage = new MyMessage();
                break;
        }
        return mMessage;
    }
}
