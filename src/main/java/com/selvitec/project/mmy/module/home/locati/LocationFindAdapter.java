/*
 * Binds a flat list of city items by writing each item's name into the tv_name view of the layout
 * passed to the constructor.
 */
package com.selvitec.project.mmy.module.home.locati;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class LocationFindAdapter extends BaseQuickAdapter<LocationBean.ResultBean, BaseViewHolder> {
    public LocationFindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean.ResultBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
