/*
 * Only wraps the layout pass: an IndexOutOfBoundsException it throws is caught here and does not
 * reach the app.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager that survives the "Inconsistency detected" error a list throws when its
 * data changes under a running layout pass.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
