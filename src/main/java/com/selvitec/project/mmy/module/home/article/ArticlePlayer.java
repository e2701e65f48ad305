/*
 * Plays one audio URL at a time and keeps a seek bar, a play-state icon and a mm:ss position label
 * in step with it. A Timer thread checks the player once a second and posts message codes to a
 * Handler. The public methods post codes 1 (playing), 2 (paused) and 3 (stopped). Only the Handler
 * touches the views. Playback starts in onPrepared after playUrl prepares the source. stop
 * releases the player and cancels the timer, so an instance cannot be reused afterwards.
 */
package com.selvitec.project.mmy.module.home.article;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ArticlePlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer; // 媒体播放器
    private SeekBar seekBar; // 拖动条
    private ImageView iv_voice_state;
    private TextView tv_voice_position;
    public boolean isPause; //暂停、播放

    /**
     * This timer is cancelled in stop(), together with the release of the player.
     */
    private Timer mTimer = new Timer();

    // 实例化MediaPlayer
    public ArticlePlayer(SeekBar seekBar, ImageView iv_voice_state, TextView tv_voice_position) {
        // Polling starts at construction with no delay, before any URL has been set.
        this.seekBar = seekBar;
        this.iv_voice_state = iv_voice_state;
        this.tv_voice_position = tv_voice_position;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 每秒更新一次进度
        mTimer.schedule(timerTask, 0, 1000);
    }

    public void play() {
        isPause = false;
        handler.sendEmptyMessage(1);
        mediaPlayer.start();
    }

    /**
     * reset returns the player to its idle state so a new data source can be set even after a
     * previous clip. prepare is synchronous and blocks the calling thread until the source is
     * ready. Any failure is printed and swallowed, and then the playing icon is not posted.
     */
    public void playUrl(String videoUrl) {
        try {
            isPause = false;
            mediaPlayer.reset();// 把各项参数恢复到初始状态  
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepare(); // 进行缓冲  
            handler.sendEmptyMessage(1);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon changes through message 2 rather than directly, so it is drawn on the Handler's
     * thread.
     */
    public void pause() {
        isPause = true;
        mediaPlayer.pause();
        handler.sendEmptyMessage(2);
    }

    public void stop() {
        if (mediaPlayer != null) {
            // Message 3 resets the icon. After release() the player must not be used again, so
            // the timer and the progress messages still queued for it are dropped first.
            mTimer.cancel();
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(3);
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();// 按照初始位置播放  
        LogUtils.e("mediaPlayer", "onPrepared");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtils.e("mediaPlayer", "onCompletion");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 设置进度条的二级进度，更新二级进度  
        seekBar.setSecondaryProgress(percent);
        if (mediaPlayer.getDuration() > 0) {
            // Used only for the log line: with max 100, position 30000 ms and duration 120000 ms,
            // this gives 25.
            int currentProgress = seekBar.getMax()
                    * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
            LogUtils.e(currentProgress + "% play", percent + " buffer");
        }
    }


    //定时监控  
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (mediaPlayer == null)
                return;
            try {
                // While the user holds the seek bar, the tick is skipped so the thumb is not
                // pulled away from under their finger.
                if (seekBar.isPressed()) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(4);
                }
            } catch (Exception e) {
                // After any exception the player reference is dropped, and both this task and the
                // Handler then do nothing.
                e.printStackTrace();
                // 出现异常就停掉  
                mediaPlayer = null;
            }
        }
    };


    /**
     * Created with no Looper argument, so it uses the Looper of the thread that constructs
     * ArticlePlayer. That thread must be the UI thread, because handleMessage updates views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The progress is scaled to the bar's max. Example: max 100, position 60000 ms,
                // duration 120000 ms gives 50 and label 01:00. Playback is stopped and the UI is
                // reset only when the value is exactly 100.
                case 0:
                    if (mediaPlayer != null) {
                        long position = mediaPlayer.getCurrentPosition();
                        long length = mediaPlayer.getDuration();
                        tv_voice_position.setText(DensityUtil.getTimeString(position, "mm:ss"));
                        if (length > 0) {
                            long pos = seekBar.getMax() * position / length;
                            seekBar.setProgress((int) pos);
                            if (pos == 100) {
                                iv_voice_state.setImageResource(R.drawable.ic_voice);
                                seekBar.setProgress(0);
                                mediaPlayer.stop();
                                tv_voice_position.setText("00:00");
                            }
                        }
                    }
                    break;
                case 1:
                    iv_voice_state.setImageResource(R.drawable.ic_voice_play);
                    break;
                case 2:
                    iv_voice_state.setImageResource(R.drawable.ic_voice_pause);
                    break;
                case 3:
                    iv_voice_state.setImageResource(R.drawable.ic_voice);
                    break;
                // Runs on ticks when the player is not playing. It resets the icon, bar and label
                // once the position is at 99% or more of the bar; for example 199000 of 200000 ms
                // with max 100 gives 99. The player itself is left untouched.
                case 4:
                    if (mediaPlayer == null) {
                        return;
                    }
                    long position1 = mediaPlayer.getCurrentPosition();
                    long length1 = mediaPlayer.getDuration();
                    if (length1 > 0) {
                        long pos = seekBar.getMax() * position1 / length1;
                        if (pos >= 99) {
                            iv_voice_state.setImageResource(R.drawable.ic_voice);
                            seekBar.setProgress(0);
                            tv_voice_position.setText("00:00");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
