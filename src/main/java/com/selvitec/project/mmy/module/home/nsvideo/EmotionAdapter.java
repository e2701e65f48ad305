/*
 * Binds category rows: a cover image loaded through NetUtil, the category name and its
 * introduction. The two-argument constructor takes a type but builds the same adapter as the
 * one-argument form.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.NiceEmotionClassBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * 首页-语音分类列表
 */

public class EmotionAdapter extends BaseQuickAdapter<NiceEmotionClassBean.ResultBean, BaseViewHolder> {

    public EmotionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public EmotionAdapter(int layoutResId, int type) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, NiceEmotionClassBean.ResultBean item) {
        // The image loads with the app context from UiUtil, not the row view's context.
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.cover, (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_emotion_title,item.name);
        helper.setText(R.id.tv_emotion_content,item.introduction);
    }
}
