/*
 * setMax and setProgress store their values and invalidate. onDraw splits the width into a filled
 * line, the percentage text right after it and a grey line for the rest, and onMeasure sizes the
 * height to one line of text plus padding.
 */
package com.selvitec.project.mmy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with its percentage written at the head of the filled part (the update
 * download).
 */
public class NumberProgressBar extends View {

    /**
     * setMax keeps this above zero, which the divisions in onDraw rely on.
     */
    private int mMax = 100;
    private int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..mMax as it stands when the call is made.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mPaint.descent() - mPaint.ascent() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // Integer percent rounded down, for example progress 37 of 200 gives 18%.
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mPaint.measureText(text);
        float gap = 3 * density;
        float left = getPaddingLeft();
        // The line length leaves room for the text and a gap on each side, so the text still fits
        // at 100%. Example: width 300, no padding, text 30 and gap 6 give 258; at 50% the line
        // ends at 129, the text starts at 135 and the grey line runs from 171 to 300.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float reachedEnd = left + width * mProgress / mMax;
        float cy = getHeight() / 2f;
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(0xFFE8546B);
        if (mProgress > 0) canvas.drawLine(left, cy, reachedEnd, cy, mPaint);
        float textStart = mProgress > 0 ? reachedEnd + gap : left;
        // Subtracting half of ascent + descent centres the text vertically on cy; the text is
        // drawn in the fill colour set above.
        canvas.drawText(text, textStart, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        float unreachedStart = textStart + textWidth + gap;
        mPaint.setColor(0xFFCCCCCC);
        if (unreachedStart < getWidth() - getPaddingRight()) {
            canvas.drawLine(unreachedStart, cy, getWidth() - getPaddingRight(), cy, mPaint);
        }
    }
}
