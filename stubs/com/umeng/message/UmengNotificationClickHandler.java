/* Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers: a made-up device token, no pushes arrive. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Told when a push notification with a custom action is tapped. */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
