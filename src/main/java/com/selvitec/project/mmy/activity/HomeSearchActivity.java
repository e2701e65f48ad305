/*
 * Hosts two search pages, an advanced filter and an exact search, in a pager with a tab bar linked
 * to it. A selected tab shows a custom text view and an unselected one goes back to the default
 * look. The listener only fires when the selection changes, so the first tab's custom view is set
 * by hand at the end of initView.
 */
package com.selvitec.project.mmy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.data.DataAdapter;
import com.selvitec.project.mmy.module.home.square.FragmentIdentitySearch;
import com.selvitec.project.mmy.module.home.square.FragmentSearch;
import com.selvitec.project.mmy.wight.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {


    @BindView(R.id.tab_layout_search)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_list)
    CustomViewPager vp_list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }


    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initSetToolBar(toolbar);
        initView();
    }

    private void initView() {
        FragmentSearch fragmentSearch = new FragmentSearch();
        FragmentIdentitySearch fragmentIdentitySearch = new FragmentIdentitySearch();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(fragmentSearch);
        fragmentList.add(fragmentIdentitySearch);
        List<String> name = new ArrayList<>();
        name.add("高级筛选");
        name.add("精准搜索");
        // The titles are in the same order as the fragments, so tab 0 is the filter page and tab 1
        // is the exact search page.
        DataAdapter dataAdapter = new DataAdapter(getSupportFragmentManager(), fragmentList, name);
        vp_list.setAdapter(dataAdapter);
        mTabLayout.setupWithViewPager(vp_list);
        // A limit of 4 is more than enough for two pages, so both are always kept.
        vp_list.setOffscreenPageLimit(4);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = (TextView) LayoutInflater.from(HomeSearchActivity.this).inflate(R.layout.tab_care_text, null);
                title.setText(tab.getText());
                tab.setCustomView(title);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Both text colours are set to the same gray, and removing the custom view brings
                // back default rendering.
                mTabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#666666"));
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
        //初始化刷新
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        // Tab 0 exists once the pager with two pages is linked; the null check only guards the
        // lookup.
        if (tabAt != null) {
            TextView title = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_care_text, null);
            title.setText(tabAt.getText());
            tabAt.setCustomView(title);
        }
    }

}
