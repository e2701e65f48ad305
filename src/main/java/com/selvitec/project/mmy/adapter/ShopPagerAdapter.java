/*
 * Supplies shop category pages to a ViewPager. The page count and titles come from the category
 * list, and the fragment for each position comes from a parallel list with the same index. Because
 * the count follows results, fragments must hold at least as many entries.
 */
package com.selvitec.project.mmy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvitec.project.mmy.module.home.shop.FragmentShop;
import com.selvitec.project.mmy.module.home.shop.ShopCategoryBean;

import java.util.List;

public class ShopPagerAdapter extends FragmentPagerAdapter {


    private List<FragmentShop> fragments;
    private List<ShopCategoryBean.ResultBean> results;

    /**
     * results stays null with this constructor, so getCount is 0 and setFragments alone shows no
     * pages.
     */
    public ShopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ShopPagerAdapter(FragmentManager childFragmentManager, List<FragmentShop> fragments, List<ShopCategoryBean.ResultBean> result) {
        super(childFragmentManager);
        this.fragments = fragments;
        this.results = result;
    }

    public void setFragments(List<FragmentShop> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Past the end of results, the base PagerAdapter title, which is null, is returned.
        return results != null && results.size() > position ? results.get(position).getName() : super.getPageTitle(position);
    }
}
