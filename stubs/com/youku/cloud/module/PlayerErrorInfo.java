/* Stand-in for the Youku cloud player SDK (com.youku.cloud), written from the app's callers: the stream is an outside service, so the player is a plain view that plays nothing. */
package com.youku.cloud.module;

/** Why playing failed. */
public class PlayerErrorInfo {
    private final String desc;

    public PlayerErrorInfo(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
