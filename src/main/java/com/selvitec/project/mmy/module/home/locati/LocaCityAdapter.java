/*
 * Binds each county entry of a CountyByCityBean result to a list row by writing its name into the
 * tv_county_name text view; the row layout is the resource id the caller passes to the
 * constructor.
 */
package com.selvitec.project.mmy.module.home.locati;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class LocaCityAdapter extends BaseQuickAdapter<CountyByCityBean.ResultBean, BaseViewHolder> {

    public LocaCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountyByCityBean.ResultBean item) {
        TextView countyName = helper.getView(R.id.tv_county_name);
        countyName.setText(item.getName());
    }

}
