/*
 * Binds each appointment record to one row of the list: it fills the texts, shows or hides the
 * badges, loads two images and styles the gender-and-age label. Whether the row belongs to the
 * logged-in user decides which icons appear. The two registered click targets are handled by the
 * screen that owns the adapter.
 */
package com.selvitec.project.mmy.module.appoint.userappoint;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class UserAppointAdapter extends BaseQuickAdapter<UserAppointListBean.ResultBean, BaseViewHolder> {
    public UserAppointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAppointListBean.ResultBean item) {
        TextView tvGender = helper.getView(R.id.tv_gender);
        // setGone shows the view when its flag is true and hides it otherwise. The location line
        // is always hidden here, and the official badge appears only on other members' official
        // appointments, never on the user's own.
        helper.setText(R.id.tv_name, item.nickname)//name
                .setGone(R.id.tv_location, false)
                .setText(R.id.tv_title, item.appointmentTypeName)
                .setText(R.id.tv_appiont_time, item.appointmentDateTime)
                .setText(R.id.tv_appiont_gift, item.giftAndPay)
                .setText(R.id.tv_appiont_limit, item.genderAndShuttle)
                .setGone(R.id.iv_is_official, !TextUtils.equals(NetUtil.getUser(), String.valueOf(item.memberId)) && item.isOfficial)
                .setGone(R.id.iv_more, TextUtils.equals(NetUtil.getUser(), String.valueOf(item.memberId))) //只有自己的邀约可删除
                .setGone(R.id.iv_real, item.isRealnameAuth)
                .setGone(R.id.iv_matchmaker, item.isBuyMatchmakerService) //红娘
                .setGone(R.id.iv_vip, item.isVip) //vip
                .addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.ll_item)
        ;


        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar
                , (ImageView) helper.getView(R.id.iv_icon));

        NetUtil.glideNoneImg180(UiUtil.getContext(), item.appointmentTypeIcon
                , (ImageView) helper.getView(R.id.iv_appointment_type));

        Drawable currentScoreImg;
        // Only gender 1 gets the boy background and icon; any other value, including 0, falls to
        // the girl style.
        if (item.gender == 1) {
            tvGender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            currentScoreImg = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
        } else {
            tvGender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            currentScoreImg = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
        }
        // setCompoundDrawables draws nothing useful without bounds, so the icon is first sized to
        // its minimum width and height; the padding after it is 8 pixels.
        currentScoreImg.setBounds(0, 0, currentScoreImg.getMinimumWidth(), currentScoreImg.getMinimumHeight());
        tvGender.setCompoundDrawables(currentScoreImg, null, null, null);
        tvGender.setCompoundDrawablePadding(8);
        tvGender.setText(String.valueOf(item.age));
    }
}
