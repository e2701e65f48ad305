/* Stand-in for the cn.jiaozivideo player views (JiaoZiVideoPlayer-like), written from the app's callers: plain views that keep their state and play nothing (the streams are outside hosts). */
package cn.jiaozivideo.demo;

import android.content.Context;
import android.util.AttributeSet;

import cn.jiaozivideo.JzvdStd;

/** Holder of the customised player (in a layout: class="cn.jiaozivideo.demo.CustomJzvd$MyJzvdStd"). */
public class CustomJzvd {

    /** Player with an end-of-sample panel that can be shown or hidden. */
    public static class MyJzvdStd extends JzvdStd {
        private boolean llPlayVideoEndShow;

        public MyJzvdStd(Context context) {
            super(context);
        }

        public MyJzvdStd(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setLlPlayVideoEndShow(boolean show) {
            this.llPlayVideoEndShow = show;
        }
    }
}
