/* Stand-in for the Youku cloud player SDK (com.youku.cloud), written from the app's callers: the stream is an outside service, so the player is a plain view that plays nothing. */
package com.youku.cloud.player;

/** Preferred stream quality. */
public enum VideoDefinition {
    VIDEO_HD
}
