/*
 * Renders VIP plan cards whose three images cycle through three sets, one for each position modulo
 * 3. It also tracks a selected position. checkPosi refreshes only the rows that were and are
 * selected, while the plain setters change state without any refresh.
 */
package com.selvitec.project.mmy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.vip.VipProductListBean;

public class VipAdapter extends BaseQuickAdapter<VipProductListBean.ResultBean, BaseViewHolder> {

    /**
     * Both start at 0, so position 0 counts as selected before any call.
     */
    private int selectPosi = 0;
    private int lastPosi = 0;

    public VipAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipProductListBean.ResultBean item) {
        ImageView iv_bg_state = helper.getView(R.id.iv_bg_state);
        ImageView iv_icon_state = helper.getView(R.id.iv_icon_state);
        ImageView iv_dredge_state = helper.getView(R.id.iv_dredge_state);
        // Position 4 gives 1 and uses the second set, and position 5 gives 2. getAdapterPosition
        // can return -1 when the holder has no position; -1 % 3 is -1 in Java, which falls to the
        // default set.
        switch (helper.getAdapterPosition() % 3) {
            case 0://赛季
                iv_bg_state.setImageResource(R.drawable.ic_vip_season_bg);
                iv_icon_state.setImageResource(R.drawable.ic_vip_season_icon);
                iv_dredge_state.setImageResource(R.drawable.ic_vip_season_kt);
                break;
            case 1://年费
                iv_bg_state.setImageResource(R.drawable.ic_vip_year_bg);
                iv_icon_state.setImageResource(R.drawable.ic_vip_year_icon);
                iv_dredge_state.setImageResource(R.drawable.ic_vip_year_kt);
                break;
            case 2://终身
                iv_bg_state.setImageResource(R.drawable.ic_vip_life_bg);
                iv_icon_state.setImageResource(R.drawable.ic_vip_life_icon);
                iv_dredge_state.setImageResource(R.drawable.ic_vip_life_kt);
                break;
            default:
                iv_bg_state.setImageResource(R.drawable.ic_vip_season_bg);
                iv_icon_state.setImageResource(R.drawable.ic_vip_season_icon);
                iv_dredge_state.setImageResource(R.drawable.ic_vip_season_kt);
                break;
        }

        // Price is wrapped with a currency sign and a unit, retail is shown as given, and taps on
        // iv_dredge_state reach the child-click listener.
        helper.setText(R.id.tv_price, "￥" + item.getPrice() + "元")
                .setText(R.id.tv_day_price, item.retail)
                .addOnClickListener(R.id.iv_dredge_state);
    }

    /**
     * With last 0, checking 2 refreshes rows 0 and 2 and sets last to 2; checking 2 again
     * refreshes nothing.
     */
    public void checkPosi(int position) {
        selectPosi = position;
        if (position != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(position);
        }
        lastPosi = position;
    }

    public int getLastPosi() {
        return lastPosi;
    }

    /**
     * Changes state only; no row is redrawn.
     */
    public void setLastPosi(int lastPosi) {
        this.lastPosi = lastPosi;
    }

    public int getSelectPosi() {
        return selectPosi;
    }

    /**
     * Changes state only; no row is redrawn.
     */
    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
    }
}
