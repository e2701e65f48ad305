/*
 * Renders a gift picker in which each cell shows the icon, the price with a coin label and the
 * name. The selected gift is marked by comparing its id with mGiftId, and setGiftId redraws every
 * cell so the marker moves.
 */
package com.selvitec.project.mmy.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

public class RoomSendGiftAdapter extends BaseQuickAdapter<GiftListBean.ResultBean, BaseViewHolder> {
    /**
     * Stays 0 until setGiftId is called, so no cell is marked unless a gift has id 0.
     */
    private int mGiftId;

    public RoomSendGiftAdapter(int layoutResId, @Nullable List<GiftListBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.ResultBean item) {
        ImageView gift = helper.getView(R.id.iv_gift);
        TextView title = helper.getView(R.id.tv_title);
        TextView name = helper.getView(R.id.tv_name);
        TextView tv_select = helper.getView(R.id.tv_select);

        NetUtil.glideNoneImg(UiUtil.getContext(), item.getGiftIcon(), gift);
        name.setText(item.getGiftPrice() + "面面币");
        title.setText(item.getGiftName());
        // INVISIBLE keeps the marker's space, so cells do not shift as the selection moves.
        tv_select.setVisibility(mGiftId == item.getId() ? View.VISIBLE : View.INVISIBLE);
    }

    public void setGiftId(int giftId) {
        mGiftId = giftId;
        // Every cell is redrawn because the previously selected position is not stored.
        notifyDataSetChanged();
    }
}
