/*
 * Shows coin products as rows with a coin amount, an optional free-coin label and a price, marking
 * one row as selected. The selection is an adapter position held in the adapter. setSelect moves
 * it and redraws every row, so exactly the row at that position is drawn selected.
 */
package com.selvitec.project.mmy.module.burse;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

public class RecordAdapter extends BaseQuickAdapter<CoinProductListBean.ResultBean.CoinProductBean, BaseViewHolder> {

    /**
     * Position of the selected row. It starts at 0, so the first row appears selected before any
     * call to setSelect.
     */
    private int mSelect = 0;//选择项

    public RecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinProductListBean.ResultBean.CoinProductBean item) {

        // setGone shows the free-coin label only when the free coin is non-zero.
        helper.setText(R.id.tv_coin, item.getGainCoin() + "面面币")
                .setText(R.id.tv_give_coin, "送" + item.getFreeCoin() + "面面币")
                .setGone(R.id.tv_give_coin, item.getFreeCoin() != 0)
                .setText(R.id.tv_price, "￥" + DensityUtil.doubleTrans2(item.getPrice()));


        LinearLayout record = helper.getView(R.id.ll_record);

        // Selection is matched on adapter position, so changing the data without calling setSelect
        // keeps the same position selected.
        record.setSelected(mSelect == helper.getAdapterPosition());
        helper.getView(R.id.iv_select).setVisibility(mSelect == helper.getAdapterPosition() ? View.VISIBLE : View.GONE);

    }

    public void setSelect(int select) {
        mSelect = select;
        // Redraws all rows so the previously selected row loses its mark.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return mSelect;
    }
}
