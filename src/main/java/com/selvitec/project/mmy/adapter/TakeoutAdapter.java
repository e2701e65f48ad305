/*
 * Lists VIP products with their name, a labelled original price and a price formatted by
 * DensityUtil.doubleTrans2. The row at position mSelect is highlighted. Selection is by position
 * rather than id, so inserting or reordering rows moves the highlight to another product.
 */
package com.selvitec.project.mmy.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.burse.CoinProductListBean;
import com.selvitec.project.mmy.utils.DensityUtil;

public class TakeoutAdapter extends BaseQuickAdapter<CoinProductListBean.ResultBean.VipProductBean, BaseViewHolder> {
    /**
     * -1 means no row is selected.
     */
    private int mSelect = -1;

    public TakeoutAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinProductListBean.ResultBean.VipProductBean item) {
        helper.setText(R.id.tv_coin, item.getName())
                .setText(R.id.tv_give_coin, "价值￥" + item.getOriginalPrice())
                .setText(R.id.tv_price, "魅力值：" + DensityUtil.doubleTrans2(item.getPrice()));
        LinearLayout record = helper.getView(R.id.ll_record);
        // The row's selected state and the check icon follow the same comparison, so they always
        // agree.
        record.setSelected(mSelect == helper.getAdapterPosition());
        helper.getView(R.id.iv_select).setVisibility(mSelect == helper.getAdapterPosition() ? View.VISIBLE : View.GONE);

    }

    public void setSelect(int select) {
        mSelect = select;
        // Every row is redrawn because the previous selection is overwritten rather than kept.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return mSelect;
    }
}
