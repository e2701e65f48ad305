/*
 * Binds one UserAppointListBean.ResultBean to an item_my_date row: texts, visibility flags, avatar
 * and type images, a VIP badge, a gift icon and a gender and age tag. Each conditional sets its
 * view in both branches, so a recycled row never keeps a previous item's state. It also registers
 * the send control and the item container as child-click targets, which the owning activity's
 * listener switches on.
 */
package com.selvitec.project.mmy.module.date;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class MyDateAdapter extends BaseQuickAdapter<UserAppointListBean.ResultBean, BaseViewHolder> {
    public MyDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAppointListBean.ResultBean item) {
        TextView gender = helper.getView(R.id.tv_gender);
        ImageView vip = helper.getView(R.id.iv_vip);
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_location, item.distance)
                .setGone(R.id.tv_location,!TextUtils.equals(String.valueOf(item.memberId), NetUtil.getUser()) )
                .setText(R.id.tv_title, item.appointmentTypeName)
                .setText(R.id.tv_appiont_location, item.appointmentContent.address)
                .setText(R.id.tv_appiont_time, item.appointmentDateTime)
                .setText(R.id.tv_appiont_gift, item.giftAndPay)
                .setText(R.id.tv_appiont_limit, item.genderAndShuttle)
                .setGone(R.id.iv_real, item.isRealnameAuth)
                .setGone(R.id.iv_matchmaker, item.isBuyMatchmakerService)
                .addOnClickListener(R.id.tv_send)
                .addOnClickListener(R.id.ll_item);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_icon));
        NetUtil.glideNoneImg(UiUtil.getContext(), item.appointmentTypeIcon, (ImageView) helper.getView(R.id.iv_appointment_type));
        if (item.isVip) {
            vip.setVisibility(View.VISIBLE);
            // Levels 1, 2 and 3 each pick their own badge; any other level, e.g. 0 or 4, falls
            // back to the level-1 drawable.
            if (item.vipLevel == 1) {
                vip.setImageResource(R.drawable.ic_vip_level_x);
            } else if (item.vipLevel == 2) {
                vip.setImageResource(R.drawable.ic_vip_level_y);
            } else if (item.vipLevel == 3) {
                vip.setImageResource(R.drawable.ic_vip_level_z);
            } else {
                vip.setImageResource(R.drawable.ic_vip_level_x);
            }
        } else {
            vip.setVisibility(View.GONE);
        }
        if(item.isGift){
            helper.setImageResource(R.id.iv_gift,R.drawable.ic_mian_gift);
        }else{
            helper.setImageResource(R.id.iv_gift,R.drawable.ic_gift_money);
        }
        Drawable img = null;
        // Only 1 takes the boy style; every other value, including 0, gets the girl style.
        if (item.gender == 1) {
            gender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
        } else {
            gender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
        }
        // setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
        // drawable's minimum size.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        gender.setCompoundDrawables(img, null, null, null);
        // The padding is in pixels, not dp.
        gender.setCompoundDrawablePadding(8);
        gender.setText(String.valueOf(item.age));
        // Only type 3 shows the film-cover image; every other type hides that view.
        if (item.appointmentType == 3) {
            helper.setGone(R.id.iv_moive_icon, true);
            NetUtil.glideNoneImg(UiUtil.getContext(), item.filmCover, (ImageView) helper.getView(R.id.iv_moive_icon));
        } else {
            helper.setGone(R.id.iv_moive_icon, false);
        }
    }
}
