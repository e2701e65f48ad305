/*
 * Binds each order to one row, and mType chooses which fields fill it. A value of 0 gives activity
 * orders, and any other value gives buy orders. Both branches load the activity photo into the
 * rounded icon.
 */
package com.selvitec.project.mmy.module.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.ResultBean, BaseViewHolder> {
    /**
     * Fixed at construction. FragmentActiviOrder passes 0 and FragmentBuyOrder passes 1.
     */
    private int mType;

    public OrderAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ResultBean item) {
        // Activity rows show the activity name and raw order time. Their state text depends on
        // isValidate, and both ll_content and iv_icon report clicks.
        if (mType == 0) {
            helper.setText(R.id.tv_shop_name, item.getActivityName())
                    .setText(R.id.tv_order_time, "订单时间：" + item.getOrderTime())
                    .setText(R.id.tv_order_state, item.isValidate() ? "已核验" : "核验码")
                    .addOnClickListener(R.id.ll_content)
                    .addOnClickListener(R.id.iv_icon);
            // A positive amount is formatted by DensityUtil.doubleTrans2. Zero or a negative
            // amount shows the free label instead of a price.
            if (item.getOrderAmount() > 0) {
                helper.setText(R.id.tv_order_price, "总价：￥" + DensityUtil.doubleTrans2(item.getOrderAmount()));
            } else {
                helper.setText(R.id.tv_order_price, "总价：免费");
            }
            RoundAngleImageView icon = helper.getView(R.id.iv_icon);
            NetUtil.glideNoneImg180(UiUtil.getContext(), item.getActivityPhoto(), icon);
        } else {

            // Buy rows show the shop name, a creation time parsed by DensityUtil.parseDynamicData
            // and the server's status description. Only ll_content reports clicks, and the price
            // is always formatted, even when it is zero.
            helper.setText(R.id.tv_shop_name, item.getShopName())
                    .setText(R.id.tv_order_time, "订单时间：" + DensityUtil.parseDynamicData(item.getCreateTime()))
                    .setText(R.id.tv_order_state, item.getOrderStatusDescription())
                    .addOnClickListener(R.id.ll_content)
                    .setText(R.id.tv_order_price, "总价：￥" + DensityUtil.doubleTrans2(item.getOrderAmount()));
            RoundAngleImageView icon = helper.getView(R.id.iv_icon);
            NetUtil.glideNoneImg180(UiUtil.getContext(), item.getActivityPhoto(), icon);
        }
    }
}
