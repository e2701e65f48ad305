/*
 * Fills each appointment row with the poster's name, badges, gender limit, cost, message, time,
 * avatar and a gender-and-age tag. Avatar clicks are always reported to the adapter's child-click
 * listener, but the answer button is reported only for appointments in state 1. Row views are
 * reused, so each branch resets the text, click listener, background and drawable that an earlier
 * item may have set.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

class MoreAppointAdapter extends BaseQuickAdapter<AppointListBean.ResultBean, BaseViewHolder> {


    public MoreAppointAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, AppointListBean.ResultBean item) {
        // The avatar click is registered on every bind. Each badge is shown only when its flag is
        // true and is removed from layout otherwise.
        TextView ying = helper.getView(R.id.tv_ying);
        //name
        helper.setText(R.id.tv_name, item.getNickname())
                //实名
                .setGone(R.id.iv_real, item.isIsRealnameAuth())
                //vip
                .setGone(R.id.iv_vip, item.isIsVip())
                //邀约对象性别
                .setText(R.id.tv_genderlimit, parseLimit(item.getGenderLimit()))
                //交通花费
                .setText(R.id.tv_payMethod, "费用:" + item.getPayAndShuttle())
                //寄语
                .setText(R.id.tv_msg, item.getAppointmentWords())
                //约会时间
                .setText(R.id.tv_time, "时间:" + item.getAppointmentDateTime())
                .addOnClickListener(R.id.iv_icon);

        RoundView icon = helper.getView(R.id.iv_icon);
        TextView gender = helper.getView(R.id.tv_gender);
        // Only state 1 registers the answer button's click. Any other state clears the listener,
        // because a reused row may still hold the one registered for an earlier item.
        if (item.getAppointmentState() == 1) {
            //有应约按钮
            helper.addOnClickListener(R.id.tv_ying);
            ying.setText("立即应约");
        } else {
            //没有应约按钮
            ying.setOnClickListener(null);
            ying.setText("已有人应约");
        }
        //头像
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
        //性别与年龄
        Drawable img;
        // Gender 1 selects the boy style; every other value, including 0, falls to the girl style.
        if (item.getGender() == 1) {
            gender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
        } else {
            gender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
        }
        // setCompoundDrawables draws within the drawable's own bounds, so the bounds are set to
        // its minimum size first; without them it would have no area.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        gender.setCompoundDrawables(img, null, null, null);
        // The padding of 8 is in pixels, not dp.
        gender.setCompoundDrawablePadding(8);
        gender.setText(String.valueOf(item.getAge()));
    }

    /**
     * Maps 0, 1 and 2 onto the prefix, so 2 gives "邀约对象:女". Any other value returns the prefix
     * alone.
     */
    private String parseLimit(int genderLimit) {
        String text = "邀约对象:";
        switch (genderLimit) {
            case 0:
                text += "皆可";
                break;

            case 1:
                text += "男";
                break;

            case 2:
                text += "女";
                break;
        }
        return text;
    }
}
