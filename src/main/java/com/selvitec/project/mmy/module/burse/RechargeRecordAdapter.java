/*
 * Fills list rows for coin records, with the field set chosen by a type fixed at construction.
 * Type 1 shows a trade title, a time and a coin amount signed and coloured by money flow. Type 2
 * shows a withdrawal title, status, time and amount. Any other type leaves rows unfilled.
 */
package com.selvitec.project.mmy.module.burse;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

class RechargeRecordAdapter extends BaseQuickAdapter<CoinRecordBean.ResultBean, BaseViewHolder> {

    /**
     * Selects the binding branch in convert; it is set once by the constructor and never changes.
     */
    private int mType;

    public RechargeRecordAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinRecordBean.ResultBean item) {

        if (mType == 1) {
            helper.setText(R.id.tv_title, item.getTradeTypeDescription())
                    .setText(R.id.tv_time, item.getCreateTime());
            TextView tv_price = helper.getView(R.id.tv_price);
            // A money flow of 0 gives a "+" and the highlight colour, for example coin 50 shows
            // "+50". Any other value gives a "-" in black.
            if (item.getMoneyFlow() == 0) {
                tv_price.setText("+" + item.getCoin());
                tv_price.setTextColor(Color.parseColor("#fbab7a"));
            } else {
                tv_price.setText("-" + item.getCoin());
                tv_price.setTextColor(Color.parseColor("#000000"));
            }

        } else if (mType == 2) {
            //提现记录
            helper.setText(R.id.tv_title, item.getWithdrawTypeDescription())
                    .setText(R.id.tv_state, item.getWithdrawStatusDescription())
                    .setText(R.id.tv_time, item.getCreateTime());

            // The empty-string prefix turns the formatted amount into text for setText.
            helper.setText(R.id.tv_price, "" + DensityUtil.doubleTrans2(item.getWithdrawAmount()));
        }
    }

}
