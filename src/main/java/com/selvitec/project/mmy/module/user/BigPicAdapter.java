/*
 * Pages a list of picture URLs, loading each into a new zoomable PhotoView with Glide, and blurs
 * every picture when the avatar state given at construction is 2. A tap on any page goes to one
 * optional callback, which BigPicActivity uses to close itself. setData swaps the list, and
 * because getItemPosition always answers POSITION_NONE, the pager then rebuilds every page.
 */
package com.selvitec.project.mmy.module.user;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Full-screen, zoomable pictures of the photo viewers. With avatar state 2 (avatar not yet
 * approved) the pictures are blurred, as on the profile banner.
 */
public class BigPicAdapter extends PagerAdapter {

    /**
     * Called with no arguments, so the handler cannot tell which page was tapped.
     */
    public interface OnItemClick {
        void onItemClick();
    }

    private static final int AVATAR_UNVERIFIED = 2;

    private List<String> mData;
    /**
     * Fixed at construction, so changing the blur choice means building a new adapter.
     */
    private final int mAvatarVerifyState;
    private OnItemClick mOnItemClick;

    public BigPicAdapter(ArrayList<String> data) {
        // Defaults the state to 0, which never equals 2, so pictures load unblurred.
        this(data, 0);
    }

    public BigPicAdapter(ArrayList<String> data, int avatarVerifyState) {
        mData = data;
        mAvatarVerifyState = avatarVerifyState;
    }

    /**
     * Null is accepted; getCount then returns 0, so no page asks for an item.
     */
    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // setData rebuilds every page
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        String url = mData.get(position);
        // Only exactly 2 blurs; every other value, including the default 0, loads the plain fitted
        // picture.
        if (mAvatarVerifyState == AVATAR_UNVERIFIED) {
            Glide.with(container.getContext()).load(url).fitCenter()
                    .bitmapTransform(new BlurTransformation(container.getContext(), 25, 3))
                    .into(photoView);
        } else {
            Glide.with(container.getContext()).load(url).fitCenter().into(photoView);
        }
        // The callback is read at tap time, so one set after the pages exist still applies, and
        // with no callback set the tap does nothing.
        photoView.setOnClickListener(v -> {
            if (mOnItemClick != null) mOnItemClick.onItemClick();
        });
        container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
