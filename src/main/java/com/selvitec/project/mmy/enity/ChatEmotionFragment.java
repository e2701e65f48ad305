/*
 * Fills a ViewPager with grids of emoji images, seven columns and three rows to a page, using the
 * static builder below so other panels can make the same grids. Every grid gets the single click
 * listener from GlobalOnItemClickManagerUtils, so what a tap does is decided there, not here. The
 * grids are built once and handed to EmotionPagerAdapter, which adds and removes them as the pager
 * asks.
 */
package com.selvitec.project.mmy.enity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.EmotionUtils;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel of the chat and comment bars: pages of EmotionUtils' emoji; a tap puts the emoji's
 * code into the EditText the screen attached to GlobalOnItemClickManagerUtils.
 */
public class ChatEmotionFragment extends BaseFragment {

    private static final int COLUMNS = 7;
    /**
     * 21 codes per page; for example, 50 codes give pages of 21, 21 and 8.
     */
    private static final int PAGE_SIZE = COLUMNS * 3;

    @BindView(R.id.vp_emotion)
    ViewPager mVpEmotion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_emotion;
    }

    @Override
    protected void init() {
        mVpEmotion.setAdapter(new EmotionPagerAdapter(createEmotionViews(mContext)));
    }

    /**
     * One grid a page, in EmotionUtils.emoticonData order; also used by the voice room's panel.
     */
    public static List<GridView> createEmotionViews(Context context) {
        List<GridView> views = new ArrayList<>();
        String[] codes = EmotionUtils.emoticonData;
        // With no codes the loop never runs and the pager gets no pages.
        for (int start = 0; start < codes.length; start += PAGE_SIZE) {
            List<String> page = new ArrayList<>();
            // Math.min ends the last page at the array's end, so that page holds only the leftover
            // codes.
            for (int i = start; i < Math.min(start + PAGE_SIZE, codes.length); i++) {
                page.add(codes[i]);
            }
            GridView gv = new GridView(context);
            gv.setNumColumns(COLUMNS);
            gv.setSelector(android.R.color.transparent);
            // 8dp in pixels, used for both the padding and the row spacing.
            int spacing = DensityUtil.dp2px(context, 8);
            gv.setPadding(spacing, spacing, spacing, spacing);
            gv.setVerticalSpacing(spacing);
            gv.setAdapter(new EmotionGridAdapter(page));
            gv.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(context).getOnItemClickListener());
            views.add(gv);
        }
        return views;
    }

    /**
     * Items are the emoji codes ("[微笑]"), each shown as its drawable.
     */
    private static class EmotionGridAdapter extends BaseAdapter {
        /**
         * This page's slice of codes, held as passed in.
         */
        private final List<String> mCodes;

        EmotionGridAdapter(List<String> codes) {
            mCodes = codes;
        }

        @Override
        public int getCount() {
            return mCodes.size();
        }

        @Override
        public String getItem(int position) {
            return mCodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled ImageView when the grid offers one; the 32dp size is set either
            // way.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            int size = DensityUtil.dp2px(parent.getContext(), 32);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            Integer res = EmotionUtils.EMOTION_STATIC_MAP.get(getItem(position));
            // Codes with no entry in EMOTION_STATIC_MAP get no image set.
            if (res != null) {
                imageView.setImageResource(res);
            }
            return imageView;
        }
    }
}
