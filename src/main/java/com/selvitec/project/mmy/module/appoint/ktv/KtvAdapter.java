/*
 * Binds each KTV venue row from the bean fields with no formatting: tv_name gets the place name,
 * tv_type the address and tv_location the distance.
 */
package com.selvitec.project.mmy.module.appoint.ktv;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.appoint.yd.AppointmentSportBean;

/**
 * The layout id passed in is the row layout. Click and load-more behaviour are set by the screen
 * that owns the adapter.
 */
public class KtvAdapter extends BaseQuickAdapter<AppointmentSportBean.ResultBean,BaseViewHolder> {

    public KtvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentSportBean.ResultBean item) {
        TextView name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_location = (TextView) helper.getView(R.id.tv_location);
        TextView type = (TextView) helper.getView(R.id.tv_type);
        name.setText(item.placeName);
        type.setText(item.placeAddress);
        tv_location.setText(item.distance);

    }
}
