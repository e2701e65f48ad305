/*
 * Lists room types as text labels and marks the one whose id equals selectId as selected;
 * setSelectId redraws every row so the highlight moves.
 */
package com.selvitec.project.mmy.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.RoomTypeBean;

public class RoomTypeAdapter extends BaseQuickAdapter<RoomTypeBean.ResultBean, BaseViewHolder> {


    /**
     * Stays 0 until set, so no label is selected unless a type has id 0.
     */
    private int selectId;

    public RoomTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTypeBean.ResultBean item) {
        TextView content = helper.getView(R.id.tv_content);
        content.setText(item.name);
        // setSelected lets the label's state-based resources show the highlight.
        content.setSelected(item.id == selectId);
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
