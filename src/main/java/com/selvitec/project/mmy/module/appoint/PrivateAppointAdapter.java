/*
 * Draws each gift with its icon, price and name and keeps one selected position; the selected cell
 * shows its marker at full opacity, while the others hide it at 0.8 alpha.
 */
package com.selvitec.project.mmy.module.appoint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class PrivateAppointAdapter extends BaseQuickAdapter<GiftListBean.ResultBean, BaseViewHolder> {
    /**
     * lastPosi is the previous selection whose cell must be redrawn; both fields start at -1,
     * meaning nothing is selected.
     */
    private int lastPosi = -1;
    private int selectPosi = -1;

    public PrivateAppointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.ResultBean item) {
        ImageView gift = helper.getView(R.id.iv_gift);
        TextView tv_select = helper.getView(R.id.tv_select);
        LinearLayout ll_gift = helper.getView(R.id.ll_gift);
        NetUtil.glideNoneImg(UiUtil.getContext(), item.getGiftIcon(), gift);
        helper.setText(R.id.tv_name, item.getGiftPrice() + "面面币")
                .setText(R.id.tv_title, item.getGiftName());
        // Selection follows the adapter position, not the gift, so it stays on that position if
        // the data is replaced.
        if (helper.getAdapterPosition() == selectPosi) {
            tv_select.setVisibility(View.VISIBLE);
            ll_gift.setAlpha(1);
        } else {
            tv_select.setVisibility(View.GONE);
            ll_gift.setAlpha(0.8f);
        }

    }
    /**
     * E.g. selecting 2 and then 5 sets selectPosi to 5 and redraws cells 2 and 5; tapping 5 again
     * redraws nothing.
     */
    public void checkPosi(int position){
        selectPosi=position;
        if(position!=lastPosi){
            notifyItemChanged(lastPosi);
            notifyItemChanged(position);
        }
        lastPosi=position;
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
