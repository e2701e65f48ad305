/*
 * Shows the report reasons as a list in which exactly one position is highlighted with a visible
 * check icon and theme text color, while every other row is gray with the icon hidden. The
 * selection starts at 0, and setSelectPosi redraws the whole list so the old row loses its mark.
 */
package com.selvitec.project.mmy.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

/**
 *
 * 描述：举报适配器
 */

public class ReportListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the chosen row; the activity reads it to pick the reason text it sends.
     */
    private int mSelectPosi;

    public ReportListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvItem = (TextView) helper.getView(R.id.tv_item);
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
        tvItem.setText(item);
        if (helper.getAdapterPosition() == mSelectPosi) {
            if (ivSelect.getVisibility() == View.GONE) {
                ivSelect.setVisibility(View.VISIBLE);
            }
            tvItem.setTextColor(DensityUtil.getColor(R.color.colorTextTheme));
        } else {
            // Rows are recycled, so unselected rows must reset both the icon and the color
            // explicitly.
            ivSelect.setVisibility(View.GONE);
            tvItem.setTextColor(DensityUtil.getColor(R.color.colorTextGray));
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
