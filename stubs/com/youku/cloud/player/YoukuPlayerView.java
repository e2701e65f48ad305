/* Stand-in for the Youku cloud player SDK (com.youku.cloud), written from the app's callers: the stream is an outside service, so the player is a plain view that plays nothing. */
package com.youku.cloud.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** An empty player view: it keeps its settings and whether it was asked to play. */
public class YoukuPlayerView extends RelativeLayout {
    private PlayerListener playerListener;
    private VideoDefinition preferVideoDefinition;
    private boolean playing;

    public YoukuPlayerView(Context context) {
        super(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachActivity(Activity activity) {
    }

    public void setPreferVideoDefinition(VideoDefinition definition) {
        this.preferVideoDefinition = definition;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void setShowFullBtn(boolean show) {
    }

    public void setShowBackBtn(boolean show) {
    }

    public void setShowVideoQualityBtn(boolean show) {
    }

    /**
     * Only sets the flag: nothing loads or plays and the listener gets no events, where the real
     * view streams the video.
     */
    public void playYoukuVideo(String vid) {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** There is no full screen mode. */
    public boolean isFullScreen() {
        return false;
    }

    public void goSmallScreen() {
    }

    public boolean isControllerViewVisible() {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
        playing = false;
    }

    public void onDestroy() {
        playing = false;
    }
}
