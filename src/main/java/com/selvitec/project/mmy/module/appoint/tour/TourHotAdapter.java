/*
 * Shows hot entries as text cells and highlights one selected cell. checkPosi stores the tapped
 * position and refreshes only the old and the new cell. convert marks a cell selected when its
 * adapter position equals selectPosi.
 */
package com.selvitec.project.mmy.module.appoint.tour;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class TourHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing has been selected yet.
     */
    private int lastPosi = -1;
    private int selectPosi = -1;

    public TourHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        helper.setText(R.id.tv_type,item);
        if (helper.getAdapterPosition() == selectPosi){
            tv_type.setSelected(true);
        }else {
            tv_type.setSelected(false);
        }
    }

    /**
     * Example: starting from -1, checkPosi(2) refreshes -1 and 2 and stores 2. Calling
     * checkPosi(2) again refreshes nothing. checkPosi(4) then refreshes 2 and 4, so the highlight
     * moves.
     */
    public void checkPosi(int position){
        selectPosi = position;
        if (position != lastPosi){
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
