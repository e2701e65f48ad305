/*
 * Binds each CinemaBean.ResultBean to one row of a BaseQuickAdapter list, showing the place name,
 * address and distance as text.
 */
package com.selvitec.project.mmy.module.appoint.film;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class CinemaAdapter extends BaseQuickAdapter<CinemaBean.ResultBean, BaseViewHolder> {
    public CinemaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CinemaBean.ResultBean item) {
        // tv_type receives the address and tv_location the distance string, both shown as given
        // with no formatting.
        TextView name = helper.getView(R.id.tv_name);
        TextView tv_location = helper.getView(R.id.tv_location);
        TextView type = helper.getView(R.id.tv_type);
        name.setText(item.placeName);
        type.setText(item.placeAddress);
        tv_location.setText(item.distance);
    }
}
