/*
 * Binds each appointment-list entry to a row: nickname, avatar, verification and VIP badges, and a
 * gender chip showing the age. Taps on the invite, avatar and send views are only registered here.
 * They reach whatever OnItemChildClickListener the host sets, as InshopActivity does.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

class InShopAdapter extends BaseQuickAdapter<AppointListBean.ResultBean, BaseViewHolder> {
    public InShopAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointListBean.ResultBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setGone(R.id.iv_real, item.isIsRealnameAuth())
                .setGone(R.id.iv_vip, item.isIsVip())
                .addOnClickListener(R.id.tv_ying)
                .addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.tv_send);
        RoundView view = (RoundView) helper.getView(R.id.iv_icon);
        TextView tvGender = (TextView) helper.getView(R.id.tv_gender);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), view);
        Drawable drawable;
        // Only gender 1 gets the boy styling; 0, 2 or any other value falls through to the girl
        // styling.
        if (item.getGender() == 1) {
            tvGender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            drawable = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
        } else {
            tvGender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            drawable = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so without this line the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvGender.setCompoundDrawables(drawable, null, null, null);
        tvGender.setCompoundDrawablePadding(8);
        // The conversion to String matters because setText with an int treats the number as a
        // string resource id.
        tvGender.setText(String.valueOf(item.getAge()));
    }
}
