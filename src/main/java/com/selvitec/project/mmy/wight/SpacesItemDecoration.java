/*
 * Gives every item the same inset in px on all four sides.
 */
package com.selvitec.project.mmy.wight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gap (in px) around every cell of a grid.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add their own inset, so two cells sit 2 × space apart while the outer
        // edge gets it once; e.g. 8 gives 16px between and 8px at the edge.
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
