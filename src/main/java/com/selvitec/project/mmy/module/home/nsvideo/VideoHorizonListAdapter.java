/*
 * Binds video items into rows that show cover and title, and marks the row whose id equals a
 * stored video id by setting tv_select and darkening the title. Changing that id rebinds every
 * row.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class VideoHorizonListAdapter extends BaseQuickAdapter<VideoListModel.ResultBean, BaseViewHolder> {

    /**
     * Starts at -1, so until setVideoId runs no row is marked unless an item has id -1.
     */
    private int mVideoId = -1;

    public VideoHorizonListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListModel.ResultBean item) {
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.videoCover, (ImageView) helper.getView(R.id.iv_icon));
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.title);
        // Both branches set tv_select and the color because a recycled holder keeps what the
        // previous item left on it.
        if (item.id == mVideoId) {
            helper.setGone(R.id.tv_select, true);
            tv_name.setTextColor(Color.parseColor("#333333"));
        } else {
            helper.setGone(R.id.tv_select, false);
            tv_name.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setVideoId(int videoId) {
        mVideoId = videoId;
        // The rows to unmark and mark can be anywhere in the list, so every row is rebound.
        notifyDataSetChanged();
    }

}
