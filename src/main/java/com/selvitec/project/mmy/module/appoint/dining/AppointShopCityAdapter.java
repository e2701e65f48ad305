/*
 * Adapter for the shop-city list that highlights one selected city with a selected state and a
 * check icon. The initial highlight comes from the city name passed in: while nothing is selected,
 * the first bound row whose name equals it becomes the selection. checkPosi moves the highlight
 * and redraws the old and new rows. The accessors let a caller read or reset both positions.
 */
package com.selvitec.project.mmy.module.appoint.dining;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

/**
 * Describe：选择城市
 */
public class AppointShopCityAdapter extends BaseQuickAdapter<ShopCityBean.ResultBean, BaseViewHolder> {
    /**
     * Compared with TextUtils.equals, so a null name only matches rows whose name is also null.
     */
    private String cityName;
    private int lastPosi = -1;
    private int selectPosi = -1;

    public AppointShopCityAdapter(int layoutResId, String cityName) {
        super(layoutResId);
        this.cityName = cityName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCityBean.ResultBean item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        LinearLayout ll_city = helper.getView(R.id.ll_city);
        ImageView iv_select = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_type, item.name);
        // Name matching applies only while selectPosi is -1, so once a row is tapped, rebinding
        // does not move the highlight back to the original city.
        if (selectPosi == -1 && TextUtils.equals(cityName, item.name)) {
            selectPosi = helper.getAdapterPosition();
        }

        // The selected state of the text and the container, and the visibility of the check icon,
        // all follow selectPosi for each row as it is bound.
        if (helper.getAdapterPosition() == selectPosi) {
            tv_type.setSelected(true);
            ll_city.setSelected(true);
            iv_select.setVisibility(View.VISIBLE);
        } else {
            tv_type.setSelected(false);
            ll_city.setSelected(false);
            iv_select.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the shop adapter: the old and new rows are redrawn only when the selection actually
     * moves.
     */
    public void checkPosi(int position) {
        this.selectPosi = position;
        if (position != lastPosi) {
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
