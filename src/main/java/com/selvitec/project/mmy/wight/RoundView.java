/*
 * Clips the image to the mask shape in onDraw; setMaskType changes the shape and invalidates, so
 * the next draw uses it.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view for avatars, clipped to the shape of its MaskType (a circle).
 */
public class RoundView extends AppCompatImageView {

    public enum MaskType {
        CIRCLE
    }

    private MaskType mMaskType = MaskType.CIRCLE;
    private final Path mPath = new Path();

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP fills the whole view, so the circle has no empty edges; a scale type set
        // later replaces it.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setMaskType(MaskType maskType) {
        mMaskType = maskType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMaskType == MaskType.CIRCLE) {
            mPath.reset();
            // Circle of the smaller side centred in the view; e.g. 100×60 gives radius 30 at (50,
            // 30).
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
