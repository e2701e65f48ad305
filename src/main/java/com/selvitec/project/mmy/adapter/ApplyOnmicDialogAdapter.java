/*
 * Fills one row per ImageGroupElem with the nickname, avatar, age and a gender badge. The decline
 * and accept buttons are registered as child clicks, so the owner handles them through
 * BaseQuickAdapter's item-child click listener.
 */
package com.selvitec.project.mmy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.ImageGroupElem;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

/**
 * 约麦显示的adapter
 */
public class ApplyOnmicDialogAdapter extends BaseQuickAdapter<ImageGroupElem, BaseViewHolder> {

    public ApplyOnmicDialogAdapter(int layoutResId, @Nullable List<ImageGroupElem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageGroupElem item) {
        helper.setText(R.id.tv_nickname, item.nickname);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, (ImageView) helper.getView(R.id.rv_avatar));
        ImageView iv_gender = helper.getView(R.id.iv_gender);
        TextView tv_age = helper.getView(R.id.tv_age);
        LinearLayout ll_age = helper.getView(R.id.ll_age);
        // Only gender 1 selects the age box and shows the boy icon; any other value, 0 included,
        // gets the girl styling.
        if (item.gender == 1) {
            ll_age.setSelected(true);
            iv_gender.setImageResource(R.drawable.ic_boy_w);
        } else {  //女
            ll_age.setSelected(false);
            iv_gender.setImageResource(R.drawable.ic_girl_w);
        }
        tv_age.setText(item.age);
        helper.addOnClickListener(R.id.tv_decline).addOnClickListener(R.id.tv_accept);
    }
}
