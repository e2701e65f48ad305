/*
 * Fills one grid cell per gift. The icon is loaded from its URL into iv_gift, tv_name shows the
 * price with the currency suffix, and tv_title shows the gift name. For example, price 10 gives
 * "10面面币".
 */
package com.selvitec.project.mmy.module.burse;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class GiveGiftsAdapter extends BaseQuickAdapter<GiftListBean.ResultBean, BaseViewHolder> {

    /**
     * The caller passes in the item layout.
     */
    public GiveGiftsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.ResultBean item) {
        ImageView ivGift = helper.getView(R.id.iv_gift);
        NetUtil.glideNoneImg(UiUtil.getContext(), item.getGiftIcon(), ivGift);
        helper.setText(R.id.tv_name, item.getGiftPrice() + "面面币")
                .setText(R.id.tv_title, item.getGiftName());
    }
}
