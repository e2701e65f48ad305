/*
 * Binds one like-list row per item. The like type given at construction decides which action
 * buttons show and which child clicks reach the item-child listener. Every branch sets the name
 * and a like-time sentence built from the gender and DensityUtil.parseData, and the avatar is
 * loaded last.
 */
package com.selvitec.project.mmy.module.interact;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

class LikeListAdapter extends BaseQuickAdapter<DataListBean.ResultBean, BaseViewHolder> {


    /**
     * Types 1 and 2 have their own branches; any other value, such as 3, takes the last one.
     */
    private final int mType;

    public LikeListAdapter(int layoutResId, int likeType) {
        super(layoutResId);
        mType = likeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean.ResultBean item) {
        RoundAngleImageView icon = helper.getView(R.id.iv_icon);
        // setGone means visible when true. Type 2 shows iv_interact with the liked or not-liked
        // icon, hides the right button, and reports clicks on iv_msg and iv_interact.
        if (mType == 2) {//隐藏右侧item；
            helper.setGone(R.id.iv_interact, true)
                    .setImageResource(R.id.iv_interact, item.isLike() ? R.drawable.like_interact_ic : R.drawable.like_interact_none_ic)
                    .setGone(R.id.right, false)
                    .addOnClickListener(R.id.iv_msg)
                    .addOnClickListener(R.id.iv_interact);
            helper.setText(R.id.tv_name, item.getNickname())
                    .addOnClickListener(R.id.iv_icon);
            // Gender 1 gives 他; any other value gives 她.
            if (item.getGender() == 1) {
                helper.setText(R.id.tv_time, "他" + DensityUtil.parseData(item.getLikeTime()) + "喜欢了我");

            } else {
                helper.setText(R.id.tv_time, "她" + DensityUtil.parseData(item.getLikeTime()) + "喜欢了我");

            }
        } else if (mType == 1) {//我心动的 item显示，显示 右侧item ;
            // Type 1 hides iv_interact, shows the right button, and reports clicks on iv_msg and
            // right, plus iv_icon below.
            helper.setGone(R.id.iv_interact, false)
                    .setGone(R.id.right, true)
                    .addOnClickListener(R.id.iv_msg)
                    .addOnClickListener(R.id.right);
            helper.setText(R.id.tv_name, item.getNickname())
                    .addOnClickListener(R.id.iv_icon);
            if (item.getGender() == 1) {
                helper.setText(R.id.tv_time, "我" + DensityUtil.parseData(item.getLikeTime()) + "喜欢了他");
            } else {
                helper.setText(R.id.tv_time, "我" + DensityUtil.parseData(item.getLikeTime()) + "喜欢了她");
            }
        } else {//显示右侧item；
            // The fallback uses the same buttons as type 1 but words the time as the other member
            // liking the user.
            helper.setGone(R.id.iv_interact, false)
                    .setGone(R.id.right, true)
                    .addOnClickListener(R.id.iv_msg)
                    .addOnClickListener(R.id.right);
            helper.setText(R.id.tv_name, item.getNickname())
                    .addOnClickListener(R.id.iv_icon);
            if (item.getGender() == 1) {
                helper.setText(R.id.tv_time, "他" + DensityUtil.parseData(item.getLikeTime()) + "喜欢了我");
            } else {
                helper.setText(R.id.tv_time, "她" + DensityUtil.parseData(item.getLikeTime()) + "喜欢了我");
            }
        }
        // This runs after every branch, so each row gets its avatar loaded into iv_icon.
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);

    }


}
