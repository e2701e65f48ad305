/*
 * Uses the same layout and tab styling as CareFansActivity, with a single page: CareFansFragment
 * of type 3, titled "Ta的粉丝". The selected tab shows a custom TextView from tab_care_text, and an
 * unselected tab falls back to plain text in #666666. The "type" extra is read, but with one page
 * there is only one tab to show.
 */
package com.selvitec.project.mmy.activity;

import android.content.Context;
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
import com.selvitec.project.mmy.fragment.CareFansFragment;
import com.selvitec.project.mmy.module.data.DataAdapter;
import com.selvitec.project.mmy.wight.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CaresListActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp_list)
    CustomViewPager mVpList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private int mCareCount;
    private int mFansCount;

    /**
     * The type goes into the "type" extra; init compares it with 1 only.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, CaresListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_care_fans;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CareFansFragment.newInstance(3));
        List<String> names = new ArrayList<>();
        names.add("Ta的粉丝");
        DataAdapter adapter = new DataAdapter(getSupportFragmentManager(), fragments, names);
        mVpList.setAdapter(adapter);
        mTablayout.setupWithViewPager(mVpList);

        // Selection inflates a fresh title view; unselection removes it and sets both tab text
        // colors to #666666.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = (TextView) LayoutInflater.from(CaresListActivity.this).inflate(R.layout.tab_care_text, null);
                title.setText(tab.getText());
                tab.setCustomView(title
                );
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mTablayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#666666"));
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is selected during setupWithViewPager, before the listener exists, so its custom
        // title has to be set here directly.
        TabLayout.Tab tabAt = mTablayout.getTabAt(0);
        if (tabAt != null) {
            TextView title = (TextView) LayoutInflater.from(CaresListActivity.this).inflate(R.layout.tab_care_text, null);
            title.setText(tabAt.getText());
            tabAt.setCustomView(title
            );
        }

        // The adapter holds one page, so ViewPager clamps the requested index to 0 and the single
        // tab stays shown.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mVpList.setCurrentItem(1);
        }
    }


}
