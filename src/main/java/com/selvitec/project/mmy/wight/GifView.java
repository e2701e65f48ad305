/*
 * Draws a 270° arc inside a square centred in the view and, while the view is shown, redraws every
 * 30ms with the start angle moved 12° on.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading animation of the list screens: an arc turning while the view is shown.
 */
public class GifView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mAngle;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFFE8546B);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36dp unless the parent fixes or caps the size; resolveSize takes the smaller one under
        // AT_MOST.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        // A stroke straddles its path, so an inset of half a stroke on each side keeps it inside;
        // e.g. 108px gives a 10.8 stroke and a 97.2 box starting at 5.4.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mRect.set(left, top, left + size, top + size);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
        // At 12° per 30ms a turn takes 900ms; once hidden no redraw is queued, and the spin
        // resumes only when something draws the view again.
        if (isShown()) {
            mAngle = (mAngle + 12) % 360;
            postInvalidateDelayed(30);
        }
    }
}
