/*
 * Wraps an image TIMMessage; its summary is always the fixed placeholder text, whatever the
 * element holds.
 */
package com.selvitec.project.mmy.tim.model;

import com.tencent.imsdk.TIMMessage;

/**
 * An image element message (the app itself sends pictures as custom elements).
 */
public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
