/*
 * Binds each LikeBean.ResultBean to a card in a draggable list. It loads and sizes the avatar,
 * shows or hides the VIP, real-name, house and education badges, and sets the like icon and text
 * fields. It also registers the card body and the like icon as child click targets, so taps are
 * reported through the base adapter's child-click listener.
 */
package com.selvitec.project.mmy.module.home.like;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

public class HomeLikeAdapter extends BaseItemDraggableAdapter<LikeBean.ResultBean, BaseViewHolder> {

    public HomeLikeAdapter(int layoutResId, List<LikeBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean.ResultBean item) {
        // A null item returns before any view is touched, so a recycled holder keeps whatever it
        // showed last.
        if (item == null) {
            return;
        }
        ImageView real = helper.getView(R.id.iv_real);
        ImageView vip = helper.getView(R.id.iv_vip);
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.getAvatar(), iv_avatar);
        ImageView iv_house = helper.getView(R.id.iv_house);
        ImageView iv_school = helper.getView(R.id.iv_school);
        ImageView iv_islike = helper.getView(R.id.iv_islike);

        // The avatar height is the screen width minus 40 dp. For example, if the width is 1080 px
        // and 40 dp converts to 120 px, the height is 960 px.
        ViewGroup.LayoutParams layoutParams = iv_avatar.getLayoutParams();
        layoutParams.height = DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(),
                40);
        iv_avatar.setLayoutParams(layoutParams);

        // Levels 1, 2 and 3 each pick their own drawable, and any other level falls back to the
        // level-1 drawable.
        if (item.isIsVip()) {
            vip.setVisibility(View.VISIBLE);
            if (item.vipLevel == 1) {
                vip.setImageResource(R.drawable.ic_vip_level_x);
            } else if (item.vipLevel == 2) {
                vip.setImageResource(R.drawable.ic_vip_level_y);
            } else if (item.vipLevel == 3) {
                vip.setImageResource(R.drawable.ic_vip_level_z);
            } else {
                vip.setImageResource(R.drawable.ic_vip_level_x);
            }
        } else {
            vip.setVisibility(View.GONE);
        }
        // Each badge is set both ways because holders are recycled, and a badge left visible from
        // an earlier item would otherwise stay.
        if (item.isHouseAuth) {
            iv_house.setVisibility(View.VISIBLE);
        } else {
            iv_house.setVisibility(View.GONE);
        }

        if (item.isRealnameAuth()) {
            real.setVisibility(View.VISIBLE);
        } else {
            real.setVisibility(View.GONE);
        }

        if (item.isEducationAuth) {
            iv_school.setVisibility(View.VISIBLE);
        } else {
            iv_school.setVisibility(View.GONE);
        }

        if (item.isIsLike()) {
            iv_islike.setImageResource(R.drawable.ic_islike_true);
        } else {
            iv_islike.setImageResource(R.drawable.ic_islike_false);
        }

        TextView tv_address = helper.getView(R.id.tv_address);
        String name = item.getNickname();
        // The nickname is read without a null check, so it must be non-null. Names longer than
        // four characters are cut, e.g. "ABCDEFG" becomes "ABCD...".
        if (name.length() > 4) {
            name = name.substring(0, 4) + "...";
        }
        // In setGone, true means shown. Height shows only when it is non-empty and not "0", age
        // only when it is non-zero, and job only when profession is non-empty.
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_star, "" + item.likeCount)
                .setText(R.id.tv_age, item.getAge() + "岁")
                .setText(R.id.tv_height, item.height + "cm")
                .setText(R.id.tv_job, item.getProfession() + " ")
                .setGone(R.id.tv_height, !TextUtils.equals("0", item.height) && !TextUtils
                        .isEmpty(item.height))
                .setGone(R.id.tv_age, item.getAge() != 0)
                .setGone(R.id.tv_job, !TextUtils.isEmpty(item.getProfession()))
                .addOnClickListener(R.id.content)
                .addOnClickListener(R.id.iv_islike);

        // The city line shows only when the item carries area data.
        LikeBean.AreaJsonBean areaJson = item.areaJson;
        if (areaJson != null) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(areaJson.cityName);
        } else {
            tv_address.setVisibility(View.GONE);
        }
    }

}
