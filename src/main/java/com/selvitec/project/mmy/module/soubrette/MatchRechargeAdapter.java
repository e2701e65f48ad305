/*
 * Lists plan options, each row showing a month name, a yuan-prefixed price and a checkbox. A
 * single selected position decides which checkbox is checked.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

class MatchRechargeAdapter extends BaseQuickAdapter<MatchProductBean.ResultBean, BaseViewHolder> {
    /**
     * A value of -1 in either field means nothing is selected yet.
     */
    private int lastPosi = -1;
    private int selectPosi = -1;

    public MatchRechargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchProductBean.ResultBean item) {
        helper.setText(R.id.tv_vip_time, item.monthName)
                .setText(R.id.tv_new_price, "￥" + DensityUtil.doubleTrans2(item.price));
        CheckBox cb_recharge = helper.getView(R.id.rb_vip_recharge);
        // The checked state is set on every bind, because recycled holders still carry the state
        // of the row they showed before.
        if (helper.getAdapterPosition() == selectPosi) {
            cb_recharge.setChecked(true);
        } else {
            cb_recharge.setChecked(false);
        }
    }

    /**
     * Redraws only the old and the new row. Moving from 0 to 2, for example, notifies rows 0 and
     * 2, and selecting the current row again notifies nothing.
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

    /**
     * Unlike checkPosi, these setters change state without redrawing any row.
     */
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
