/*
 * Only the static start() is exposed, and it passes the context to the shared TIMManager instance.
 */
package com.selvitec.project.mmy.tim;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

/**
 * Starts the IM SDK.
 */
public class InitBusiness {

    private InitBusiness() {
    }

    /**
     * @param logLevel a TIMLogLevel ordinal; the SDK here keeps no log of its own, so it is unused
     */
    public static void start(Context context, int logLevel) {
        TIMManager.getInstance().init(context);
    }
}
