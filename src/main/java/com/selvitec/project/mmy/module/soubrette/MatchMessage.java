/*
 * Wraps a TIMMessage so that it can be posted on RxBus as an event type of its own.
 */
package com.selvitec.project.mmy.module.soubrette;

import com.tencent.imsdk.TIMMessage;

public class MatchMessage {
    public TIMMessage mTIMMessage;
}
