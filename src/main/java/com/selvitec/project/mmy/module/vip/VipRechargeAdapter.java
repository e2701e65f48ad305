/*
 * Draws VIP package rows with the month name, the current price, the recommended badge and, when
 * higher than the current price, the original price struck through. It also tracks one selected
 * row shown by a checked CheckBox. Selection starts at position 2, so the third row comes
 * preselected; checkPosi moves it and redraws only the rows that changed.
 */
package com.selvitec.project.mmy.module.vip;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

public class VipRechargeAdapter extends BaseQuickAdapter<VipProductListBean.ResultBean, BaseViewHolder> {

    /**
     * Row that was last drawn as checked; checkPosi keeps it equal to selectPosi so it knows which
     * row to uncheck.
     */
    private int lastPosi = 2;
    private int selectPosi = 2;

    public VipRechargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipProductListBean.ResultBean item) {
        helper.setText(R.id.tv_vip_time, item.getMonthName())
                .setText(R.id.tv_new_price, "￥" + DensityUtil.doubleTrans2(item.getPrice()));
        helper.setGone(R.id.iv_recommend, item.isIsRecommended());
        TextView oldPrice = helper.getView(R.id.tv_old_price);
        CheckBox vipRecharge = helper.getView(R.id.rb_vip_recharge);
        if (item.getOriginalPrice() > item.getPrice()) {
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText("原价￥" + DensityUtil.doubleTrans2(item.getOriginalPrice()));
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE rather than GONE keeps the old price's space, so rows with and without it
            // line up.
            oldPrice.setVisibility(View.INVISIBLE);
        }

        // Both branches set the checked state because recycled row views carry the previous row's
        // state.
        if (helper.getAdapterPosition() == selectPosi) {
            vipRecharge.setChecked(true);
        } else {
            vipRecharge.setChecked(false);
        }
    }

    /**
     * Example: with row 2 selected, checkPosi(0) redraws rows 2 and 0 and sets lastPosi to 0.
     * Tapping row 0 again redraws nothing.
     */
    public void checkPosi(int position) {
        selectPosi = position;
        if (position != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(position);
        }
        lastPosi = position;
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
