/*
 * Holds one child View per page and styles each through showDot; initIndicator builds the row and
 * playByStartPointToNext moves the mark as the pager turns, with mSelected tracking the dot last
 * marked. Colours are protected fields so subclasses can set their own before any dot is built.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots under a pager; the current page's dot is wider and coloured.
 */
public class IndicatorView extends LinearLayout {

    protected int mSelectedColor = 0xFFE8546B;
    protected int mNormalColor = 0xFFDDDDDD;
    /**
     * Index of the dot marked last; cleared on each page change even when the caller passes
     * another start.
     */
    private int mSelected;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int count) {
        removeAllViews();
        // Reset along with the views, so a rebuilt row starts marked at page 0.
        mSelected = 0;
        // a single page needs no dots
        if (count <= 1) return;
        for (int i = 0; i < count; i++) {
            // The child must exist before showDot, which looks it up by index and skips indices
            // that are out of range.
            addView(new View(getContext()));
            showDot(i, i == 0);
        }
    }

    /**
     * Moves the mark from the dot of the page left to the one of the page shown.
     */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        if (nextPosition < 0 || nextPosition >= getChildCount()) return;
        if (startPosition >= 0 && startPosition < getChildCount()) {
            showDot(startPosition, false);
        }
        // Unmarks the tracked dot too, so a stale start position cannot leave two dots marked.
        showDot(mSelected, false);
        showDot(nextPosition, true);
        mSelected = nextPosition;
    }

    private void showDot(int index, boolean selected) {
        if (index < 0 || index >= getChildCount()) return;
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        View dot = getChildAt(index);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(selected ? mSelectedColor : mNormalColor);
        shape.setCornerRadius(size / 2f);
        dot.setBackground(shape);
        // A selected dot is twice as wide; e.g. density 2 gives 12px dots, a 24px selected one,
        // 6px margins and a 6px radius that rounds the ends.
        LayoutParams lp = new LayoutParams(selected ? size * 2 : size, size);
        lp.leftMargin = lp.rightMargin = (int) (3 * density);
        dot.setLayoutParams(lp);
    }
}
