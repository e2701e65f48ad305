/*
 * Renders VIP product rows showing the month name and price, plus a struck-through original price
 * when it is higher than the price. A row counts as affordable when the stored charm is at least
 * ten times its price: a price of 30 needs 300 charm, so with 250 charm the row is dimmed. A
 * single selection is tracked by position, and checkPosi refreshes both the old and the new row.
 */
package com.selvitec.project.mmy.module.burse;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

/**
 * 说明：会员钱包的条目adapter
 */


public class VipBurseAdapter extends BaseQuickAdapter<CoinProductListBean.ResultBean.VipProductBean, BaseViewHolder> {
    /**
     * Position of the previous selection; -1 means nothing has been selected yet.
     */
    private int lastPosi=-1;
    private int selectPosi=-1;

    public VipBurseAdapter(int layoutResId) {
        super(layoutResId);

    }


    /**
     * Charm balance compared against each row's price in convert. It defaults to 0, so every row
     * with a positive price shows as unaffordable until setCharm is called.
     */
    private double mCharm;

    @Override
    protected void convert(BaseViewHolder helper, CoinProductListBean.ResultBean.VipProductBean item) {
        TextView tvNewPrice = helper.getView(R.id.tv_new_price);
        helper.setText(R.id.tv_vip_time, item.getMonthName())
                .setText(R.id.tv_new_price, "￥" + DensityUtil.doubleTrans2(item.getPrice()));
        final TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        final CheckBox rbVipRecharge = helper.getView(R.id.rb_vip_recharge);
        // Row views are reused, so the else branch must hide the old-price view that an earlier
        // item may have shown. INVISIBLE keeps the view's space in the layout.
        if (item.getOriginalPrice()>item.getPrice()){
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText("原价￥"+ DensityUtil.doubleTrans2(item.getOriginalPrice()));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }else {
            tvOldPrice.setVisibility(View.INVISIBLE);
        }

        if (mCharm >= item.getPrice() * 10) {
            rbVipRecharge.setAlpha(1f);
            tvNewPrice.setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));

        } else {
            rbVipRecharge.setAlpha(0.3f);
            tvNewPrice.setTextColor(DensityUtil.getColor(R.color.colorTextHint));
        }
        // The visibility of tv_charm_number is set from the opposite of the affordability test
        // above.
        helper.setGone(R.id.tv_charm_number, !(mCharm >= item.getPrice() * 10));
        // Every row whose position is not selectPosi is explicitly unchecked, because reused
        // holders keep the checked state of the row they showed before.
        if (helper.getAdapterPosition()==selectPosi){
            rbVipRecharge.setChecked(true);
        }else {
            rbVipRecharge.setChecked(false);
        }

    }

    /**
     * This only stores the value. Rows already on screen keep their old look until they are bound
     * again, so callers must refresh the list themselves.
     */
    public void setCharm(double charm) {
        mCharm = charm;
    }

    /**
     * Refreshes the previously selected row and the new one. For example, choosing row 2 after row
     * 0 rebinds rows 0 and 2. Choosing the same row again triggers no refresh.
     */
    public void checkPosi(int adapterPosition) {
        this.selectPosi=adapterPosition;
        if (adapterPosition!=lastPosi){
            notifyItemChanged(lastPosi);
            notifyItemChanged(adapterPosition);

        }

        this.lastPosi=adapterPosition;
    }

    public int getLastPosi() {
        return lastPosi;
    }

    public void setLastPosi(int lastPosi) {
        this.lastPosi = lastPosi;
    }

    public int getSelectPosi() {
        return selectPosi;
    }

    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
    }
}
