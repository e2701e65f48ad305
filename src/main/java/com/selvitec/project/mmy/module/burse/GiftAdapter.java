/*
 * For each GiftMineBean.ResultBean row, convert loads the avatar URL into iv_icon and registers
 * iv_icon as a child click target. Taps then reach whatever item-child-click listener the hosting
 * list sets on this adapter, rather than a listener created here.
 */
package com.selvitec.project.mmy.module.burse;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * Members of the gift lists of the gift screen, by avatar; a tap on the avatar opens the profile.
 */
public class GiftAdapter extends BaseQuickAdapter<GiftMineBean.ResultBean, BaseViewHolder> {

    /**
     * @param type which list: 1 the gifts sent, 2 the gifts received; both rows look the same
     */
    public GiftAdapter(int layoutResId, int type) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftMineBean.ResultBean item) {
        ImageView avatar = helper.getView(R.id.iv_icon);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), avatar);
        helper.addOnClickListener(R.id.iv_icon);
    }
}
