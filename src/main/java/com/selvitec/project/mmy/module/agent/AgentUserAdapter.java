/*
 * Binds one member row of the agent platform list: the avatar is shown sharp or blurred depending
 * on who is viewing, and the badge icons follow the member's auth and VIP flags. The text fields
 * are filled from the item. BaseQuickAdapter calls convert for each row with a recycled holder, so
 * each badge's visibility is set in both branches and no state is carried over from an earlier
 * row.
 */
package com.selvitec.project.mmy.module.agent;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 经纪人平台下的用户
 */

public class AgentUserAdapter extends BaseQuickAdapter<AgentMemberBean.ResultBean,BaseViewHolder>{
    public AgentUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentMemberBean.ResultBean item) {
        ImageView real = helper.getView(R.id.iv_real);
        ImageView vip = helper.getView(R.id.iv_vip);
        RoundAngleImageView rv_avatar=helper.getView(R.id.rv_avatar);

            // Members flagged as public arrival-shop, and the viewer's own row (NetUtil.getUser
            // compared with memberId as text), get the plain 180px avatar.
            if(item.isPublicArrivalShop){
                NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, rv_avatar);
            }  else if (TextUtils.equals(NetUtil.getUser(), String.valueOf(item.memberId))) {
                NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, rv_avatar);
            } else {
                // For everyone else, the part after the first '?' is dropped and a fixed resize
                // query is appended, so "a.jpg?v=2" keeps "a.jpg". The image is then blurred with
                // radius 25 and sampling 1.
                String [] split = item.avatar.split("[?]");
                Glide.with(UiUtil.getContext())
                        .load(split[0]+ "?x-oss-process=image/resize,m_fill,w_180,h_180,limit_0/auto-orient,1/quality,q_90")
                        .bitmapTransform(new BlurTransformation(UiUtil.getContext(), 25, 1)).into(rv_avatar);
            }


        //房产
        ImageView iv_house = helper.getView(R.id.iv_house);
        //学历
        ImageView iv_school=helper.getView(R.id.iv_school);
        iv_house.setVisibility(item.isHouseAuth ? View.VISIBLE : View.GONE);
        iv_school.setVisibility(item.isEducationAuth ? View.VISIBLE : View.GONE);

        //实名认证
        if(item.isRealnameAuth){
            real.setVisibility(View.VISIBLE);
        }else{
            real.setVisibility(View.GONE);
        }

        //会员 等级
        if(item.isVip){
            vip.setVisibility(View.VISIBLE);
            // Levels 1, 2 and 3 each pick their own icon, and any other level falls back to the
            // level-1 icon.
            if(item.vipLevel==1){
                vip.setImageResource(R.drawable.ic_vip_level_x);
            }else if(item.vipLevel==2){
                vip.setImageResource(R.drawable.ic_vip_level_y);
            }else if(item.vipLevel==3){
                vip.setImageResource(R.drawable.ic_vip_level_z);
            }else{
                vip.setImageResource(R.drawable.ic_vip_level_x);
            }
        }else{
            vip.setVisibility(View.GONE);
        }

        // Height arrives as text, so it is hidden by comparing it with "0". Age and height get
        // unit suffixes, so age 28 shows "28岁".
        helper.setText(R.id.tv_name,item.nickname)
                .setText(R.id.tv_address,item.areaJson.cityName)
                .setText(R.id.tv_age,item.age+"岁")
                .setText(R.id.tv_height,item.height+"cm")
                .setVisible(R.id.tv_height,!TextUtils.equals("0",item.height))
                .setText(R.id.tv_constellation,item.constellation);
    }
}
