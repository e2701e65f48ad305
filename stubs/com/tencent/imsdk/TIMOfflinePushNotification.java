/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

import android.content.Context;

/** An offline push; the stand-in makes none, so nothing hands one out. */
public class TIMOfflinePushNotification {

    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    /**
     * Shows nothing here; the SDK's doNotify posts a system notification.
     */
    public void doNotify(Context context, int iconId) {
    }
}
