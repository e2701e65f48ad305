/*
 * Draws a narrow column of 26 letters plus a final "#" and turns touches on it into index picks. A
 * press or drag maps its y position to one row, highlights that row, shows the letter in the
 * optional overlay and reports the letter and position to the listener. Lifting or cancelling
 * clears the highlight and hides the overlay. Both setters return the bar, so calls to them can be
 * chained.
 */
package com.selvitec.project.mmy.side;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A-Z index bar beside the city lists: touching or sliding over a letter reports it and shows it
 * large in the overlay text view.
 */
public class SideIndexBar extends View {

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mOverlay;
    private OnIndexTouchedChangedListener mListener;
    private int mCurrent = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlay = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24dp of width, limited by the parent's spec, and takes whatever height the
        // parent allows. The rows divide that height evenly.
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        for (int i = 0; i < INDEX.length; i++) {
            mPaint.setColor(i == mCurrent ? 0xFFE8546B : 0xFF555555);
            // Centers each letter in its row. Ascent is negative and descent positive, so
            // subtracting half their sum moves the baseline from the row's middle to where the
            // glyph box is centered.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(INDEX[i], getWidth() / 2f, y, mPaint);
        }
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 540 px of height, no padding and 27 rows, each row is 20 px tall, so y =
                // 105 gives row 5, which is "F". A drag past the top or bottom goes out of range
                // and is clamped to "A" or "#".
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(index, INDEX.length - 1));
                // The listener fires only when the row changes, so dragging within one row does
                // not repeat the callback.
                if (index != mCurrent) {
                    mCurrent = index;
                    invalidate();
                    if (mOverlay != null) {
                        mOverlay.setText(INDEX[index]);
                        mOverlay.setVisibility(VISIBLE);
                    }
                    if (mListener != null) mListener.onIndexChanged(INDEX[index], index);
                }
                // Returning true on ACTION_DOWN is what lets the view receive the following moves
                // and the release.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -1 matches no row, so the next draw highlights nothing and the next press always
                // counts as a change.
                mCurrent = -1;
                invalidate();
                if (mOverlay != null) mOverlay.setVisibility(GONE);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
