/*
 * Abstract card-stack data source: the card count, the card layout, binding per position, and how
 * many cards are visible, which defaults to three.
 */
package com.selvitec.project.mmy.adapter;

import android.view.View;

public abstract class BaseCardAdapter<T> {
    public abstract int getCount();

    public abstract int getCardLayoutId();

    public abstract void onBindData(int position, View cardview);

    public int getVisibleCardCount() {
        return 3;
    }
}
