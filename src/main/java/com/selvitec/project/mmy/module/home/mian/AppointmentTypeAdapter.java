/*
 * Shows appointment-type tiles with a name and an icon, and dims the unselected tiles when built
 * with startin 1.
 */
package com.selvitec.project.mmy.module.home.mian;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class AppointmentTypeAdapter extends BaseQuickAdapter<AppointmentTypeBean.ResultBean, BaseViewHolder> {

    /**
     * Only the value 1 turns on selection dimming; any other value draws every tile fully opaque.
     */
    private int mStartIn;
    /**
     * 0 until setSelectType is called, and read as no type chosen yet.
     */
    private int mSelectType;

    public AppointmentTypeAdapter(int layoutResId,int startin) {
        super(layoutResId);
        this.mStartIn = startin;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentTypeBean.ResultBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        helper.setText(R.id.tv_type, item.name);
        NetUtil.glideNoneImg(UiUtil.getContext(),item.icon,(ImageView) helper.getView(R.id.iv_icon));
        if (mStartIn ==  1 ) {
            // With no selection the first tile is highlighted. Example: mSelectType 0 gives
            // position 0 an alpha of 1.0 and the rest 0.4, while mSelectType 7 highlights only the
            // tile whose id is 7.
            if (mSelectType == 0) {
                if (helper.getAdapterPosition() == 0) {
                    ll_item.setAlpha(1.0f);
                }else {
                    ll_item.setAlpha(0.4f);
                }
            }else {

                if (item.id == mSelectType) {
                    ll_item.setAlpha(1.0f);
                } else {
                    ll_item.setAlpha(0.4f);
                }
            }
        }else {
            ll_item.setAlpha(1.0f);
        }
    }

    public void setSelectType(int selectType) {
        mSelectType = selectType;
        // Rebinds every row so that both the old and the new selection update their alpha.
        this.notifyDataSetChanged();
    }
}
