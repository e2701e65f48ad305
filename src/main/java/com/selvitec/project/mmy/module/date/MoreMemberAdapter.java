/*
 * Fills each row of the member list from one ResultBean, showing the avatar, nickname,
 * constellation, age, height, city, five badges and a selection radio button. It registers the
 * avatar and the row body as child click targets, and those clicks reach MoreImmediateActivity's
 * item-child listener. Every optional element is set explicitly to visible or gone on each bind,
 * so a recycled row never keeps the previous member's state. onClike only redraws a row after its
 * item's data has been changed.
 */
package com.selvitec.project.mmy.module.date;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class MoreMemberAdapter extends BaseQuickAdapter<RecommendMemBean.ResultBean, BaseViewHolder> {


    public MoreMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMemBean.ResultBean item) {
        ImageView imgIcon = helper.getView(R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);

        ImageView imgReal = helper.getView(R.id.iv_real);
        ImageView imgVip = helper.getView(R.id.iv_vip);
        ImageView imgHouser = helper.getView(R.id.iv_house);
        ImageView imgSchool = helper.getView(R.id.iv_school);
        ImageView iv_matchmaker = helper.getView(R.id.iv_matchmaker);
        TextView tv_address = helper.getView(R.id.tv_address);
        // Registering these ids is what makes the activity's OnItemChildClickListener receive
        // avatar and row-body taps.
        helper.addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.rl_content)
                .setText(R.id.tv_constellation, item.constellation)
                .setText(R.id.tv_age, item.age + "岁")
                .setText(R.id.tv_height, item.height + "cm")
                .setVisible(R.id.tv_height, !TextUtils.equals("0",item.height) && !TextUtils.isEmpty(item.height));
        tvName.setText(item.nickname);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, imgIcon);
        RecommendMemBean.AreaJsonBean areaJson = item.areaJson;
        // The city is shown only when areaJson exists; the else branch hides it so a recycled row
        // loses the previous city.
        if (areaJson != null) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(areaJson.cityName);
        }else{
            tv_address.setVisibility(View.GONE);
        }
        // Each badge is set both ways, which keeps recycled rows from showing badges of an earlier
        // member.
        if (item.isRealnameAuth) {
            imgReal.setVisibility(View.VISIBLE);
        } else {
            imgReal.setVisibility(View.GONE);
        }
        if (item.isVip) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.GONE);
        }
        if (item.isBuyMatchmakerService) {
            iv_matchmaker.setVisibility(View.VISIBLE);
        } else {
            iv_matchmaker.setVisibility(View.GONE);
        }
        if (item.isHouseAuth) {
            imgHouser.setVisibility(View.VISIBLE);
        } else {
            imgHouser.setVisibility(View.GONE);
        }
        if (item.isEducationAuth) {
            imgSchool.setVisibility(View.VISIBLE);
        } else {
            imgSchool.setVisibility(View.GONE);
        }
        RadioButton rb_select = helper.getView(R.id.rb_select);
        // Checked state is read from isSelect, which the activity flips before calling onClike.
        rb_select.setChecked(item.isSelect);
    }

    /**
     * Redraws one row only; changing the item's data is left to the caller.
     */
    public void onClike(int position) {
        notifyItemChanged(position);
    }
}
