/*
 * Each string becomes a TextView child created in order, so child index and label position always
 * agree. Selection lives in the children's selected state, and the state-list colours and
 * background react to it. onLabelClick toggles the selection, applies the limit and reports to the
 * listener. onMeasure and onLayout use the same wrapping rule, so the drawn rows match the
 * measured height.
 */
package com.selvitec.project.mmy.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in wrapping rows. A tap toggles a label's selection (up to setMaxSelect, 0 for
 * no limit) and then tells the listener; a label given a left icon through setDrawLeft counts as
 * the user's own ("diy") label.
 */
public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position, boolean isDiy);
    }

    private final List<String> mLabels = new ArrayList<>();
    private OnLabelClickListener mListener;
    private int mMaxSelect;
    /**
     * Gap between labels in a row and between rows: 8 dp converted to pixels.
     */
    private final int mSpace;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpace = dp(8);
    }

    private int dp(int v) {
        // Truncates toward zero, for example 5 dp at density 1.5 gives 7 px.
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        mLabels.clear();
        if (labels != null) mLabels.addAll(labels);
        // Old views are dropped along with any selection or left icon they had, so every new label
        // starts unselected and not diy.
        removeAllViews();
        for (int i = 0; i < mLabels.size(); i++) {
            addView(createLabel(i));
        }
    }

    /**
     * Returns the internal list itself; changing it does not touch the views, which only setLabels
     * rebuilds.
     */
    public List<String> getLabels() {
        return mLabels;
    }

    private TextView createLabel(int position) {
        TextView label = new TextView(getContext());
        label.setText(mLabels.get(position));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        label.setCompoundDrawablePadding(dp(3));
        // A state list uses its first matching entry, and the empty state set matches every state,
        // so the selected entry must come first or it would never show; the background below
        // follows the same rule.
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFFFFFF, 0xFF555555}));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, shape(0xFFE8546B, 0xFFE8546B));
        bg.addState(new int[]{}, shape(0xFFFFFFFF, 0xFFCCCCCC));
        label.setBackground(bg);
        // position is fixed when the label is created, which holds because labels are only ever
        // replaced as a whole by setLabels.
        label.setOnClickListener(v -> onLabelClick(label, position));
        return label;
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setStroke(dp(1), stroke);
        d.setCornerRadius(dp(14));
        return d;
    }

    /**
     * Deselects a selected label, and selects an unselected one only while the count is below
     * mMaxSelect or no limit is set. The listener is told in every case: with a limit of 2 and two
     * labels selected, a tap on a third leaves it unselected but still reports it, so check
     * label.isSelected().
     */
    private void onLabelClick(TextView label, int position) {
        if (label.isSelected()) {
            label.setSelected(false);
        } else if (mMaxSelect <= 0 || selectedCount() < mMaxSelect) {
            label.setSelected(true);
        }
        if (mListener != null) {
            // Index 0 of the compound drawables is the left one, which only setDrawLeft sets.
            boolean isDiy = label.getCompoundDrawables()[0] != null;
            mListener.onLabelClick(label, mLabels.get(position), position, isDiy);
        }
    }

    private int selectedCount() {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) n++;
        }
        return n;
    }

    /**
     * Marks exactly the labels at these positions as selected.
     */
    public void setSelects(List<Integer> positions) {
        // Ignores mMaxSelect; a null or empty list clears every selection.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(positions != null && positions.contains(i));
        }
    }

    public void setSelectNull(int position) {
        if (position >= 0 && position < getChildCount()) {
            getChildAt(position).setSelected(false);
        }
    }

    public void setMaxSelect(int maxSelect) {
        mMaxSelect = maxSelect;
    }

    public void setDrawLeft(int position, int drawableRes) {
        if (position < 0 || position >= getChildCount()) return;
        Drawable d = ContextCompat.getDrawable(getContext(), drawableRes);
        ((TextView) getChildAt(position)).setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every label stays in one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        int contentMax = maxWidth - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measuring AT_MOST the content width caps a label wider than a row; heights are left
            // free.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(contentMax, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int cw = child.getMeasuredWidth();
            // A row breaks only when it already holds a label, so a label too wide for any row
            // still gets a row to itself. Example with contentMax 300 and a gap of 16: widths 120,
            // 120 and 80 make a first row of 256, then 256 + 16 + 80 = 352 breaks the row, giving
            // width 256 and height of first row + 16 + second row.
            if (lineWidth > 0 && lineWidth + mSpace + cw > contentMax) {
                width = Math.max(width, lineWidth);
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpace : 0) + cw;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, lineWidth);
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Here contentMax is the right content edge in local coordinates, not a width; because x
        // already includes the gap, x + cw > contentMax is the same test as in onMeasure.
        int contentMax = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + cw > contentMax) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + child.getMeasuredHeight());
            x += cw + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
