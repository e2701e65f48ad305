/*
 * Shows a two-tab pager whose pages are both CareFansFragment, built with types 1 and 2 and titled
 * 关注 (following) and 粉丝 (fans). The selected tab gets a custom TextView inflated from
 * tab_care_text, and an unselected tab loses it again. The "type" extra decides the starting tab:
 * 1 opens the fans tab, and any other value stays on the first tab.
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

public class CareFansActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp_list)
    CustomViewPager mVpList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private int mCareCount;
    private int mFansCount;

    /**
     * The type goes into the "type" extra; init acts only on the value 1.
     */
    public static void startActivity(Context context,int type) {
        Intent intent = new Intent(context, CareFansActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_care_fans;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(CareFansFragment.newInstance(1));
        fragments.add(CareFansFragment.newInstance(2));
        List<String> names=new ArrayList<>();
        names.add("关注");
        names.add("粉丝");
        DataAdapter adapter = new DataAdapter(getSupportFragmentManager(), fragments, names);
        mVpList.setAdapter(adapter);
        mTablayout.setupWithViewPager(mVpList);

        // Each selection inflates a fresh title view for that tab. Unselecting drops the custom
        // view and sets both the normal and selected text colors of the whole TabLayout to
        // #666666, so plain tabs all look alike.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = (TextView) LayoutInflater.from(CareFansActivity.this).inflate(R.layout.tab_care_text, null);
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
        // setupWithViewPager has already selected tab 0 before the listener is added, so
        // onTabSelected never ran for it; the custom view is applied here by hand.
        TabLayout.Tab tabAt = mTablayout.getTabAt(0);
        if (tabAt!=null){
            TextView title = (TextView) LayoutInflater.from(CareFansActivity.this).inflate(R.layout.tab_care_text, null);
            title.setText(tabAt.getText());
            tabAt.setCustomView(title
            );
        }

        // Switching to page 1 fires the listener: tab 0 is unselected and loses its custom view,
        // and tab 1 gains one.
        int type = getIntent().getIntExtra("type", 0);
        if (type==1){
            mVpList.setCurrentItem(1);
        }
    }



}
