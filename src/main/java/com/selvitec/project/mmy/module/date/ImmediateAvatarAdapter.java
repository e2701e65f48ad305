/*
 * Shows member avatars, loaded with NetUtil.glideNoneImg into each row's rv_icon image, capped at
 * five rows.
 */
package com.selvitec.project.mmy.module.date;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class ImmediateAvatarAdapter extends BaseQuickAdapter<RecommendMemBean.ResultBean, BaseViewHolder> {
    public ImmediateAvatarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMemBean.ResultBean item) {
        NetUtil.glideNoneImg(UiUtil.getContext(), item.avatar, (ImageView) helper.getView(R.id.rv_icon));
    }

    @Override
    public int getItemCount() {
        // With up to five items the library's own count is used; with eight items, only five rows
        // are shown.
        if (getData().size() <= 5) {
            return super.getItemCount();
        }
        return 5;
    }
}
