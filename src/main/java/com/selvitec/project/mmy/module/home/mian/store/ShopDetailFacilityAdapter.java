/*
 * Shows a list of strings, one per item layout, using BaseQuickAdapter's holder.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

/**
 * Two-column grid of a shop's facilities (Wi-Fi, parking...), one name per cell.
 */
public class ShopDetailFacilityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopDetailFacilityAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Each item's whole string goes into the tv_name view, so the item layout passed to the
     * constructor must contain that id.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
