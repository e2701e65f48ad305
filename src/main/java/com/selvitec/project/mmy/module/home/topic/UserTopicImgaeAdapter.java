/*
 * Shows a list of image url strings, one url per row of the layout given to the constructor.
 */
package com.selvitec.project.mmy.module.home.topic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

/**
 * Strip of the images a member attached to a topic comment, in the member's dynamics list.
 */
public class UserTopicImgaeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserTopicImgaeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // BaseQuickAdapter calls convert for every row it binds, so recycled rows get the new url.
        // The row layout must contain an ImageView with id iv_image.
        ImageView image = helper.getView(R.id.iv_image);
        NetUtil.glideNoneImg360(UiUtil.getContext(), item, image);
    }
}
