/*
 * Works out from the list data which rows begin a new first letter. getItemOffsets reserves a
 * header strip above those rows, and onDraw paints the bar and the letter into that strip. Both
 * methods rely on the same startsSection test, so the reserved space and the drawn header always
 * match.
 */
package com.selvitec.project.mmy.adapter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.selvitec.project.mmy.module.home.locati.LocationBean;

import java.util.List;

/**
 * Letter headers of the sorted city list: a grey bar with the initial above the first city of
 * each letter. Rows without a letter (the located and history rows) get none.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private final List<LocationBean.ResultBean> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private final int mTextLeft;

    public SectionItemDecoration(Activity activity, List<LocationBean.ResultBean> data) {
        mData = data;
        float density = activity.getResources().getDisplayMetrics().density;
        // The sizes are converted from dp to pixels once. At a density of 3, the header is 84 px
        // tall and the text is inset by 45 px.
        mHeight = (int) (28 * density);
        mTextLeft = (int) (15 * density);
        mBgPaint.setColor(0xFFF5F5F5);
        mTextPaint.setColor(0xFF999999);
        // The text size uses scaledDensity, so the user's font-size setting changes the letter but
        // not the bar height.
        mTextPaint.setTextSize(14 * activity.getResources().getDisplayMetrics().scaledDensity);
    }

    private String section(int position) {
        // An out-of-range position, such as the -1 that getChildAdapterPosition gives for a row
        // being removed, counts as having no letter and so gets no header.
        if (mData == null || position < 0 || position >= mData.size()) return null;
        String letter = mData.get(position).getLetter();
        // Only the first character counts, so "Bei" and "B" share one section.
        return TextUtils.isEmpty(letter) ? null : letter.substring(0, 1);
    }

    private boolean startsSection(int position) {
        String s = section(position);
        // A header appears when a row's letter differs from the row above. For letters A, A, B,
        // rows 0 and 2 get headers. The first lettered row after letterless rows also gets one,
        // because null never equals a letter.
        return s != null && (position == 0 || !s.equals(section(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The top offset pushes the row down by mHeight, which leaves the space that onDraw fills.
        outRect.set(0, startsSection(position) ? mHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsSection(position)) continue;
            // The bar ends where the reserved space ends, above the child's top margin.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            c.drawRect(left, bottom - mHeight, right, bottom, mBgPaint);
            // Since ascent is negative, subtracting half of descent plus ascent moves the baseline
            // down, which centres the letter vertically in the bar.
            float baseline = bottom - mHeight / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            c.drawText(section(position), left + mTextLeft, baseline, mTextPaint);
        }
    }
}
