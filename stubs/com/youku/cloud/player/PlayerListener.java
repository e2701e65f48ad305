/* Stand-in for the Youku cloud player SDK (com.youku.cloud), written from the app's callers: the stream is an outside service, so the player is a plain view that plays nothing. */
package com.youku.cloud.player;

import com.youku.cloud.module.PlayerErrorInfo;

/** Player events; the stand-in player sends none. */
public abstract class PlayerListener {

    public void onComplete() {
    }

    public void onError(int code, PlayerErrorInfo info) {
    }

    public void OnCurrentPositionChanged(int position) {
    }

    public void onVideoNeedPassword(int type) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }
}
