/*
 * Draws a two-state toggle and keeps its state in mChecked. A click calls setChecked with the
 * opposite value; setChecked stores it, redraws and tells the listener. onDraw reads the same
 * field to choose the track colour and which end the thumb sits at.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a track with a round thumb; a tap toggles it and tells the listener.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean mChecked;
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // Every click goes through setChecked, so a tap and a call from code notify the listener
        // the same way.
        setOnClickListener(v -> setChecked(!mChecked));
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the value the switch already holds returns here. So the listener hears only real
        // changes, and a listener that sets the same value back causes no loop.
        if (mChecked == checked) return;
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size given by the parent and otherwise asks for 50 by 30 dp,
        // capped by any upper bound. At density 2 that is 100 by 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float inset = h * 0.08f;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mChecked ? 0xFFE8546B : 0xFFDDDDDD);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        // The thumb sits inside the pill with a margin of 8% of the height. At h = 60 its radius
        // is 30 - 4.8 = 25.2, and its centre is at 30 when off and at w - 30 when on, matching the
        // track's round ends.
        float radius = h / 2 - inset;
        float cx = mChecked ? w - h / 2 : h / 2;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, h / 2, radius, mPaint);
    }
}
