/*
 * Binds a shareable coupon to an item_coupon row with a fixed "share now" button label. It
 * registers the button as a clickable child, so every row can be shared.
 */
package com.selvitec.project.mmy.module.home.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class ServiceCouponAdapter extends BaseQuickAdapter<ShareCouponBean.ResultBean, BaseViewHolder> {


    public ServiceCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCouponBean.ResultBean item) {

        // Only the part of endTime before its first 'T' is shown as the expiry date.
        String time = item.endTime.split("T")[0];
        helper.setText(R.id.tv_coupon_name, item.explain)
                .setText(R.id.tv_coupon_shop, item.activityName)
                .setText(R.id.sb_get_coupon,"立即分享")
                .setText(R.id.tv_coupon_time,"有效期至" + time)
                .addOnClickListener(R.id.sb_get_coupon);

    }
}
