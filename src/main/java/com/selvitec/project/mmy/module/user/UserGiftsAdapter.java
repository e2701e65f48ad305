/*
 * Fills one cell per received gift: the count label and an icon loaded from the gift's image
 * address.
 */
package com.selvitec.project.mmy.module.user;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class UserGiftsAdapter extends BaseQuickAdapter<MemberInfoBean.ResultBean.ReceiveGiftListBean, BaseViewHolder> {

    public UserGiftsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoBean.ResultBean.ReceiveGiftListBean item) {
        // The count gets an "X" prefix through string concatenation, so a count of 3 shows as
        // "X3".
        helper.setText(R.id.tv_name, "X" + item.getGiftCount());
        ImageView icon = helper.getView(R.id.iv_icon);
        NetUtil.glideNoneImg(UiUtil.getContext(), item.getGiftIcon(), icon);
    }
}
