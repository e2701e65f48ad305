/*
 * Shows identity search results as rows with an avatar, a nickname and the code prefixed by "ID:".
 * No list is given to the constructor, so data is supplied later through the adapter's
 * data-setting methods.
 */
package com.selvitec.project.mmy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.IdentitySearchBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class IdentitySearchAdapter extends BaseQuickAdapter<IdentitySearchBean.ResultBean, BaseViewHolder> {
    public IdentitySearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentitySearchBean.ResultBean item) {
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, (ImageView) helper.getView(R.id.rv_avatar));
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_member_id, "ID:"+item.code);
    }

}
