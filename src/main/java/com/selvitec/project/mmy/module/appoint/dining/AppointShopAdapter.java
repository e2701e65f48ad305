/*
 * List adapter that binds each shop's name, category, average spend per person, distance and logo
 * into a row, and records which row was last tapped. The row and the icon are registered as
 * child-click targets, so the activity's child-click listener handles both. The selected position
 * is tracked and exposed but is not used when rows are bound.
 */
package com.selvitec.project.mmy.module.appoint.dining;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.mian.AllShopBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * Describe：选择门店
 */
public class AppointShopAdapter extends BaseQuickAdapter<AllShopBean.ResultBean, BaseViewHolder> {
    /**
     * Both start at -1, meaning no row has been tapped yet.
     */
    private int lastPosi = -1;
    private int selectPosi = -1;

    public AppointShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectPosi() {
        return selectPosi;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllShopBean.ResultBean item) {
        TextView name = helper.getView(R.id.tv_name);
        TextView type = helper.getView(R.id.tv_type);
        TextView yuan = helper.getView(R.id.tv_yuan);
        TextView location = helper.getView(R.id.tv_location);
        ImageView icon = helper.getView(R.id.iv_icon);

        helper.setVisible(R.id.iv_is_official, item.isOfficial);

        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.iv_icon);

        name.setText(item.name);
        type.setText(item.categoryName);
        // For consumptionPerPerson 80 this shows "人均80元".
        yuan.setText("人均" + item.consumptionPerPerson + "元");
        location.setText(item.distance);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.logo, icon);
    }

    /**
     * Redraws the previous and new rows only when the position changes; tapping the same row again
     * just records it.
     */
    public void checkPosi(int position) {
        this.selectPosi = position;
        if (position != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(position);
        }
        lastPosi = position;
    }
}
