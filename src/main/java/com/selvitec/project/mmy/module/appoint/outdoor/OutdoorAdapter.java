/*
 * Binds outdoor places to rows that show the name and the address, and shows the iv_select mark on
 * one selected row. setSelectPosi stores the index and rebinds every row, and convert compares
 * each row's adapter position with that index.
 */
package com.selvitec.project.mmy.module.appoint.outdoor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class OutdoorAdapter extends BaseQuickAdapter<OutdoorBean.ResultBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked before any tap, and it stays the same when the list
     * is replaced.
     */
    private int mSelectPosi = 0;

    public OutdoorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutdoorBean.ResultBean item) {
        TextView name = helper.getView(R.id.tv_title);
        TextView type = helper.getView(R.id.tv_content);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        name.setText(item.placeName);
        type.setText(item.placeAddress);
        //下面是 框框选中效果

        if (helper.getAdapterPosition() == mSelectPosi) {
            if (ivSelect.getVisibility() == View.GONE) {
                ivSelect.setVisibility(View.VISIBLE);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }

    }

    public void setSelectPosi(int selectPosi) {
        mSelectPosi = selectPosi;
        notifyDataSetChanged();
    }

    public int getSelectPosi() {
        return mSelectPosi;
    }


}
