/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter. That adapter calls
 * getItem only when no fragment is stored for a position yet, and otherwise reuses the stored one.
 * getCount treats a null list as empty, so getItem is then never asked for a page.
 */
package com.selvitec.project.mmy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the sign-up wizards, one fragment per step.
 */
public class BindPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public BindPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is always below getCount, so the list index stays in range.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
