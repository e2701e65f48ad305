/*
 * Fills each coupon row with its description and a button that reads "立即使用" when isGet is true and
 * "领取" otherwise.
 */
package com.selvitec.project.mmy.module.home.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopDetailBean.ResultBean.ShopCouponListBean, BaseViewHolder> {
    public ShopCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The button's click is registered in both states, so the adapter's child-click listener
     * handles each case.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.ResultBean.ShopCouponListBean item) {
        //优惠券名称  立即使用/领取
        helper.setText(R.id.tv_coupon_name, item.getExplain())
                .setText(R.id.sb_get_coupon, item.isGet() ? "立即使用" : "领取")
                .addOnClickListener(R.id.sb_get_coupon);
    }
}
