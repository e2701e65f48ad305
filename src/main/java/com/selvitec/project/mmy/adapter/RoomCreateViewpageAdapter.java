/*
 * Pairs a list of fragments with a list of titles so that a TabLayout can label its tabs by
 * position. The fragments alone decide the page count, and the titles are only read by
 * getPageTitle.
 */
package com.selvitec.project.mmy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One create-room fragment per room type, titled for the TabLayout.
 */
public class RoomCreateViewpageAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;
    private final List<String> mTitles;

    public RoomCreateViewpageAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short titles list gives null rather than throwing. For example, with three
        // fragments and two titles, the third tab gets no text.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
