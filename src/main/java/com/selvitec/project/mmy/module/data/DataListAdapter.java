/*
 * Binds one appointment record to a list row. A gender badge gets a background, a leading icon and
 * the age as text. For appointment states 1, 6 and 7 the row shows a placeholder head and a single
 * status line, hiding the name, gender, state and linear layout views; any other state loads the
 * real avatar and shows those views instead. Time, restaurant, address, fee and message text and
 * three badges are then filled in, and avatar taps are routed to the host's child-click listener.
 */
package com.selvitec.project.mmy.module.data;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

public class DataListAdapter extends BaseQuickAdapter<DataListBean.ResultBean, BaseViewHolder> {

    public DataListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean.ResultBean item) {
        RoundView icon = helper.getView(R.id.iv_icon);
        TextView tvStateText = helper.getView(R.id.tv_state_text);
        TextView tvGender = helper.getView(R.id.tv_gender);
        // Gender code 1 picks the boy background and icon; every other value, including unknown
        // codes, gets the girl style.
        Drawable img;
        //性别设置
        if (item.getGender() == 1) {
            tvGender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);

        } else {
            tvGender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
        }
        // setCompoundDrawables draws a drawable within the bounds it already has, so the bounds
        // are set to its minimum size first; without this the icon would not show.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tvGender.setCompoundDrawables(img, null, null, null);
        // The padding between icon and age text is given in pixels.
        tvGender.setCompoundDrawablePadding(8);
        tvGender.setText(String.valueOf(item.getAge()));

        //约会状态设置
        int state = item.getAppointmentState();
        // Only these three states reach the switch, so handling another state here needs both a
        // new term in this condition and a new case.
        if (state == 1 || state == 6 || state == 7) {
            switch (state) {
                case 1:
                    tvStateText.setText("等待应约");
                    break;
                case 6:
                    tvStateText.setText("应约时间已过...");
                    break;
                case 7:
                    tvStateText.setText("约会失败");
                    break;
                default:
                    tvStateText.setText("");
            }
            // These rows show a fixed placeholder head instead of the member's avatar, and only
            // the status text stays visible.
            icon.setImageResource(R.drawable.plac_head_ic);
            helper.setVisible(R.id.tv_name, false)
                    .setVisible(R.id.linearLayout, false)
                    .setVisible(R.id.tv_gender, false)
                    .setVisible(R.id.tv_state, false)
                    .setVisible(R.id.tv_state_text, true);
        } else {
            // Other states load the member's avatar through the project's image helper.
            NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
            helper.setVisible(R.id.tv_name, true)
                    .setVisible(R.id.linearLayout, true)
                    .setVisible(R.id.tv_gender, true)
                    .setVisible(R.id.tv_state, true)
                    .setVisible(R.id.tv_state_text, false);
        }

        // Only the part before the first 'T' is kept, so a value shaped like 'YYYY-MM-DDThh:mm:ss'
        // gives 'YYYY-MM-DD', to which the separate time string is appended with no space. A value
        // with no 'T' is kept whole.
        String[] ts = item.getAppointmentDate().split("T");
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_state, item.getAppointmentStateDescription())
                .setGone(R.id.iv_real, item.isIsRealnameAuth())
                .setGone(R.id.iv_vip, item.isIsVip())
                .setGone(R.id.iv_matchmaker, item.isBuyMatchmakerService())
                .setText(R.id.tv_time, "约会时间：" + ts[0] + item.getAppointmentTime())
                .setText(R.id.tv_shop, "约会餐厅：" + item.getShopName())
                .setText(R.id.tv_address, item.getShopAddress())
                .setText(R.id.tv_payMethod, "费用：" + item.getPayAndShuttle())
                .setText(R.id.tv_msg, item.getAppointmentWords())
                .addOnClickListener(R.id.iv_icon);

    }
}
