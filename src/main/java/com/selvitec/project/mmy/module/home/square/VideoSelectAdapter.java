/*
 * Binds local video items into a grid where only one cell at a time shows a selected mark.
 * setOnClick records the chosen adapter position and refreshes the old and the new cell. convert
 * then draws the mark by comparing each cell's position with that choice, and it remembers the
 * position it drew as selected.
 */
package com.selvitec.project.mmy.module.home.square;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.nsvideo.VideoInfoBean;
import com.selvitec.project.mmy.utils.DateUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import iknow.android.utils.DeviceUtil;

import java.io.File;

/**
 * 描述：视频选择adapter
 */

public class VideoSelectAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    private int selectPosition = -1;
    /**
     * Position last drawn as selected. It is set in convert, so it stays -1 until a selected cell
     * has been bound. setOnClick uses it to redraw that cell without the mark.
     */
    private int lastPosition = -1;

    public VideoSelectAdapter(int data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        // Duration is in milliseconds, so 65000 becomes 65 seconds before formatting.
        helper.setText(R.id.video_duration, DateUtil.convertSecondsToTime(item.getDuration() / 1000L));
        ImageView select = helper.getView(R.id.select);
        ImageView cover_image = helper.getView(R.id.cover_image);

        int screenWidth = DeviceUtil.getDeviceWidth();
        // The cover is square at a quarter of the screen width, so a 1080-pixel screen gives 270
        // by 270. The cast needs the cover's parent to be a FrameLayout.
        int size = screenWidth / 4;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cover_image.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        cover_image.setLayoutParams(layoutParams);
        NetUtil.glideNoneImg(UiUtil.getContext(), new File(item.getVideoPath()), cover_image);
        if (helper.getAdapterPosition() == selectPosition) {
            select.setImageResource(R.drawable.ic_member_press);
            lastPosition = selectPosition;
        } else {
            select.setImageResource(R.drawable.ic_member_normal);
        }
    }

    public void setOnClick(int postion) {

        selectPosition = postion;
        if (lastPosition != -1)
            notifyItemChanged(lastPosition);
        notifyItemChanged(postion);
    }
}
