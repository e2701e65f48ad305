/*
 * Shows AppointmentTypeBean.ResultBean items in a list where at most one row's tv_type is marked
 * selected. checkPosi records the new selection and refreshes only the previously selected row and
 * the new one. convert then compares each row's adapter position with selectPosi to set the
 * selected state.
 */
package com.selvitec.project.mmy.module.appoint.yd;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;

public class YundongTypeAdapter extends BaseQuickAdapter<AppointmentTypeBean.ResultBean, BaseViewHolder> {
    /**
     * Row that held the selection before the latest checkPosi call; -1 until checkPosi first runs.
     */
    private int lastPosi = -1;
    private int selectPosi = -1;


    public YundongTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentTypeBean.ResultBean item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        helper.setText(R.id.tv_type, item.name);
        if (helper.getAdapterPosition() == selectPosi) {
            tv_type.setSelected(true);
        } else {
            tv_type.setSelected(false);
        }
    }

    public void checkPosi(int position) {
        selectPosi = position;
        if (position != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(position);
        }
        // Stored even when the position is unchanged, so the next call knows which row to clear.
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
