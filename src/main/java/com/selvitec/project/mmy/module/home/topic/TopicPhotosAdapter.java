/*
 * Adapter for a list of local image paths. Each row loads the file at its path into the icon and
 * registers the remove button as a child click, so the owner's item-child listener decides what
 * removal does.
 */
package com.selvitec.project.mmy.module.home.topic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.io.File;

public class TopicPhotosAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TopicPhotosAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        NetUtil.glideNoneImg(UiUtil.getContext(), new File(item), icon);
        helper.addOnClickListener(R.id.iv_remove);
    }
}
