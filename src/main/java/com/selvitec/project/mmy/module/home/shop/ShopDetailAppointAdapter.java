/*
 * Fills one appointment row of a BaseQuickAdapter list from an AppointmentInfoBean. convert looks
 * up the row's views and sets the reply button from the appointment state. It then loads the
 * avatar, picks a color and icon for the gender line, shows or hides the real-name and VIP badges,
 * and writes the gender-limit, time, payment and message texts. Only rows whose state is 1
 * register their reply button for the adapter's child-click events.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

public class ShopDetailAppointAdapter extends BaseQuickAdapter<ShopDetailBean.ResultBean.AppointmentInfoBean, BaseViewHolder> {

    public ShopDetailAppointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.ResultBean.AppointmentInfoBean item) {
        RoundView icon = helper.getView(R.id.rv_icon);
        TextView name = helper.getView(R.id.tv_name);
        TextView gender = helper.getView(R.id.tv_gender);
        TextView genderlimit = helper.getView(R.id.tv_genderlimit);
        TextView time = helper.getView(R.id.tv_time);
        TextView paymethod = helper.getView(R.id.tv_payMethod);
        TextView msg = helper.getView(R.id.tv_msg);
        TextView ying = helper.getView(R.id.tv_ying);
        ImageView realAuth = helper.getView(R.id.iv_real);
        ImageView vip = helper.getView(R.id.iv_vip);
        // Only state 1 registers tv_ying for child clicks; any other state shows the taken label
        // and clears the view's listener, which a recycled row from an earlier state-1 item may
        // still carry.
        if (item.getAppointmentState() == 1) {
            helper.addOnClickListener(R.id.tv_ying);
            ying.setText("立即应约");
        } else {
            ying.setOnClickListener(null);
            ying.setText("已有人应约");
        }
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
        name.setText(item.getNickname());
        Drawable img;
        // Gender 1 gets the blue color and boy icon; every other value, including 0 or an unknown
        // code, falls to the girl icon and the colorBtnLogin color.
        if (item.getGender() == 1) {
            gender.setTextColor(Color.parseColor("#4398f0"));
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_ic);
        } else {
            gender.setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_ic);
        }
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the bounds as given and draws nothing when they are empty.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        gender.setCompoundDrawables(img, null, null, null);
        // The padding value is in pixels, not dp, so its on-screen size varies with screen
        // density.
        gender.setCompoundDrawablePadding(8);
        gender.setText(String.valueOf(item.getAge()));
        realAuth.setVisibility(item.isIsRealnameAuth() ? View.VISIBLE : View.GONE);
        vip.setVisibility(item.isIsVip() ? View.VISIBLE : View.GONE);
        genderlimit.setText(parseLimit(item.getGenderLimit()));
        time.setText("时间:" + item.getAppointmentDateTime());
        paymethod.setText(item.getPayAndShuttle());
        msg.setText(item.getAppointmentWords());
    }

    /**
     * Appends a label for limit 1, 2 or 3 to the prefix; any other value, such as 0, returns the
     * prefix alone.
     */
    private String parseLimit(int limit) {
        String result = "邀约对象:";
        switch (limit) {
            case 1:
                result = result + "男";
                break;
            case 2:
                result = result + "女";
                break;
            case 3:
                result = result + "皆可";
                break;
        }
        return result;
    }
}
