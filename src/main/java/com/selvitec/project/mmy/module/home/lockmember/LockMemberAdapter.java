/*
 * Binds one member record to a list row: it loads the avatar into a rounded image, shows or hides
 * a badge for each verification or service flag, and fills in the name, city, age, height and
 * constellation.
 */
package com.selvitec.project.mmy.module.home.lockmember;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

public class LockMemberAdapter extends BaseQuickAdapter<LockMemberBean.ResultBean, BaseViewHolder> {


    public LockMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LockMemberBean.ResultBean item) {

        ImageView real = helper.getView(R.id.iv_real);
        ImageView vip = helper.getView(R.id.iv_vip);
        ImageView iv_matchmaker = helper.getView(R.id.iv_matchmaker);
        RoundAngleImageView rv_avatar = helper.getView(R.id.rv_avatar);
        NetUtil.glideNoneImg180(UiUtil.getContext(),item.avatar,rv_avatar);
        ImageView iv_house = helper.getView(R.id.iv_house);
        ImageView iv_school = helper.getView(R.id.iv_school);
        // Each badge is set in both branches because rows are recycled; setting only VISIBLE would
        // leave an earlier member's badge on a reused row.
        iv_house.setVisibility(item.isHouseAuth?View.VISIBLE:View.GONE);
        iv_school.setVisibility(item.isEducationAuth?View.VISIBLE:View.GONE);
        if (item.isRealnameAuth){
            real.setVisibility(View.VISIBLE);
        }else {
            real.setVisibility(View.GONE);
        }

        if (item.isVip){
            vip.setVisibility(View.VISIBLE);
        }else {
            vip.setVisibility(View.GONE);
        }

        if (item.isBuyMatchmakerService){
            iv_matchmaker.setVisibility(View.VISIBLE);
        }else {
            iv_matchmaker.setVisibility(View.GONE);
        }

        // A record without areaJson cannot be bound here, since cityName is read from it. age is
        // an int, so 25 shows as "25岁". height is a string, so "170" shows as "170cm", and the
        // height view is hidden when the value is exactly "0".
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_address, item.areaJson.cityName)
                .setText(R.id.tv_age, item.age+"岁")
                .setText(R.id.tv_height, item.height+"cm")
                .setVisible(R.id.tv_height,!TextUtils.equals("0",item.height))
                .setText(R.id.tv_constellation, item.constellation);
    }
}
