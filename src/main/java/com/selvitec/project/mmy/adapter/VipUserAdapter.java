/*
 * Shows agent members in one of two layouts chosen by type. Type 1 shows only an avatar, or a
 * load-more tile, and any other type adds name, age, city, job and height. Avatars of members not
 * flagged isPublicArrivalShop are requested as a resized copy and blurred, while flagged members
 * load normally.
 */
package com.selvitec.project.mmy.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.agent.AgentMemberBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VipUserAdapter extends BaseQuickAdapter<AgentMemberBean.ResultBean, BaseViewHolder> {

    /**
     * The one-argument constructor leaves this at 0, which selects the detail layout.
     */
    private int type;

    public VipUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VipUserAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, AgentMemberBean.ResultBean item) {
        // In the detail branch, height is hidden when it is empty or "0", age when it is 0, and
        // job when it is empty.
        if (type == 1) {
            //展示到店的vip或者发布的邀约
            RoundView roundAngleImageView = helper.getView(R.id.rv_icon);
            if (item.isPublicArrivalShop) {
                if (item.loadMore == 1) {
                    // Item loadMore 1 shows the load-more drawable as the background instead of
                    // loading an avatar.
                    roundAngleImageView.setBackgroundResource(R.drawable.load_more);
                } else {
                    NetUtil.glideNoneImg(UiUtil.getContext(), item.avatar, roundAngleImageView);
                }
            } else {
                // "[?]" is a character class, so the question mark is matched literally rather
                // than read as a regex quantifier. split[0] keeps everything before the first "?",
                // for example "a.jpg?v=2" becomes "a.jpg", and a fixed processing query is then
                // appended.
                String[] split = item.avatar.split("[?]");
                Glide.with(UiUtil.getContext())
                        .load(split[0] + "?x-oss-process=image/resize,m_fill,w_180,h_180,limit_0/auto-orient,1/quality,q_90")
                        .bitmapTransform(new BlurTransformation(UiUtil.getContext(), 25, 1))
                        .into(roundAngleImageView);
            }
        } else {
            //展示邀约的 用户
            RoundView userAvatar = helper.getView(R.id.iv_avatar);
            //名字
            helper.setText(R.id.tv_agent_vip_name, "" + item.nickname);
            //年龄 height职业
            helper.setText(R.id.tv_age, item.age + "岁")
                    .setText(R.id.tv_address, "" + item.areaJson.cityName)
                    .setText(R.id.tv_job, "" + item.profession)
                    .setText(R.id.tv_height, item.height + " cm")
                    //设置是否显示
                    .setGone(R.id.tv_height, !TextUtils.equals("0", item.height) && !TextUtils.isEmpty(item.height))
                    .setGone(R.id.tv_age, item.age != 0)
                    .setGone(R.id.tv_job, !TextUtils.isEmpty(item.profession));
            // Same rule as the type 1 branch: flagged members load normally, while the others are
            // resized and blurred.
            if (item.isPublicArrivalShop) {
                NetUtil.glideNoneImg(UiUtil.getContext(), item.avatar, userAvatar);
            } else {
                String[] split = item.avatar.split("[?]");
                Glide.with(UiUtil.getContext())
                        .load(split[0] + "?x-oss-process=image/resize,m_fill,w_180,h_180,limit_0/auto-orient,1/quality,q_90")
                        .bitmapTransform(new BlurTransformation(UiUtil.getContext(), 25, 1))
                        .into(userAvatar);
            }

        }
    }
}
