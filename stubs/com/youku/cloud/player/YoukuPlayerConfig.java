/* Stand-in for the Youku cloud player SDK (com.youku.cloud), written from the app's callers: the stream is an outside service, so the player is a plain view that plays nothing. */
package com.youku.cloud.player;

import android.content.Context;

/** Player set-up; nothing to set up. */
public class YoukuPlayerConfig {

    public static void setClientIdAndSecret(String clientId, String clientSecret) {
    }

    public static void onInitial(Context context) {
    }

    public static void setLog(boolean enabled) {
    }
}
