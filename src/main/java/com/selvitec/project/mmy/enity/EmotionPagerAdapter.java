/*
 * Pages prebuilt views, such as the emoji grids from ChatEmotionFragment: each page's view is
 * added to the pager on instantiateItem, doubles as the page key, and is removed on destroyItem.
 */
package com.selvitec.project.mmy.enity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the voice room's gift grids, eight gifts each.
 */
public class EmotionPagerAdapter extends PagerAdapter {

    private final List<? extends View> mViews;

    public EmotionPagerAdapter(List<? extends View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets the same view be added again later.
        container.removeView((View) object);
    }
}
