/*
 * Fills each row of the full visitor list: nickname, a pronoun chosen by gender plus the formatted
 * visit time, and the avatar. It also registers the avatar and message views for clicks, which
 * WatchListActivity's child-click listener then handles.
 */
package com.selvitec.project.mmy.module.interact;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

/**
 * function:访问
 */
class WatchListAdapter extends BaseQuickAdapter<BaseListResult.ResultBean, BaseViewHolder> {


    public WatchListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseListResult.ResultBean item) {
        RoundAngleImageView icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_name, item.getNickname())
                .addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.iv_msg);
        // Gender 1 gets "他"; any other value, 0 included, gets "她".
        if (item.getGender() == 1) {
            helper.setText(R.id.tv_time, "他" + DensityUtil.parseData(item.getVisitTime()) + "访问了您");
        } else {
            helper.setText(R.id.tv_time, "她" + DensityUtil.parseData(item.getVisitTime()) + "访问了您");
        }
        // The avatar is loaded into the rounded image view through the shared NetUtil helper.
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
    }

}
