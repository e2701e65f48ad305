/*
 * Shows local images for the help and feedback screen. Each item string is treated as a file path,
 * wrapped in a File and loaded into the row's iv_icon.
 */
package com.selvitec.project.mmy.module.setting;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.io.File;

/**
 * 用于:帮助与反馈
 */


public class HelpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HelpAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        NetUtil.glideNoneFileImg(UiUtil.getContext(), new File(item),iv_icon);
    }
}
