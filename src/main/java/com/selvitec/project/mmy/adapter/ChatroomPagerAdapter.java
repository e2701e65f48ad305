/*
 * Hands one ready-made fragment per position to a ViewPager. FragmentPagerAdapter asks getItem
 * only for a position it has no stored fragment for. A null list yields zero pages, so getItem is
 * never called on it.
 */
package com.selvitec.project.mmy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One chat room list fragment per room type.
 */
public class ChatroomPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public ChatroomPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Returns 0 rather than throwing when no list was given.
        return mFragments == null ? 0 : mFragments.size();
    }
}
