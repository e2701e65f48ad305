/*
 * Binds each ImageGroupElem into a row showing the sender's nickname and avatar, the gift name,
 * its count and its icon.
 */
package com.selvitec.project.mmy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.ImageGroupElem;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

/**
 * function: 房间礼物
 */
public class RoomGiftAdapter extends BaseQuickAdapter<ImageGroupElem, BaseViewHolder> {
    public RoomGiftAdapter(int resId, @Nullable List<ImageGroupElem> data) {
        super(resId, data);
    }

    /**
     * The sender avatar goes through glideNoneImg180 and the gift icon through glideNoneImg. Text
     * fields are prefixed, so a count of 3 shows as "X3".
     */
    @Override
    protected void convert(BaseViewHolder helper, ImageGroupElem item) {
        helper.setText(R.id.tv_name, item.fromMemberNickname)
                .setText(R.id.tv_gift_name, "送出" + item.giftName)
                .setText(R.id.tv_gift_number, "X" + item.giftNumber);
        ImageView avatar = helper.getView(R.id.rv_avatar);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.fromMemberAvatar, avatar);
        ImageView gift = helper.getView(R.id.iv_gift);
        NetUtil.glideNoneImg(UiUtil.getContext(), item.giftIcon, gift);
    }


}
