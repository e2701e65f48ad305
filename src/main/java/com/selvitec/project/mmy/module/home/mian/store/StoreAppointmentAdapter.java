/*
 * Binds one appointment into a shared row layout. It fills in the name, time, gift and limit
 * texts, the verification badges, the avatar, a gift icon and an age tag coloured by gender.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.shop.AppointListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class StoreAppointmentAdapter extends BaseQuickAdapter<AppointListBean.ResultBean, BaseViewHolder> {
    private Activity context;

    public StoreAppointmentAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointListBean.ResultBean item) {

        // The layout also holds a banner and a title section; both are hidden so only the item
        // part shows.
        helper.setGone(R.id.rl_banner, false)
                .setGone(R.id.rl_title, false)
                .setGone(R.id.ll_item, true);

        final TextView gender = helper.getView(R.id.tv_gender);

        // setGone shows each badge when its flag is true and hides it otherwise.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_appiont_time, item.getAppointmentDateTime())
                .setText(R.id.tv_appiont_gift, item.giftAndPay)
                .setText(R.id.tv_appiont_limit, item.genderAndShuttle)
                .setGone(R.id.iv_real, item.isIsRealnameAuth())
                .setGone(R.id.iv_matchmaker, item.isBuyMatchmakerService)
                .setGone(R.id.iv_vip, item.isIsVip());

        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_icon));

        if (item.isGift) {
            helper.setImageResource(R.id.iv_gift, R.drawable.ic_mian_gift);
        } else {
            helper.setImageResource(R.id.iv_gift, R.drawable.ic_gift_money);
        }
        Drawable drawable;
        // Gender 1 selects the boy style; any other value, including 0, gets the girl style.
        if (item.getGender() == 1) {
            gender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            drawable = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
        } else {
            gender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            drawable = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
        }
        // setCompoundDrawables draws the drawable within its own bounds, so the bounds must be set
        // first or the icon has zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        gender.setCompoundDrawables(drawable, null, null, null);
        gender.setCompoundDrawablePadding(8);
        // The age is converted to text because setText with an int would be read as a string
        // resource id.
        gender.setText(String.valueOf(item.getAge()));
    }
}
