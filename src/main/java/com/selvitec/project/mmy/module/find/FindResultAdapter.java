/*
 * Binds one search-result record from SearchListBean onto a row of the layout passed to the
 * constructor. convert sets the constellation, age, height, name and city text and loads the
 * avatar. It also shows or hides the real-name, VIP, matchmaker, house and education badges from
 * the record's flags. Avatar and content-area clicks are registered as child clicks so the
 * activity's child-click listener receives them.
 */
package com.selvitec.project.mmy.module.find;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.like.SearchListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class FindResultAdapter extends BaseQuickAdapter<SearchListBean.ResultBean, BaseViewHolder> {
    private int mPosition;

    public FindResultAdapter(int layoutResId, int position) {
        super(layoutResId);
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.ResultBean item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        ImageView real = helper.getView(R.id.iv_real);
        ImageView vip = helper.getView(R.id.iv_vip);
        ImageView house = helper.getView(R.id.iv_house);
        ImageView school = helper.getView(R.id.iv_school);
        ImageView iv_matchmaker = helper.getView(R.id.iv_matchmaker);
        TextView tv_address = helper.getView(R.id.tv_address);

        // The height text is set even when hidden. For example, "170" shows as "170cm", while "0",
        // an empty height or a null height hides the view.
        helper.addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.rl_content)
                .setText(R.id.tv_constellation, item.getConstellation())
                .setText(R.id.tv_age, item.getAge() + "岁")
                .setText(R.id.tv_height, item.height + "cm")
                .setVisible(R.id.tv_height, (!TextUtils.equals("0", item.height)
                        && !TextUtils.isEmpty(item.height)));
        name.setText(item.getNickname());
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
        // Every flag branch assigns both visibilities because row views are recycled. Dropping an
        // else would let an earlier record's city or badge stay on a reused row.
        if (item.areaJson != null) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(item.areaJson.getCityName());
        } else {
            tv_address.setVisibility(View.GONE);
        }
        if (item.isIsRealnameAuth()) {
            real.setVisibility(View.VISIBLE);
        } else {
            real.setVisibility(View.GONE);
        }
        if (item.isIsVip()) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }
        if (item.isBuyMatchmakerService()) {
            iv_matchmaker.setVisibility(View.VISIBLE);
        } else {
            iv_matchmaker.setVisibility(View.GONE);
        }
        if (item.isHouseAuth) {
            house.setVisibility(View.VISIBLE);
        } else {
            house.setVisibility(View.GONE);
        }
        // Unlike the immediate-result adapter, this row has no selection radio, so no selected
        // state is bound here.
        if (item.isEducationAuth) {
            school.setVisibility(View.VISIBLE);
        } else {
            school.setVisibility(View.GONE);
        }
    }

}
