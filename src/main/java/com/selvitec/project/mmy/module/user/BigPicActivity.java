/*
 * Shows the one picture named by the intent extra "banner_img" in a pager and closes the screen
 * when that picture is tapped.
 */
package com.selvitec.project.mmy.module.user;

import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.wight.ViewPagerFixed;

import java.util.ArrayList;

/**
 * A chat picture ("banner_img") full screen and zoomable; a tap closes it.
 */
public class BigPicActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPagerFixed mViewpager;
    @BindView(R.id.tv_position)
    TextView mTvPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_pic_page;
    }

    @Override
    protected void init() {
        ArrayList<String> pictures = new ArrayList<>();
        // A missing extra still adds a null entry, so the pager always has exactly one page.
        pictures.add(getIntent().getStringExtra("banner_img"));
        // The one-argument constructor leaves the avatar state at 0, so the picture is never
        // blurred on this screen.
        BigPicAdapter adapter = new BigPicAdapter(pictures);
        adapter.setOnItemClick(this::finish);
        mViewpager.setAdapter(adapter);
        // Always reads "1/1", and nothing shown here changes it afterwards.
        mTvPosition.setText("1/" + pictures.size());
    }
}
