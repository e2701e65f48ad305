/*
 * Pairs each fragment with the title at the same index. Both lists are kept by reference as
 * passed, so later changes to them show only when the pager next asks.
 */
package com.selvitec.project.mmy.module.data;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with the TabLayout titles given alongside.
 */
public class DataAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;
    private final List<String> mTitles;

    public DataAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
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
        // Missing titles give null. For example, with three fragments and two titles, page 2 has
        // no title.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
