/* Stand-in for the cn.jiaozivideo player views (JiaoZiVideoPlayer-like), written from the app's callers: plain views that keep their state and play nothing (the streams are outside hosts). */
package cn.jiaozivideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base player view: the URL and title it was set up with, and whether it was started. */
public class Jzvd extends FrameLayout {
    // the player that was started last, for releaseAllVideos
    private static Jzvd current;
    protected String url;
    protected String title;
    protected boolean playing;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public void startVideo() {
        if (current != null && current != this) current.reset();
        current = this;
        playing = true;
    }

    public void reset() {
        playing = false;
        if (current == this) current = null;
    }

    public static void releaseAllVideos() {
        if (current != null) current.reset();
    }

    /** There is never a full screen to leave, so this answers true: the caller may go back. */
    public static boolean backPress() {
        // The library answers true only after leaving a full or floating screen, telling the
        // caller to stop; this stub answers true every time.
        return true;
    }

    /** Turns to full screen with the device; kept for the caller, the stand-in never does. */
    public static class JZAutoFullscreenListener {
    }
}
