/* Stand-in for the Umeng analytics SDK (com.umeng.analytics), written from the app's callers: analytics calls do nothing. */
package com.umeng.analytics;

import android.content.Context;

/** Event counting; nothing is counted or sent. */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /**
     * Counts nothing; the real SDK records the event.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
