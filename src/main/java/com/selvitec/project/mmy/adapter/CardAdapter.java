/*
 * Binds LikeBean.ResultBean profiles to card views. Each card gets an avatar, gender icon, age and
 * area text, name, photo index and three badges. The card height is a share of the screen height,
 * with a smaller share on tall screens. setData only swaps the list reference; redrawing is left
 * to the caller.
 */
package com.selvitec.project.mmy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.like.LikeBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;

import java.util.List;

public class CardAdapter extends BaseCardAdapter {
    private List<LikeBean.ResultBean> datas;
    private Context context;

    public CardAdapter(List<LikeBean.ResultBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setData(List<LikeBean.ResultBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.item_card;
    }

    @Override
    public void onBindData(int position, View cardview) {
        // If the list is null, empty or shorter than position, the card view is left untouched and
        // keeps whatever it held before.
        if (datas != null && datas.size() != 0 && datas.size() > position) {
            ImageView avater = (ImageView) cardview.findViewById(R.id.iv_avatar);
            ImageView gender = (ImageView) cardview.findViewById(R.id.iv_gender);
            ImageView real = (ImageView) cardview.findViewById(R.id.iv_real);
            ImageView vip = (ImageView) cardview.findViewById(R.id.iv_vip);
            ImageView matchmaker = (ImageView) cardview.findViewById(R.id.iv_matchmaker);
            TextView detail = (TextView) cardview.findViewById(R.id.tv_detail);
            TextView index = (TextView) cardview.findViewById(R.id.tv_index);
            TextView name = (TextView) cardview.findViewById(R.id.tv_name);
            android.support.v7.widget.CardView cardView = (android.support.v7.widget.CardView) cardview.findViewById(R.id.cardview);

            LikeBean.ResultBean likeBean = datas.get(position);


            NetUtil.glideNoneImg680(context, likeBean.getAvatar(), avater);
            // Only gender 1 shows the boy icon; every other value shows the girl icon.
            if (likeBean.getGender() == 1) {
                gender.setImageResource(R.drawable.boy_ic);
            } else {
                gender.setImageResource(R.drawable.girl_ic);
            }
            LikeBean.AreaJsonBean areaJson = likeBean.areaJson;
            if (areaJson != null) {
                // The city decides the format. Age 25 with province P and city C gives "25岁.P-C";
                // with an empty city it gives "25岁P", with no dot. With no area data it is just
                // "25岁".
                detail.setText(likeBean.getAge() + "岁" + (TextUtils.isEmpty(areaJson.cityName) ? areaJson.provinceName : "."+areaJson.provinceName + "-" + areaJson.cityName));
            } else {
                detail.setText(likeBean.getAge() + "岁");
            }

            // The ratio is height over width. A 2340x1080 screen gives about 2.17, above 1.9, so
            // the card becomes (int)(2340*0.62)=1450 px. A 1920x1080 screen gives about 1.78, so
            // it becomes (int)(1920*0.63)=1209 px.
            float aspect = (float) DensityUtil.getScreenHeight() / DensityUtil.getScreenWidth();
            if (aspect > 1.9) {
                cardView.setMinimumHeight((int) (DensityUtil.getScreenHeight() * (0.62)));
                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                layoutParams.height = (int) (DensityUtil.getScreenHeight() * (0.62));
                ViewGroup.MarginLayoutParams marginParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                // These margins are raw pixels, not dp: 40 left, 270 top, 40 right, 40 bottom.
                marginParams.setMargins(40, 270, 40, 40);
                cardView.setLayoutParams(layoutParams);

            } else {
                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                layoutParams.height = (int) (DensityUtil.getScreenHeight() * (0.63));
                cardView.setLayoutParams(layoutParams);

            }
            name.setText(likeBean.getNickname());
            // The index is the photo count plus one, so 3 photos show "4".
            index.setText(String.valueOf(likeBean.getPhotoLength() + 1));

            // Each badge is GONE rather than INVISIBLE when its flag is false, so it takes up no
            // space.
            real.setVisibility(likeBean.isRealnameAuth() ? View.VISIBLE : View.GONE);
            vip.setVisibility(likeBean.isIsVip() ? View.VISIBLE : View.GONE);
            matchmaker.setVisibility(likeBean.isBuyMatchmakerService() ? View.VISIBLE : View.GONE);
        }

    }


    @Override
    public int getVisibleCardCount() {
        return 3;
    }
}
