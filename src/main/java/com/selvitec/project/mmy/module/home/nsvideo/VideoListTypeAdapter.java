/*
 * Binds video items into grid cells with cover and title, giving each cell side margins that
 * alternate with its position. Even and odd cells get 6dp and 12dp on opposite sides, so the gap
 * between paired columns differs from the outer edges. It matches the non-type-1 layout of
 * VideoListAdapter but has no highlighted item.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class VideoListTypeAdapter extends BaseQuickAdapter<VideoListModel.ResultBean, BaseViewHolder> {


    public VideoListTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListModel.ResultBean item) {
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.videoCover, (ImageView) helper.getView(R.id.iv_icon));
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.title);

        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        // Copying the existing params keeps width and height; only the margins are replaced, and
        // they are rebuilt on every bind because a recycled view may move to a position of the
        // other parity.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tv_name.getLayoutParams());
        // Even positions such as 0 and 2 get 6dp left and 12dp right; odd ones such as 1 get 12dp
        // left and 6dp right. A position of -1 gives -1 from % 2 and takes the odd branch.
        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() % 2 == 0) {
            lp.setMargins(DensityUtil.dpTpPx(UiUtil.getContext(), 6), 0,
                    DensityUtil.dpTpPx(UiUtil.getContext(), 12), 0);
        } else {
            lp.setMargins(DensityUtil.dpTpPx(UiUtil.getContext(), 12), 0,
                    DensityUtil.dpTpPx(UiUtil.getContext(), 6), 0);
        }
        tv_name.setLayoutParams(lp);

        // The cover takes the same margins as the title so both line up within the cell.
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
}
