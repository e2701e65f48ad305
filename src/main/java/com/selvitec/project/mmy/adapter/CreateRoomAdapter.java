/*
 * Lists room types as text rows and marks the row whose id equals selectId as selected, with 0 as
 * the initial value. setSelectId only stores the id, so rows change only when they are bound
 * again, which happens after the caller refreshes the adapter.
 */
package com.selvitec.project.mmy.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.RoomTypeBean;

import java.util.List;

public class CreateRoomAdapter extends BaseQuickAdapter<RoomTypeBean.ResultBean, BaseViewHolder> {

    private int selectId = 0;

    public CreateRoomAdapter(int layoutResId, @Nullable List<RoomTypeBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTypeBean.ResultBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        // The selected state drives any state-list styling on the text view.
        tv_content.setSelected(item.id == selectId);
        tv_content.setText(item.name);
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }
}
