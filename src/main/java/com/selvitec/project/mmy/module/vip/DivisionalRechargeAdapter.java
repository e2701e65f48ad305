/*
 * Binds VIP recharge options into list rows showing the month name, the price in coins, a
 * struck-through original price when discounted, and a checkbox marking one selected row.
 * Selection is tracked by adapter position and starts at row 2. checkPosi moves the selection and
 * refreshes only the old and new rows.
 */
package com.selvitec.project.mmy.module.vip;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

public class DivisionalRechargeAdapter extends BaseQuickAdapter<VipProductListBean.ResultBean, BaseViewHolder> {
    /**
     * Previously checked row, kept so it can be redrawn unchecked when the selection moves.
     * Defaults to 2, like selectPosi.
     */
    private int lastPosi = 2;
    private int selectPosi = 2;

    public DivisionalRechargeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipProductListBean.ResultBean item) {
        helper.setText(R.id.tv_vip_time, item.getMonthName())
                .setText(R.id.tv_new_price, DensityUtil.doubleTrans2(item.getPrice()) + "面面币");
        // Whether the recommend badge shows depends only on whether this is the last row of the
        // data.
        helper.setGone(R.id.iv_recommend, helper.getAdapterPosition() == getData().size() - 1);

        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        CheckBox cbSelect = helper.getView(R.id.rb_vip_recharge);
        if (item.getOriginalPrice() > item.getPrice()) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText("原价" + DensityUtil.doubleTrans2(item.getOriginalPrice()) + "面面币");
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE rather than GONE keeps the space the old price would take, so every row
            // keeps the same layout.
            tvOldPrice.setVisibility(View.INVISIBLE);
        }

        // The checkbox is reset from selectPosi on every bind, so a recycled row never keeps a
        // stale check.
        if (helper.getAdapterPosition() == selectPosi) {
            cbSelect.setChecked(true);
        } else {
            cbSelect.setChecked(false);
        }
    }

    /**
     * Example: with lastPosi 2, tapping row 0 sets selectPosi to 0, redraws rows 2 and 0, and sets
     * lastPosi to 0. Tapping row 0 again redraws nothing.
     */
    public void checkPosi(int posi) {
        selectPosi = posi;
        if (posi != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(posi);
        }
        lastPosi = posi;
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

    /**
     * Changes the selection without notifying, so rows show it only on their next bind.
     */
    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
    }
}
