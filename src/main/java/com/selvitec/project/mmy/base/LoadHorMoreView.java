/*
 * Builds the load-more cell in code as one TextView rather than inflating a layout.
 */
package com.selvitec.project.mmy.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more cell for horizontal lists: a narrow column at the end of the row instead of a
 * full-width line.
 */
public class LoadHorMoreView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // 12 dp in pixels: density 2.0 gives 24 px, density 3.0 gives 36 px.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        // One em wide, so the text wraps about one character per line and reads top to bottom.
        view.setEms(1);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
