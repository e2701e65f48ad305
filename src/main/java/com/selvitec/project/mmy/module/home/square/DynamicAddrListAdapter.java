/*
 * Binds nearby-place results into a list row with a title, an address line and a check mark on one
 * selected row. The selected index starts at 0 and is changed through setSelectPosi. setSelectPosi
 * rebinds every row so that the mark moves. The title shows the place name, or the city name when
 * there is no place.
 */
package com.selvitec.project.mmy.module.home.square;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

public class DynamicAddrListAdapter extends BaseQuickAdapter<NearbyDynamicBean.ResultBean, BaseViewHolder> {

    /**
     * Starting at 0 means the first row is marked before any selection is made.
     */
    private int mSelectPosi = 0;

    public DynamicAddrListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyDynamicBean.ResultBean item) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Only the row whose adapter position equals the stored index shows the check mark. All
        // other rows hide it on every bind.
        if (helper.getAdapterPosition() == mSelectPosi) {
            if (ivSelect.getVisibility() == View.GONE) {
                ivSelect.setVisibility(View.VISIBLE);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }
        // With no place name the city name is used. If both are empty, the title is hidden.
        if (TextUtils.isEmpty(item.getPlaceName())) {
            tvTitle.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getCityName())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getCityName());
            }
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getPlaceName());
            // The placeholder 不显示位置 gets its own text colour, and other place names reset to the
            // theme colour.
            if (TextUtils.equals(item.getPlaceName(), "不显示位置")) {
                tvTitle.setTextColor(DensityUtil.getColor(R.color.colorSearchBoyBg));
            } else {
                tvTitle.setTextColor(DensityUtil.getColor(R.color.colorTextTheme));
            }
        }
        // The address line is hidden when the place has no address.
        if (TextUtils.isEmpty(item.getPlaceAddress())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getPlaceAddress());
        }
    }

    /**
     * A full notifyDataSetChanged is used so that both the old and the new selected rows rebind.
     */
    public void setSelectPosi(int posi) {
        mSelectPosi = posi;
        notifyDataSetChanged();
    }

    /**
     * Returns the stored index, which may not match a current row if the data changed after
     * selection.
     */
    public int getSelectPosi() {
        return mSelectPosi;
    }

}
