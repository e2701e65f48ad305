/*
 * Binds each nearby member into a list row. It fills in the name, avatar, age, height,
 * constellation, city and a served-count line, and picks the gender icon. It also switches the row
 * between two layouts according to the member's matchmaker flag. The avatar, the row body and
 * tv_problem are registered as child clicks, which NearbyActivity dispatches by view id.
 */
package com.selvitec.project.mmy.module.home.like;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class NearbyAdapter extends BaseQuickAdapter<SearchListBean.ResultBean, BaseViewHolder> {


    public NearbyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.ResultBean item) {
        ImageView icon = (ImageView) helper.getView(R.id.iv_icon);
        TextView name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_problem = (TextView) helper.getView(R.id.tv_problem);
        TextView tv_xxm = (TextView) helper.getView(R.id.tv_xxm);
        TextView tv_hint = (TextView) helper.getView(R.id.tv_hint);
        View view_line = (View) helper.getView(R.id.view_line);
        View view_marke = (View) helper.getView(R.id.view_marke);
        ImageView iv_gender = (ImageView) helper.getView(R.id.iv_gender);
        LinearLayout ll_age = (LinearLayout) helper.getView(R.id.ll_age);
        TextView tv_address = (TextView) helper.getView(R.id.tv_address);
        // Height is shown with a "cm" suffix unless it is empty or the string "0"; for example
        // "170" shows as "170cm" and "0" is hidden. Constellation is hidden when it is empty.
        helper.addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.rl_content)
                .addOnClickListener(R.id.tv_problem)
                .setText(R.id.tv_constellation, item.getConstellation())
                .setText(R.id.tv_age, item.getAge() + "")
                .setText(R.id.tv_detail_age, item.getAge() + "岁")
                .setText(R.id.tv_height, item.height + "cm")
                .setVisible(R.id.tv_constellation, !TextUtils.isEmpty(item.getConstellation()))
                .setVisible(R.id.tv_height, !(TextUtils.equals("0", item.height)) && !TextUtils.isEmpty(item.height));
        name.setText(item.getNickname());
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
        // The served-count line is built from serviceCount, whatever its value.
        tv_hint.setText("已成功服务" + item.serviceCount + "人");
        SearchListBean.ResultBean.BirthAreaJsonBean birthAreaJson = item.areaJson;
        // When the city info is null, the address view is removed from the layout.
        if (null != birthAreaJson) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(birthAreaJson.getCityName());
        } else {
            tv_address.setVisibility(View.GONE);
        }

        // Gender 1 selects the age block and uses the boy icon; any other value, including 0,
        // takes the girl branch.
        if (item.getGender() == 1) {
            ll_age.setSelected(true);
            iv_gender.setImageResource(R.drawable.ic_boy_w);
        } else {
            ll_age.setSelected(false);
            iv_gender.setImageResource(R.drawable.ic_girl_w);

        }
        // Rows are recycled, so each branch sets every view it toggles and no state carries over
        // from the previous member. Matchmaker rows show the chat entry and the service line, and
        // hide the age block, height, constellation and detail age.
        if (item.isDistributorMatchmaker) {
            ll_age.setVisibility(View.GONE);
            tv_problem.setVisibility(View.VISIBLE);
            view_marke.setVisibility(View.VISIBLE);
            tv_xxm.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
            helper.setGone(R.id.tv_height, false)
                    .setGone(R.id.tv_constellation, false)
                    .setGone(R.id.tv_detail_age, false);
        } else {
            tv_problem.setVisibility(View.GONE);
            view_marke.setVisibility(View.GONE);
            tv_xxm.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
            ll_age.setVisibility(View.VISIBLE);
            // Only detail age is shown again here; height and constellation keep the visibility
            // set at the top of convert.
            helper.setGone(R.id.tv_detail_age, true);
        }
    }
}
