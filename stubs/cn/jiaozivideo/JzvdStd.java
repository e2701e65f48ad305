/* Stand-in for the cn.jiaozivideo player views (JiaoZiVideoPlayer-like), written from the app's callers: plain views that keep their state and play nothing (the streams are outside hosts). */
package cn.jiaozivideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** Player view with a cover image and a click hook for its buttons. */
public class JzvdStd extends Jzvd {
    public ImageView thumbImageView;
    protected VideoPlayerClickListener onPlayClickListener;

    public JzvdStd(Context context) {
        super(context);
        init(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPlayClickListener(VideoPlayerClickListener listener) {
        this.onPlayClickListener = listener;
    }

    public void changeUiToError() {
        playing = false;
        thumbImageView.setVisibility(VISIBLE);
    }

    public void changeUiToPauseShow() {
        playing = false;
    }

    /** Clicks on the player's own buttons. */
    public interface VideoPlayerClickListener {
        void videoPlayerClick(View view);
    }
}
