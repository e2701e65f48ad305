/*
 * Binds appointment-type items into a row and loads each item's icon. When the adapter is built
 * with startin 1, every row is dimmed to 0.4 alpha except the selected one. With no selection
 * stored (mSelectType 0), the row at position 0 stays at full alpha instead.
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

public class AppointmentTypeSmallAdapter extends BaseQuickAdapter<AppointmentTypeBean.ResultBean
        , BaseViewHolder> {

    /**
     * Only the value 1 turns on selection dimming; any other value leaves every row at full alpha.
     */
    private int mStartIn;
    /**
     * Holds the selected item id, or 0 for none, which is the default until setSelectType runs.
     */
    private int mSelectType;

    public AppointmentTypeSmallAdapter(int layoutResId, int startin) {
        super(layoutResId);
        this.mStartIn = startin;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentTypeBean.ResultBean item) {

        LinearLayout ll_item = helper.getView(R.id.ll_item);
        NetUtil.glideNoneImg(UiUtil.getContext(), item.icon, (ImageView) helper.getView(R.id.iv_icon));
        if(mStartIn == 1){
            if(mSelectType == 0){
                if(helper.getAdapterPosition() == 0){
                    ll_item.setAlpha(1f);
                }else{
                    ll_item.setAlpha(0.4f);
                }
            }else{
                // For example, after setSelectType(5) only the row whose item.id is 5 keeps alpha
                // 1.
                if(item.id == mSelectType){ // 被选中
                    ll_item.setAlpha(1f);
                }else{
                    ll_item.setAlpha(0.4f);
                }
            }
        }else{
            ll_item.setAlpha(1f);
        }
    }

    public void setSelectType(int selectType) {
        this.mSelectType = selectType;
        // Rebinds every row so the old selection is dimmed and the new one is lit.
        notifyDataSetChanged();
    }
}
