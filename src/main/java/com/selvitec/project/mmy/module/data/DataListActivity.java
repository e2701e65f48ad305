/*
 * Hosts two swipeable tabs of appointment lists. It sets up the toolbar, pairs an invitations
 * fragment and a promises fragment with their titles, and hands both to a pager adapter that the
 * tab strip is then linked to.
 */
package com.selvitec.project.mmy.module.data;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DataListActivity extends BaseActivity {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_list;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new FragmentDataInvite());
        mFragments.add(new FragmentDataPromise());
        // Titles follow the fragment order above: the first is the sent invitations tab, the
        // second the accepted invitations tab.
        List<String> names = new ArrayList<>();
        names.add("我的邀约");
        names.add("我的应约");
        DataAdapter adapter = new DataAdapter(getSupportFragmentManager(), mFragments, names);

        mViewpager.setAdapter(adapter);
        // This call comes after setAdapter because the tab strip builds its tabs from the pager's
        // current adapter and its page titles.
        mTablayout.setupWithViewPager(mViewpager);

    }
}
