/*
 * Binds video items into rows with cover and title in two layouts, chosen by the type given at
 * construction. Type 1 adds a view count. Any other type gives the title and cover side margins
 * that alternate with position, as for a two-column grid. The title turns darker on the item whose
 * id matches the stored video id, and both setters store that id and rebind all rows.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class VideoListAdapter extends BaseQuickAdapter<VideoListModel.ResultBean, BaseViewHolder> {

    /**
     * Stays 0 unless the two-argument constructor sets it; only 1 is treated specially.
     */
    private int mType = 0;

    private int mVideoId = -1;

    public VideoListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public VideoListAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListModel.ResultBean item) {
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.videoCover, (ImageView) helper.getView(R.id.iv_icon));
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.title);
        if (mType == 1) {
            // visitNumber is a String and is joined as sent, e.g. "25" shows as 浏览25次, and a
            // missing value shows as 浏览null次.
            helper.setText(R.id.tv_number, "浏览" + item.visitNumber + "次");
        } else {
            ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
            // Copying the current params keeps the title's width and height; only the margins
            // change, and they are rebuilt on each bind so a recycled view fits its new position.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tv_name.getLayoutParams());
            // Even positions get 6dp left and 12dp right, odd ones the reverse; e.g. position 3
            // gets 12dp left and 6dp right.
            if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() % 2 == 0) {
                lp.setMargins(DensityUtil.dpTpPx(UiUtil.getContext(), 6), 0,
                        DensityUtil.dpTpPx(UiUtil.getContext(), 12), 0);
            } else {
                lp.setMargins(DensityUtil.dpTpPx(UiUtil.getContext(), 12), 0,
                        DensityUtil.dpTpPx(UiUtil.getContext(), 6), 0);
            }
            tv_name.setLayoutParams(lp);

            // The cover gets the same margins as the title so the two stay lined up in each cell.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(iv_icon.getLayoutParams());
            if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() % 2 == 0) {
                lp1.setMargins(DensityUtil.dpTpPx(UiUtil.getContext(), 6), 0,
                        DensityUtil.dpTpPx(UiUtil.getContext(), 12), 0);
            } else {
                lp1.setMargins(DensityUtil.dpTpPx(UiUtil.getContext(), 12), 0,
                        DensityUtil.dpTpPx(UiUtil.getContext(), 6), 0);
            }
            iv_icon.setLayoutParams(lp1);
        }
        // Runs for both layouts and sets a color on each branch so a recycled row never keeps the
        // old highlight.
        if (item.id == mVideoId) {
            tv_name.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_name.setTextColor(Color.parseColor("#666666"));
        }
    }


    public void setVideoId(int videoId) {
        mVideoId = videoId;
        notifyDataSetChanged();
    }

    /**
     * Same body as setVideoId: stores the id and rebinds every row.
     */
    public void setNotNotiVideoId(int videoId) {
        mVideoId = videoId;
        notifyDataSetChanged();
    }
}
