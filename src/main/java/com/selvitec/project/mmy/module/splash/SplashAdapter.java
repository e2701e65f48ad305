/*
 * Pages the first-start guide: each position shows one drawable resource, centre-cropped in a
 * full-size ImageView that ViewPager adds and removes through this adapter. Each page view is also
 * the key object returned to the pager, so an identity comparison is enough to match them.
 */
package com.selvitec.project.mmy.module.splash;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Guide pages of the first start: one full-screen image per drawable id.
 */
public class SplashAdapter extends PagerAdapter {

    private final Activity mActivity;
    /**
     * Stored as passed, without copying; a null list gives zero pages through getCount.
     */
    private final ArrayList<Integer> mImages;

    public SplashAdapter(Activity activity, ArrayList<Integer> images) {
        mActivity = activity;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is built on every call, so pages are never recycled.
        ImageView image = new ImageView(mActivity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(mImages.get(position));
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
