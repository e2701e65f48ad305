/*
 * Binds one user coupon to an item_coupon row: its explain text, a shop or activity label, the
 * expiry date, and an action button styled by couponStatus. Status 1 gets the active look, an
 * enabled button and a click hook that the activity listens to. Status 2 and any other value get
 * the muted look with a disabled button, differing only in the button label.
 */
package com.selvitec.project.mmy.module.home.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

/**
 * 用户优惠券adapter
 */
public class CouponAdapter extends BaseQuickAdapter<CouponListBean.ResultBean, BaseViewHolder> {

    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.ResultBean item) {

        // Keeps the text before the first 'T', so a timestamp like 'YYYY-MM-DDThh:mm:ss' shows
        // only its date part. A value with no 'T' is shown whole.
        String time = item.getExpiredTime().split("T")[0];

        // Falls back to activityName when shopName is null or empty.
        helper.setText(R.id.tv_coupon_name, item.getExplain())
                .setText(R.id.tv_coupon_shop, TextUtils.isEmpty(item.getShopName()) ? item.getActivityName() : item.getShopName());

        LinearLayout couponBg = helper.getView(R.id.ll_coupon_bg);
        TextView couponName = helper.getView(R.id.tv_coupon_name);
        TextView couponShop = helper.getView(R.id.tv_coupon_shop);
        TextView couponTime = helper.getView(R.id.tv_coupon_time);
        TextView couponUser = helper.getView(R.id.sb_get_coupon);
        int couponStatus = item.getCouponStatus();

        // Every branch sets the background, all three text colours and the enabled flag, so a
        // recycled row never keeps the previous coupon's styling.
        if (couponStatus == 1) {
            couponBg.setBackgroundResource(R.drawable.coupon_shop_nor_bg);
            couponName.setTextColor(Color.parseColor("#ff407f"));
            couponShop.setTextColor(Color.parseColor("#111111"));
            couponTime.setTextColor(Color.parseColor("#999999"));
            couponUser.setEnabled(true);
            helper.setText(R.id.tv_coupon_time, "有效期至" + time)
                    .addOnClickListener(R.id.sb_get_coupon)
                    .setText(R.id.sb_get_coupon, "立即使用");
        } else if (couponStatus == 2) {
            couponBg.setBackgroundResource(R.drawable.coupon_shop_none_bg);
            couponName.setTextColor(Color.parseColor("#e8e8e8"));
            couponShop.setTextColor(Color.parseColor("#d9d9d9"));
            couponTime.setTextColor(Color.parseColor("#d9d9d9"));
            couponUser.setEnabled(false);
            helper.setText(R.id.tv_coupon_time, "有效期至" + time)
                    .setText(R.id.sb_get_coupon, "已过期");
        } else {
            couponBg.setBackgroundResource(R.drawable.coupon_shop_none_bg);
            couponName.setTextColor(Color.parseColor("#e8e8e8"));
            couponShop.setTextColor(Color.parseColor("#d9d9d9"));
            couponTime.setTextColor(Color.parseColor("#d9d9d9"));
            couponUser.setEnabled(false);
            helper.setText(R.id.tv_coupon_time, "有效期至" + time)
                    .setText(R.id.sb_get_coupon, "已失效");
        }
        couponBg.setGravity(Gravity.CENTER_VERTICAL);
    }

}
