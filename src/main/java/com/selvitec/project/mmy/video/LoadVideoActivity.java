/*
 * Full-screen player: init reads the serialized bean from the intent, points the VideoView at its
 * URL and starts playback once the player is prepared. The lifecycle overrides pause and release
 * the player. Without a bean or URL nothing plays, but a tap on the root still closes the screen.
 */
package com.selvitec.project.mmy.video;

import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.home.square.DynamicListBean;

/**
 * Plays the video of a dynamic, topic, article or activity full screen ("data": a
 * DynamicListBean.ResultBean carrying its video URL); a tap closes it.
 */
public class LoadVideoActivity extends BaseActivity {

    @BindView(R.id.activity_video)
    RelativeLayout mActivityVideo;

    private VideoView mVideoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_video;
    }

    @Override
    protected void init() {
        // The committed binding knows only the root; the player is looked up here.
        mVideoView = findViewById(R.id.video_view);
        DynamicListBean.ResultBean bean = (DynamicListBean.ResultBean) getIntent().getSerializableExtra("data");
        if (bean != null && bean.getVideoUrl() != null) {
            mVideoView.setVideoURI(Uri.parse(bean.getVideoUrl()));
            // Starting from onPrepared means playback begins only after the player has loaded
            // enough of the stream.
            mVideoView.setOnPreparedListener(mp -> mVideoView.start());
        }
        mActivityVideo.setOnClickListener(v -> finish());
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources; this also runs when no video was set.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
