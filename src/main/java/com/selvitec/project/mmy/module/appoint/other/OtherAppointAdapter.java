/*
 * Binds each nearby-place result to a list row that shows a title and an address, and marks one
 * row as selected with a check icon. The title shows the place name, or the city name when the
 * place name is empty. Each text view is hidden when it would be empty. The selected index starts
 * at 0, so the first row is marked until setSelectPosi moves the mark and rebinds every row.
 */
package com.selvitec.project.mmy.module.appoint.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.square.NearbyDynamicBean;
import com.selvitec.project.mmy.utils.DensityUtil;

public class OtherAppointAdapter extends BaseQuickAdapter<NearbyDynamicBean.ResultBean, BaseViewHolder> {
    /**
     * Adapter position of the marked row, compared against each row as it binds; the default of 0
     * marks the first row.
     */
    private int mSelectPosi = 0;

    public OtherAppointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyDynamicBean.ResultBean item) {
        TextView name = (TextView) helper.getView(R.id.tv_title);
        TextView type = (TextView) helper.getView(R.id.tv_content);
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);

        name.setText(item.getPlaceName());
        type.setText(item.getPlaceAddress());

        // Rows are recycled, so the icon is set on both branches; without the else branch a reused
        // view would keep an earlier row's mark.
        if (helper.getAdapterPosition() == mSelectPosi) {
            if(ivSelect.getVisibility() == View.GONE){
                ivSelect.setVisibility(View.VISIBLE);
            }
        }else {
            ivSelect.setVisibility(View.GONE);
        }

        // The texts set above are overwritten here. With no place name the city name becomes the
        // title, and when both are empty the row shows no title at all.
        if (TextUtils.isEmpty(item.getPlaceName())) {
            name.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getCityName())) {
                name.setVisibility(View.GONE);
            } else {
                name.setVisibility(View.VISIBLE);
                name.setText(item.getCityName());
            }
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(item.getPlaceName());

            // One fixed place-name text is drawn in a different colour from ordinary names. The
            // colour is set again on every bind because views are reused.
            if(TextUtils.equals(item.getPlaceName(), "不显示位置")){
                name.setTextColor(DensityUtil.getColor(R.color.colorSearchBoyBg));
            }else {
                name.setTextColor(DensityUtil.getColor(R.color.colorTextTheme));
            }

        }

        if (TextUtils.isEmpty(item.getPlaceAddress())) {
            type.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            type.setText(item.getPlaceAddress());
        }

    }

    public void setSelectPosi(int selectPosi) {
        this.mSelectPosi = selectPosi;
        // Rebinding every row is what clears the icon from the row that was marked before.
        notifyDataSetChanged();
    }

    public int getSelectPosi() {
        return mSelectPosi;
    }
}
