/*
 * Binds one add-WeChat record to a list row: avatar, nickname, creation time, and a state label
 * whose look depends on the exchange state. Taps on the message icon are registered as child
 * clicks of the adapter.
 */
package com.selvitec.project.mmy.module.addwx;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

class AddWechatListAdapter extends BaseQuickAdapter<AddWechatBean.ResultBean, BaseViewHolder> {
    public AddWechatListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddWechatBean.ResultBean item) {
        helper.addOnClickListener(R.id.iv_msg);
        RoundAngleImageView iv_icon = helper.getView(R.id.iv_icon);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), iv_icon);
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreateTime());
        //状态
        TextView tv_state = helper.getView(R.id.tv_state);
        // State 0 disables the label and gives it the login-button color; 1 enables and selects it
        // with white text; any other value enables it unselected with white text. The label text
        // always comes from the item's state description.
        int apply_status = item.getExchangeState();
        if (apply_status == 0) {
            tv_state.setEnabled(false);
            tv_state.setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else if (apply_status == 1) {
            tv_state.setEnabled(true);
            tv_state.setSelected(true);
            tv_state.setTextColor(DensityUtil.getColor(R.color.colorWhite));

        } else {
            tv_state.setEnabled(true);
            tv_state.setSelected(false);
            tv_state.setTextColor(DensityUtil.getColor(R.color.colorWhite));
        }
        tv_state.setText(item.getExchangeStateDescription());


    }
}
