/*
 * A FrameLayout with start, back and confirm text views that turns press-and-hold on the start
 * view into a timed video recording. A press moves IDLE to PRESS and, for button states 258 or
 * 259, schedules a runnable that 100 ms later checks record permission, notifies the capture
 * listener and starts a countdown timer. Releasing before then returns to IDLE; releasing during
 * recording cancels the timer and ends the recording. The countdown drives a progress bar supplied
 * through setDuration. A recording under the minimum returns to IDLE, while a longer one shows
 * back and confirm, which reset the layout or forward to the type and right click listeners.
 */
package com.selvitec.project.mmy.camera;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class CaptureLayout extends FrameLayout implements android.view.View.OnTouchListener {

    /**
     * Touch states run IDLE, PRESS, LONG_PRESS, RECORDERING, then BAN or back to IDLE; onTouch
     * starts a new press only from IDLE.
     */
    public final static int STATE_IDLE = 1;
    public final static int STATE_PRESS = 2;
    public final static int STATE_LONG_PRESS = 3;
    public final static int STATE_RECORDERING = 4;
    /**
     * Set after a recording end that is not too short; presses are ignored until the state is reset to IDLE.
     */
    public final static int STATE_BAN = 5;

    private int state;   //当前按钮状态
    private boolean isFirst = true;
    /**
     * Sweep in degrees, from 0 when recording starts to 360 when the full duration has elapsed;
     * resetRecordAnim sets it back to 0.
     */
    private float progress;  //录制视频或拍照进度

    /**
     * Only 258 and 259 are tested; any other value leaves a press as plain PRESS, which returns to
     * IDLE on release without recording.
     */
    private int button_state;    //按钮可执行的功能状态（拍照,录制,两者）

    private int duration;   //录制视频最大时间长度
    private int min_duration;   //最短录制时间限制
    /**
     * Elapsed milliseconds, computed as duration minus the timer's remaining time.
     */
    private int recorded_time;  //记录当前录制视频时间

    private float event_Y;      //按下时的Y坐标，用于计算录制时的缩放

    private TextView tvBack;
    private TextView tvConfirm;
    private TextView tvStart;

    private CaptureListener captureLisenter;    //拍照或录制视频监听
    private TypeListener typeLisenter;          //拍照或录制后接结果按钮监听
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    /**
     * A single instance is reused so that handlerUnpressByState can cancel the pending post it
     * made on touch down.
     */
    private LongPressRunnable longPressRunnable;    //如果按下后经过100毫秒则会修改状态为长按状态

    /**
     * setDuration replaces this timer; the one built in the constructor uses the duration of 0
     * that the field holds at that point.
     */
    private RecordCountDownTimer timer;     //计时器记录长按拍照变视频录制

    /**
     * Null until setDuration; its max is the duration in milliseconds, so progress is set to
     * elapsed milliseconds.
     */
    private ProgressBar mProgressBar;     //拍照或录制视频进度外圈，动画展示进度


    public void setTypeLisenter(TypeListener typeLisenter) {
        this.typeLisenter = typeLisenter;
    }

    public void setCaptureLisenter(CaptureListener captureLisenter) {
        this.captureLisenter = captureLisenter;
    }

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_capture_layout, this, true);

        tvStart = (TextView) view.findViewById(R.id.tv_start);
        tvBack = (TextView) view.findViewById(R.id.tv_back);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvStart.setClickable(true);
        tvStart.setOnTouchListener(this);

        state = STATE_IDLE;
        button_state = 258;   //默认功能状态（可录像）
        progress = 0;

        longPressRunnable = new LongPressRunnable();
        // duration is still 0 here, so setDuration must supply the real length before a recording
        // is timed.
        timer = new RecordCountDownTimer(duration, duration / 360);

        initView();
        initEvent();
    }

    public void initEvent() {
        tvBack.setVisibility(GONE);
        tvConfirm.setVisibility(GONE);
    }

    private void initView() {
        // A FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeLisenter != null)
                    typeLisenter.cancel();
                // Returns the state to IDLE and restores the start view that recordEnd dimmed and
                // disabled.
                resetCaptureLayout();
            }
        });
        // Confirm does not reset the state, so it stays BAN and presses are ignored until
        // resetCaptureLayout runs.
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeLisenter != null)
                    typeLisenter.confirm();
                rightClickListener.onClick();
            }
        });
    }

    /**
     * @Description 重置状态
     */
    public void resetCaptureLayout() {
        resetState();
        tvBack.setVisibility(GONE);
        tvConfirm.setVisibility(GONE);
        tvStart.setTextColor(DensityUtil.getColor(R.color.colorWhite));
        tvStart.setClickable(true);
    }

    /**
     * @Description 设置显示文本
     */
    public void setTextWithAnimation(String tip) {
        NetUtil.getShortToastByString(tip);
    }

    /**
     * @Description 设置按钮功能（拍照和录像）
     * @description 显示设置为录像功能或者拍照功能
     */
    public void setButtonFeatures(int state) {
        // The value is read on the next touch down and move; only 258 or 259 enable long-press
        // recording.
        this.button_state = state;
    }

    /**
     * The tick interval is duration / 360 in integer milliseconds, so about 360 ticks per
     * recording; for example 10000 ms ticks every 27 ms.
     */
    public void setDuration(ProgressBar progressBar, int duration) {
        progressBar.setMax(duration);
        mProgressBar = progressBar;
        this.duration = duration;
        timer = new RecordCountDownTimer(duration, duration / 360);
    }

    /**
     * Milliseconds, compared against recorded_time when a recording ends.
     */
    public void setMinDuration(int duration) {
        this.min_duration = duration;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public void resetState() {
        state = STATE_IDLE;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(ClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event, including the down, so move and up events keep
        // reaching this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.i("state = " + state);
                // Ignores multi-finger touches and any press while not IDLE, including the BAN
                // state after a recording.
                if (event.getPointerCount() > 1 || state != STATE_IDLE) break;
                event_Y = event.getY();
                state = STATE_PRESS;
                //只有可录像的功能状态才进入长按录制
                if ((button_state == 258) || (button_state == 259)) {
                    // If the finger lifts within 100 ms, handlerUnpressByState cancels this post
                    // and no recording starts.
                    UiUtil.postDelay(longPressRunnable, 100);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if ((captureLisenter != null) &&
                        (state == STATE_RECORDERING) &&
                        ((button_state == 258) || (button_state == 259))
                        ) {
                    // The offset is measured from the down position: down at y 800 and now at 650
                    // gives recordZoom(150), and moving below the start gives a negative value.
                    captureLisenter.recordZoom(event_Y - event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                handlerUnpressByState();
                break;
        }

        return true;
    }

    private void handlerUnpressByState() {
        // Cancelled first so that a tap released inside 100 ms never reaches LongPressRunnable.
        UiUtil.cacel(longPressRunnable);
        switch (state) {
            case STATE_PRESS:
                state = STATE_IDLE;
                break;
            case STATE_RECORDERING:
                // The timer is cancelled before recordEnd so that onFinish cannot end the same
                // recording a second time.
                timer.cancel();
                recordEnd();
                break;
        }
    }

    /**
     * @Description 更新录像时间
     */
    private void updateProgress(long millisUntilFinished) {
        // With duration 10000 and 4000 ms remaining, recorded_time is 6000 and progress is 360 -
        // 0.4 * 360 = 216.
        recorded_time = (int) (duration - millisUntilFinished);
        progress = 360f - ((float) millisUntilFinished / (float) duration * 360f);
        if (mProgressBar != null) {
            mProgressBar.setProgress(recorded_time);
        }
    }

    /**
     * @Description 录制结束
     */
    private void recordEnd() {
        resetRecordAnim();
        if (captureLisenter != null) {
            // Without a capture listener neither branch runs and resetRecordAnim leaves the state
            // as STATE_BAN; a short recording returns it to IDLE.
            if (recorded_time < min_duration) {
                // For example, with min_duration 1500 a 900 ms recording calls recordShort(900)
                // and the layout is ready for a new press.
                LogUtils.e("recordShort");
                resetState();
                captureLisenter.recordShort(recorded_time);
            } else {
                LogUtils.e("recordEnd");
                // Shows the result buttons and dims and disables the start view; the state stays
                // BAN until resetCaptureLayout.
                tvBack.setVisibility(VISIBLE);
                tvConfirm.setVisibility(VISIBLE);
                tvStart.setTextColor(DensityUtil.getColor(R.color.colorWhiteHint));
                tvStart.setClickable(false);
                captureLisenter.recordEnd(recorded_time);
            }
        }
    }

    /**
     * @Description 重置录像动画
     */
    private void resetRecordAnim() {
        // BAN makes onTouch ignore new presses until something sets the state back to IDLE.
        state = STATE_BAN;
        progress = 0;
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
        }
    }


    /////////////////////////////////////////////////////////
    ///////////////////////内部类////////////////////////////
    ////////////////////////////////////////////////////////

    /**
     * @Description 修改状态为长按
     */
    private class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            state = STATE_LONG_PRESS;
            LogUtils.i("state = " + state);
            // Any permission result other than 1 returns to IDLE and reports recordError without
            // starting the timer.
            if (CheckPermission.getRecordState() != 1) {
                state = STATE_IDLE;
                if (captureLisenter != null)
                    captureLisenter.recordError();
                return;
            }
            if (state == STATE_LONG_PRESS) {
                if (captureLisenter != null)
                    captureLisenter.recordStart();
                // The state becomes RECORDERING before the timer starts, so that touch moves and
                // release already see it as recording.
                state = STATE_RECORDERING;
                timer.start();
            }
        }
    }

    /**
     * @Description 计时器录制视频计时
     */
    private class RecordCountDownTimer extends CountDownTimer {

        RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Passing 0 sets recorded_time to the full duration and progress to 360, so a
            // recording that reaches the limit reports exactly duration.
            updateProgress(0);
            recordEnd();
        }
    }

}
