/*
 * Binds each blacklist entry's nickname and avatar into the item layout. It also registers the
 * remove button so that the activity's item-child listener receives its taps.
 */
package com.selvitec.project.mmy.module.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

/**
 * 用于:黑名单
 */


public class BlackListAdapter extends BaseQuickAdapter<BaseListResult.ResultBean, BaseViewHolder> {
    public BlackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseListResult.ResultBean item) {
        // Without addOnClickListener, taps on tv_black would never reach onItemChildClick in the
        // activity.
        helper.setText(R.id.tv_name, item.getNickname()).addOnClickListener(R.id.tv_black);
        RoundAngleImageView icon = helper.getView(R.id.iv_icon);
        NetUtil.glideNoneImg180(UiUtil.getContext(),item.getAvatar(),icon);
    }
}
