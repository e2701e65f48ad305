/*
 * Reserves one pixel under every row and paints a line into that gap. getItemOffsets makes room
 * below each child, and onDraw then fills that strip across the list's inner width before the rows
 * are drawn.
 */
package com.selvitec.project.mmy.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvitec.project.mmy.R;

/**
 * 1px line in colorLineBg under every row of a vertical list.
 */
public class ListDeviderDecoration extends RecyclerView.ItemDecoration {

    /**
     * The thickness is in raw pixels, not dp, so it stays one pixel on every screen density.
     */
    private static final int HEIGHT = 1;
    private final Paint mPaint = new Paint();

    public ListDeviderDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorLineBg));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the line sits under each row, including the last one.
        outRect.set(0, 0, 0, HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans between the list's left and right padding, not the full view width.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the bottom margin puts the line in the reserved strip under the margin, not
            // over the row's own area.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + HEIGHT, mPaint);
        }
    }
}
