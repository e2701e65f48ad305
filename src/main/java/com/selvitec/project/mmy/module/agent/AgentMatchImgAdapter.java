/*
 * Binds each string item into the row's iv_image view by handing it to Glide as the image source,
 * scaled with fitCenter.
 */
package com.selvitec.project.mmy.module.agent;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.UiUtil;

public class AgentMatchImgAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public AgentMatchImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Glide is started with the context from UiUtil rather than the adapter's own context.
        Glide.with(UiUtil.getContext())
                .load(item)
                .fitCenter()
                .into(iv_image);
    }
}
