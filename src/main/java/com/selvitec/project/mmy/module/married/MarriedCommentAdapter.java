/*
 * Binds one comment row: avatar, nickname, time, a gender icon next to the age, and the content in
 * a GifTextView. Avatar and name taps are registered as child clicks, so they reach the adapter's
 * item-child click listener, not the row click.
 */
package com.selvitec.project.mmy.module.married;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundView;

class MarriedCommentAdapter extends BaseQuickAdapter<MarriedCommentModel.ResultBean, BaseViewHolder> {
    public MarriedCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarriedCommentModel.ResultBean item) {
        RoundView icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        GifTextView content = helper.getView(R.id.tv_content);
        TextView gender = helper.getView(R.id.tv_gender);
        TextView releaseTime = helper.getView(R.id.tv_release_time);
        // Child click ids must be registered here for the adapter to forward taps on these views.
        helper.addOnClickListener(R.id.iv_icon).addOnClickListener(R.id.tv_name);
        releaseTime.setText(item.createTime);
        name.setText(item.nickname);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, icon);
        Drawable img;
        // Only gender 1 gets the male icon; 0 or any other value falls through to the female icon.
        if (item.gender == 1) {

            img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_male);
        } else {

            img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_female);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set first; without them
        // the icon would not be drawn.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        gender.setCompoundDrawables(img, null, null, null);
        // The padding is in pixels, so the visible gap varies with screen density.
        gender.setCompoundDrawablePadding(8);
        gender.setText(String.valueOf(item.age));
        content.setText(item.content);
    }
}
