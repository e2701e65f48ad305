/*
 * Hosts the two order lists as tabs. A ViewPager is fed by DataAdapter with the buy-order fragment
 * first and the activity-order fragment second, and a TabLayout is linked to that pager.
 */
package com.selvitec.project.mmy.module.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.data.DataAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_more;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // The fragments and names lists are matched by index, so the first name goes with the buy
        // orders and the second with the activity orders. Reordering one list without the other
        // mismatches them.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentBuyOrder());
        fragments.add(new FragmentActiviOrder());
        List<String> names = new ArrayList<>();
        names.add("买单");
        names.add("活动");
        DataAdapter adapter = new DataAdapter(getSupportFragmentManager(), fragments, names);
        mViewpager.setAdapter(adapter);
        // The TabLayout is linked only after the pager has its adapter.
        mTablayout.setupWithViewPager(mViewpager);
    }
}
