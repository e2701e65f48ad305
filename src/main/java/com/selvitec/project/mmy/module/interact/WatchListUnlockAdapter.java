/*
 * Shows visitors' avatars blurred with Glide, with no click handling, as a teaser grid for non-VIP
 * users. The item count is capped at six.
 */
package com.selvitec.project.mmy.module.interact;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.wight.RoundView;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * function:访问点击不了
 */
class WatchListUnlockAdapter extends BaseQuickAdapter<BaseListResult.ResultBean, BaseViewHolder> {


    public WatchListUnlockAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseListResult.ResultBean item) {
        RoundView icon = helper.getView(R.id.rv_icon);
        // Blur radius 25 with sampling 1, so the image is blurred at full resolution.
        Glide.with(icon.getContext()).load(item.getAvatar()).fitCenter()
                .bitmapTransform(new BlurTransformation(icon.getContext(), 25, 1))
                .into(icon);
    }

    /**
     * 最多显示6个
     * @return
     */
    @Override
    public int getItemCount() {
        // The data size alone decides the cap. With 10 items the count is 6; with 4 it falls back
        // to super.getItemCount(), which may add BaseQuickAdapter's extra rows.
        return getData().size() < 6 ? super.getItemCount() : 6;
    }
}
