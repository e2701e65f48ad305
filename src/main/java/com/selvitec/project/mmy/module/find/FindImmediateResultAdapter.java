/*
 * Binds one recommended-member record onto a list row. convert fills the text fields, loads the
 * avatar, shows or hides the badge icons from the record's boolean flags, and sets the selection
 * radio from isSelect. Clicks on the avatar and the content area are registered as child clicks,
 * so the owning screen's child-click listener receives them. onClike asks the list to rebind only
 * the row at the given position.
 */
package com.selvitec.project.mmy.module.find;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.date.RecommendMemBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class FindImmediateResultAdapter extends BaseQuickAdapter<RecommendMemBean.ResultBean, BaseViewHolder> {
    private int mPosition;

    public FindImmediateResultAdapter(int layoutResId, int position) {
        super(layoutResId);
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMemBean.ResultBean item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        ImageView real = helper.getView(R.id.iv_real);
        ImageView vip = helper.getView(R.id.iv_vip);
        ImageView house = helper.getView(R.id.iv_house);
        ImageView school = helper.getView(R.id.iv_school);
        ImageView iv_matchmaker = helper.getView(R.id.iv_matchmaker);
        TextView tv_address = helper.getView(R.id.tv_address);

        // The height text is always set but is hidden when the value is "0", empty or null. For
        // example, "170" shows as "170cm", while "0" gives "0cm" in a view that is not shown.
        helper.addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.rl_content)
                .setText(R.id.tv_constellation, item.constellation)
                .setText(R.id.tv_age, item.age + "岁")
                .setText(R.id.tv_height, item.height + "cm")
                .setVisible(R.id.tv_height, (!TextUtils.equals("0", item.height)
                        && !TextUtils.isEmpty(item.height)));
        name.setText(item.nickname);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, icon);
        // A missing areaJson hides the address view with GONE, so the row takes no space for it.
        if (item.areaJson != null) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(item.areaJson.cityName);
        } else {
            tv_address.setVisibility(View.GONE);
        }
        // Each badge branch sets both VISIBLE and GONE because row views are recycled. Without the
        // else, a badge from an earlier record would stay on a reused row.
        if (item.isRealnameAuth) {
            real.setVisibility(View.VISIBLE);
        } else {
            real.setVisibility(View.GONE);
        }
        if (item.isVip) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }
        if (item.isBuyMatchmakerService) {
            iv_matchmaker.setVisibility(View.VISIBLE);
        } else {
            iv_matchmaker.setVisibility(View.GONE);
        }
        if (item.isHouseAuth) {
            house.setVisibility(View.VISIBLE);
        } else {
            house.setVisibility(View.GONE);
        }
        if (item.isEducationAuth) {
            school.setVisibility(View.VISIBLE);
        } else {
            school.setVisibility(View.GONE);
        }
        // The checked state is read from the item on every bind, so a recycled row never keeps
        // another record's selection.
        RadioButton selection = helper.getView(R.id.rb_select);
        selection.setChecked(item.isSelect);
    }

    /**
     * Runs convert again for just this row, so changed item fields such as isSelect appear.
     * position must be a valid adapter index.
     */
    public void onClike(int position) {
        notifyItemChanged(position);
    }
}
