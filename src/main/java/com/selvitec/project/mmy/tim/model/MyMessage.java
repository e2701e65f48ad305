/*
 * Fallback Message that MessageFactory builds for unhandled element types; its summary is null.
 */
package com.selvitec.project.mmy.tim.model;

/**
 * 自定义消息
 */
public class MyMessage extends Message {
    private String TAG = getClass().getSimpleName();

    public int messageType;
    private final int TYPE_TYPING = 14;

    @Override
    public String getSummary() {
        return null;
    }
}
