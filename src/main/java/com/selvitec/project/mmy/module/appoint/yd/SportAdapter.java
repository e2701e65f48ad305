/*
 * Fills each row of the venue list from a ResultBean: place name, address and distance text.
 */
package com.selvitec.project.mmy.module.appoint.yd;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class SportAdapter extends BaseQuickAdapter<AppointmentSportBean.ResultBean, BaseViewHolder> {
    public SportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentSportBean.ResultBean item) {
        TextView name = helper.getView(R.id.tv_name);
        TextView tv_location = helper.getView(R.id.tv_location);
        TextView type = helper.getView(R.id.tv_type);
        name.setText(item.placeName);
        // The address goes into the view with id tv_type and the distance into tv_location; the
        // distance is shown as the server's string, with no formatting here.
        type.setText(item.placeAddress);
        tv_location.setText(item.distance);
    }
}
